/*
 * Fills a ValidationException builder's message from the body; a non-string "message" value
 * throws.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ValidationException

internal fun deserializeValidationExceptionError(builder: ValidationException.Builder, payload: ByteArray) {
    builder.message = deserializeExceptionMessage(payload)
}
