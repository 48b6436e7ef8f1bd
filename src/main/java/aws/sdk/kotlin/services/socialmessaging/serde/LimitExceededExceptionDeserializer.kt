/*
 * Builds a LimitExceededException from an HTTP response. When the response has a body, its bytes
 * are parsed into the builder, and then correctErrors and build produce the exception.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.LimitExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class LimitExceededExceptionDeserializer : HttpDeserializer.NonStreaming<LimitExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): LimitExceededException {
        val builder = LimitExceededException.Builder()
        // A null payload skips parsing, so the exception is built from an empty builder.
        if (payload != null) {
            builder.deserializeLimitExceededExceptionError(payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
