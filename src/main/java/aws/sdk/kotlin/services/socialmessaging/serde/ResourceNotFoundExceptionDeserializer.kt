/*
 * Maps an error body onto a new ResourceNotFoundException and returns it. The message comes from
 * deserializeResourceNotFoundExceptionError, and each call uses its own builder, so nothing
 * carries over between responses.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the exception from its JSON body. With no payload, the message stays unset.
 */
public class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        builder.apply {
            // Only a null payload is skipped; zero bytes still go to the parser.
            if (payload != null) {
                deserializeResourceNotFoundExceptionError(builder, payload)
            }
        }
        builder.correctErrors()
        return builder.build()
    }
}
