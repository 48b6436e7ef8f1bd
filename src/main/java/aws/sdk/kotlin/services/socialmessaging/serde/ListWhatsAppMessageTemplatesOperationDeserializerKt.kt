/*
 * Holds the JSON helpers behind ListWhatsAppMessageTemplatesOperationDeserializer.
 * throwListWhatsAppMessageTemplatesError turns a failed response into a typed exception and throws
 * it. deserializeListWhatsAppMessageTemplatesOperationBody reads nextToken and the templates list
 * into a response builder. The error path parses the restJson1 error code before choosing a
 * deserializer, so a malformed error body surfaces as a generic exception.
 */
@file:JvmName("ListWhatsAppMessageTemplatesOperationDeserializerKt")

package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ListWhatsAppMessageTemplatesResponse
import aws.sdk.kotlin.services.socialmessaging.model.SocialMessagingException
import aws.sdk.kotlin.services.socialmessaging.model.TemplateSummary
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

internal fun throwListWhatsAppMessageTemplatesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response and call hold the already-read payload bytes. They, not the original
    // call, are passed to the per-code deserializers and to the metadata step.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error envelope yields a generic exception that keeps the parse failure as
        // its cause and carries null error details.
        val err = SocialMessagingException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // Seven codes have their own deserializers, two more than the tag-listing error path:
    // DependencyException and ResourceNotFoundException. Anything else becomes a plain
    // SocialMessagingException with only the message.
    val ex = when (errorDetails.code) {
        "DependencyException" -> DependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottledRequestException" -> ThrottledRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParametersException" -> InvalidParametersExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SocialMessagingException(errorDetails.message)
    }
    // Metadata is attached whether the exception came from a typed deserializer or from the
    // fallback branch.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListWhatsAppMessageTemplatesOperationBody(builder: ListWhatsAppMessageTemplatesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // nextToken is read as a plain string. A body without it leaves the builder's nextToken unset.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val TEMPLATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("templates"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(TEMPLATES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                TEMPLATES_DESCRIPTOR.index -> builder.templates = deserializer.deserializeList(TEMPLATES_DESCRIPTOR) {
                    val col0 = mutableListOf<TemplateSummary>()
                    while (hasNextElement()) {
                        // Each non-null entry is parsed by deserializeTemplateSummaryDocument on
                        // the same deserializer. Null entries are skipped, so [a, null, b] gives
                        // two summaries.
                        val el0 = if (nextHasValue()) { deserializeTemplateSummaryDocument(deserializer) } else { deserializeNull(); null }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                // A null index ends the object. Unrecognised fields are skipped with skipValue
                // rather than failing the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
