/*
 * Builds a ValidationException from an error response's JSON body. The builder is filled by
 * deserializeValidationExceptionError, then corrected and built.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the exception from its JSON body. With no payload, the message stays unset.
 */
public class ValidationExceptionDeserializer : HttpDeserializer.NonStreaming<ValidationException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ValidationException {
        val builder = ValidationException.Builder()
        builder.apply {
            // Without a payload nothing is parsed, and the returned exception simply carries no
            // message.
            if (payload != null) {
                deserializeValidationExceptionError(builder, payload)
            }
        }
        builder.correctErrors()
        return builder.build()
    }
}
