/*
 * Builds an InternalServiceException from an error body and returns it for the caller to throw.
 * deserializeInternalServiceExceptionError reads the message, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.InternalServiceException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the exception from its JSON body. With no payload, the message stays unset.
 */
public class InternalServiceExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServiceException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServiceException {
        val builder = InternalServiceException.Builder()
        builder.apply {
            // A non-null but empty array is not filtered out here and still reaches the JSON
            // reader.
            if (payload != null) {
                deserializeInternalServiceExceptionError(builder, payload)
            }
        }
        builder.correctErrors()
        return builder.build()
    }
}
