/*
 * Builds a DependencyException from an error response body.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.DependencyException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DependencyExceptionDeserializer : HttpDeserializer.NonStreaming<DependencyException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DependencyException {
        val builder = DependencyException.Builder()
        builder.apply {
            // A null payload skips body parsing and leaves message unset; a present payload is
            // read by deserializeDependencyExceptionError.
            if (payload != null) {
                deserializeDependencyExceptionError(builder, payload)
            }
        }
        // correctErrors runs before build whether or not a body was parsed.
        builder.correctErrors()
        return builder.build()
    }
}
