/*
 * Turns an error response body into an AccessDeniedByMetaException and returns it without
 * throwing. A fresh builder is filled by deserializeAccessDeniedByMetaExceptionError, then
 * correctErrors and build run in that order.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.AccessDeniedByMetaException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the exception from its JSON body. With no payload, the message stays unset.
 */
public class AccessDeniedByMetaExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedByMetaException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedByMetaException {
        val builder = AccessDeniedByMetaException.Builder()
        builder.apply {
            // Only null is tested, so a zero-length array is still passed to the JSON reader.
            if (payload != null) {
                deserializeAccessDeniedByMetaExceptionError(builder, payload)
            }
        }
        builder.correctErrors()
        return builder.build()
    }
}
