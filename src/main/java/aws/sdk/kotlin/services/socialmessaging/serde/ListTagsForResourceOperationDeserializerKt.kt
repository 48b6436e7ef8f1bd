/*
 * Holds the two JSON helpers behind ListTagsForResourceOperationDeserializer. One maps a failed
 * response to a typed SocialMessagingException and throws it. The other fills a response builder
 * from a successful body by walking the top-level object with field descriptors. Both take a
 * payload the caller has already read into bytes.
 */
@file:JvmName("ListTagsForResourceOperationDeserializerKt")

package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.socialmessaging.model.SocialMessagingException
import aws.sdk.kotlin.services.socialmessaging.model.Tag
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListTagsForResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response and call carry those already-read bytes. The per-code deserializers and
    // the metadata step receive these wrapped objects, not the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If even the error envelope cannot be parsed, the caller gets a generic exception. The
        // parse failure is its cause, and its metadata has no error details.
        val err = SocialMessagingException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // Five known codes have their own deserializers. Any other code becomes a plain
    // SocialMessagingException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottledRequestException" -> ThrottledRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParametersException" -> InvalidParametersExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SocialMessagingException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, so typed and generic errors alike
    // carry the response and the parsed details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListTagsForResourceOperationBody(builder: ListTagsForResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on every call. Their indexes are what findNextFieldIndex yields for
    // the matching JSON names.
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("statusCode"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUSCODE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = deserializeInt()
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tag>()
                    while (hasNextElement()) {
                        // Null entries are dropped, not stored: a tags array of [tagA, null, tagB]
                        // yields a two-element list.
                        val el0 = if (nextHasValue()) { deserializeTagDocument(deserializer) } else { deserializeNull(); null }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                // A null index means the object has no more fields. Unrecognised names fall
                // through to skipValue and are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
