/*
 * Produces, rather than throws, an InvalidParametersException. A non-null payload goes through
 * deserializeInvalidParametersExceptionError into a new builder, then correctErrors and build
 * follow.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.InvalidParametersException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the exception from its JSON body. With no payload, the message stays unset.
 */
public class InvalidParametersExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidParametersException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidParametersException {
        val builder = InvalidParametersException.Builder()
        builder.apply {
            if (payload != null) {
                deserializeInvalidParametersExceptionError(builder, payload)
            }
        }
        // The model's correctErrors does nothing, so a body lacking message yields an exception
        // whose message is null.
        builder.correctErrors()
        return builder.build()
    }
}
