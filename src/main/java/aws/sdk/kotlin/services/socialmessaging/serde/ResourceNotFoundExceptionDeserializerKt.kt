/*
 * Fills a ResourceNotFoundException builder's message; a payload that is not a JSON object throws.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ResourceNotFoundException

internal fun deserializeResourceNotFoundExceptionError(builder: ResourceNotFoundException.Builder, payload: ByteArray) {
    builder.message = deserializeExceptionMessage(payload)
}
