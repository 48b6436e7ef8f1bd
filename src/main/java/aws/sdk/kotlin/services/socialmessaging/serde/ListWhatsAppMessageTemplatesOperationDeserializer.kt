/*
 * Turns an HTTP response for the template-listing call into a
 * ListWhatsAppMessageTemplatesResponse. Non-success statuses go to
 * throwListWhatsAppMessageTemplatesError; otherwise the JSON body is read into a builder.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ListWhatsAppMessageTemplatesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListWhatsAppMessageTemplatesOperationDeserializer : HttpDeserializer.NonStreaming<ListWhatsAppMessageTemplatesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListWhatsAppMessageTemplatesResponse {
        // The error helper returns Nothing, so on failure no builder is ever created.
        if (!call.response.status.isSuccess()) throwListWhatsAppMessageTemplatesError(context, call, payload)

        val builder = ListWhatsAppMessageTemplatesResponse.Builder()
        if (payload != null) {
            deserializeListWhatsAppMessageTemplatesOperationBody(builder, payload)
        }
        // This runs after the optional body read, so it applies to parsed and to empty responses
        // alike.
        builder.correctErrors()
        return builder.build()
    }
}
