package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.LimitExceededException

/**
 * Reads only the "message" key into this builder. Other keys are skipped.
 */
internal fun LimitExceededException.Builder.deserializeLimitExceededExceptionError(payload: ByteArray) {
    message = deserializeExceptionMessage(payload)
}
