/*
 * Fills an AccessDeniedByMetaException builder's message from a JSON error body, via the shared
 * message reader.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.AccessDeniedByMetaException

internal fun deserializeAccessDeniedByMetaExceptionError(builder: AccessDeniedByMetaException.Builder, payload: ByteArray) {
    builder.message = deserializeExceptionMessage(payload)
}
