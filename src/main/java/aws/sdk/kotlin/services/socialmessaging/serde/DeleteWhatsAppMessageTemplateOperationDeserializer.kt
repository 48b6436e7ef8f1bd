/*
 * Produces the DeleteWhatsAppMessageTemplate result and hands any non-success status to the error
 * thrower.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.DeleteWhatsAppMessageTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteWhatsAppMessageTemplateOperationDeserializer : HttpDeserializer.NonStreaming<DeleteWhatsAppMessageTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteWhatsAppMessageTemplateResponse {
        // throwDeleteWhatsAppMessageTemplateError returns Nothing, so a failed status never
        // reaches the builder.
        if (!call.response.status.isSuccess()) throwDeleteWhatsAppMessageTemplateError(context, call, payload)
        // No payload field is read on success; the builder goes straight through correctErrors to
        // build.
        val builder = DeleteWhatsAppMessageTemplateResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
