/*
 * Turns a failed DeleteWhatsAppMessageMedia HTTP response into a thrown exception, and reads the
 * JSON body of a successful one into the response builder. The error path parses the restJson1
 * error code and message, picks a per-code exception deserializer, attaches error metadata and
 * throws. The success path walks the JSON object field by field.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.DeleteWhatsAppMessageMediaResponse
import aws.sdk.kotlin.services.socialmessaging.model.SocialMessagingException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwDeleteWhatsAppMessageMediaError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The copied call carries the payload bytes with its response, so each per-code deserializer
    // and the metadata step get the body already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be parsed as a restJson1 error, a generic SocialMessagingException
    // wrapping the parse failure is thrown, with metadata from the response but null error
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SocialMessagingException("Failed to parse response as 'restJson1' error", ex).apply {
            setAseErrorMetadata(this, wrappedCall.response, null)
        }
    }

    // The code string is matched exactly. Any other code, including a missing one, falls to a
    // plain SocialMessagingException built from the parsed message alone.
    val ex = when (errorDetails.code) {
        "DependencyException" -> DependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedByMetaException" -> AccessDeniedByMetaExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottledRequestException" -> ThrottledRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParametersException" -> InvalidParametersExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SocialMessagingException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen, so the fallback gets the same response
    // and errorDetails metadata as the specific types.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteWhatsAppMessageMediaOperationBody(builder: DeleteWhatsAppMessageMediaResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        val SUCCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("success"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(SUCCESS_DESCRIPTOR)
        }

        // Fields are read in the order they appear. success is stored when found, unknown keys are
        // skipped, and a null index ends the object, so an absent success leaves the builder's
        // value unset.
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@ while (true) {
                when(findNextFieldIndex()) {
                    SUCCESS_DESCRIPTOR.index -> builder.success = deserializeBoolean()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
