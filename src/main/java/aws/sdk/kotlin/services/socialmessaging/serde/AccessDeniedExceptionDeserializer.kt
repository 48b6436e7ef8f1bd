/*
 * Reads an error body into an AccessDeniedException and returns it. A fresh builder gets its
 * message from deserializeAccessDeniedExceptionError when a payload exists, then correctErrors and
 * build run.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.AccessDeniedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the exception from its JSON body. With no payload, the message stays unset.
 */
public class AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedException {
        val builder = AccessDeniedException.Builder()
        builder.apply {
            if (payload != null) {
                deserializeAccessDeniedExceptionError(builder, payload)
            }
        }
        // correctErrors sets no default here, so the built exception may carry a null message.
        builder.correctErrors()
        return builder.build()
    }
}
