/*
 * Turns the JSON body of a throttled-request error response into a ThrottledRequestException. A
 * fresh builder is filled by deserializeThrottledRequestExceptionError, then passed through
 * correctErrors and built.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ThrottledRequestException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the exception from its JSON body. With no payload, the message stays unset.
 */
public class ThrottledRequestExceptionDeserializer : HttpDeserializer.NonStreaming<ThrottledRequestException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ThrottledRequestException {
        val builder = ThrottledRequestException.Builder()
        builder.apply {
            // A null payload skips parsing, but the builder is still finished, so an exception
            // with no message is returned rather than thrown.
            if (payload != null) {
                deserializeThrottledRequestExceptionError(builder, payload)
            }
        }
        builder.correctErrors()
        return builder.build()
    }
}
