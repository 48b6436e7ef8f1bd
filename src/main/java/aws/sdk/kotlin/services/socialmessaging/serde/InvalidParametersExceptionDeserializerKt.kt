/*
 * Fills an InvalidParametersException builder's message; a JSON null "message" leaves it null as
 * well.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.InvalidParametersException

internal fun deserializeInvalidParametersExceptionError(builder: InvalidParametersException.Builder, payload: ByteArray) {
    builder.message = deserializeExceptionMessage(payload)
}
