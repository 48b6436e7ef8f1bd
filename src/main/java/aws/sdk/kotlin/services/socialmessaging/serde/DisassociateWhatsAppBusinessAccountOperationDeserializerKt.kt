package aws.sdk.kotlin.services.socialmessaging.serde

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Always throws. This operation maps the same seven codes as deleting a message template, and
 * AccessDeniedByMetaException likewise falls through to the generic exception, so it shares that
 * mapping.
 */
internal fun throwDisassociateWhatsAppBusinessAccountError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing = throwDeleteWhatsAppMessageTemplateError(context, call, payload)
