/*
 * Handles both outcomes of a ListLinkedWhatsAppBusinessAccounts response: the error path picks an
 * exception by error code and throws it, and the success path parses the JSON body into the
 * response builder. Error parsing reads the code and message through RestJsonErrorDeserializer,
 * then hands the wrapped call and payload to the matching exception deserializer. The body parser
 * reads linkedAccounts by calling deserializeLinkedWhatsAppBusinessAccountSummaryDocument for each
 * array element, and reads nextToken as a string.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.LinkedWhatsAppBusinessAccountSummary
import aws.sdk.kotlin.services.socialmessaging.model.ListLinkedWhatsAppBusinessAccountsResponse
import aws.sdk.kotlin.services.socialmessaging.model.SocialMessagingException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Declared to return Nothing, so every path ends in a throw; callers can use it as a guard with no
 * else branch.
 */
internal fun throwListLinkedWhatsAppBusinessAccountsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the payload bytes and a copied call carries it, so the
    // exception deserializers and the error metadata are given the body that was already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {        
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = SocialMessagingException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // map the error code to its modeled exception, falling back to the generic service exception
    val ex: SocialMessagingException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParametersException" -> InvalidParametersExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottledRequestException" -> ThrottledRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SocialMessagingException(errorDetails.message)
    }
    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen, e.g. a ThrottledRequestException code yields the exception built by
    // ThrottledRequestExceptionDeserializer, carrying that metadata.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListLinkedWhatsAppBusinessAccountsOperationBody(builder: ListLinkedWhatsAppBusinessAccountsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LINKEDACCOUNTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("linkedAccounts"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LINKEDACCOUNTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                LINKEDACCOUNTS_DESCRIPTOR.index -> builder.linkedAccounts = run {
                    val col0 = mutableListOf<LinkedWhatsAppBusinessAccountSummary>()
                    deserializer.deserializeList(LINKEDACCOUNTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // As with the summary's own list, null array entries are consumed and
                            // skipped, so only non-null summaries reach linkedAccounts.
                            val el0 = if (nextHasValue()) {
                                deserializeLinkedWhatsAppBusinessAccountSummaryDocument(deserializer)
                            } else  {
                                deserializeNull()
                                null
                            }
                            if (el0 != null)col0.add(el0)
                        }
                    }
                    col0
                }
                // nextToken is stored as returned; a missing key leaves it unset on the builder.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
