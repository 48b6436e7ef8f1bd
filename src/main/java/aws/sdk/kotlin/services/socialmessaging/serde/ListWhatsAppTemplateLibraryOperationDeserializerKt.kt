/*
 * Decodes template library listing responses in two paths. The error path parses the restJson1
 * error code and maps it to a typed exception. The success path reads a JSON object into the
 * response builder. The success deserializer calls the body function only after the status check
 * passes.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ListWhatsAppTemplateLibraryResponse
import aws.sdk.kotlin.services.socialmessaging.model.MetaLibraryTemplateDefinition
import aws.sdk.kotlin.services.socialmessaging.model.SocialMessagingException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Declared to return Nothing: each path ends by throwing, so callers can treat the call as
 * terminal.
 */
internal fun throwListWhatsAppTemplateLibraryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is attached to a copied response that the per-code
    // deserializers and the error metadata can read again.
    val wrappedResponse = call.response.withPayload(payload)

    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body is not a readable restJson1 error, the parse failure is wrapped as the cause of
    // a generic exception that still carries the response metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = SocialMessagingException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // The code must match exactly. An unknown code such as "ConflictException" falls to a generic
    // exception with the parsed message.
    val e = when (errorDetails.code) {
        "DependencyException" -> DependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottledRequestException" -> ThrottledRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParametersException" -> InvalidParametersExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SocialMessagingException(errorDetails.message)
    }

    // Both typed and generic exceptions get the response and the parsed error details attached
    // before they are thrown.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

/**
 * Fills only the fields present in the JSON, and the order of the keys in the payload does not
 * matter.
 */
internal fun deserializeListWhatsAppTemplateLibraryOperationBody(builder: ListWhatsAppTemplateLibraryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val METALIBRARYTEMPLATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("metaLibraryTemplates"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METALIBRARYTEMPLATES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    val deserializerObj = deserializer.deserializeStruct(OBJ_DESCRIPTOR)

    // Reads fields until findNextFieldIndex returns null at the end of the object.
    loop@ while (true) {
        when (deserializerObj.findNextFieldIndex()) {
            // Builds a new list and assigns it whole, so a metaLibraryTemplates of [t1, null, t2]
            // yields [t1, t2].
            METALIBRARYTEMPLATES_DESCRIPTOR.index -> {
                val elements = deserializer.deserializeList(METALIBRARYTEMPLATES_DESCRIPTOR)
                val col0 = mutableListOf<MetaLibraryTemplateDefinition>()
                while (elements.hasNextElement()) {
                    // null list entries are consumed and skipped
                    if (elements.nextHasValue()) {
                        col0.add(deserializeMetaLibraryTemplateDefinitionDocument(deserializer))
                    } else {
                        elements.deserializeNull()
                    }
                }
                builder.metaLibraryTemplates = col0
            }
            NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializerObj.deserializeString()
            // Keys not declared in OBJ_DESCRIPTOR reach the else branch, and their values are
            // skipped so that parsing can continue.
            null -> break@loop
            else -> deserializerObj.skipValue()
        }
    }
}
