/*
 * Reads a DeleteWhatsAppMessageMedia HTTP response. A non-2xx status hands context, call and
 * payload to throwDeleteWhatsAppMessageMediaError. Otherwise
 * deserializeDeleteWhatsAppMessageMediaOperationBody fills a fresh builder, which is built after
 * correctErrors.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.DeleteWhatsAppMessageMediaResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteWhatsAppMessageMediaOperationDeserializer : HttpDeserializer.NonStreaming<DeleteWhatsAppMessageMediaResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteWhatsAppMessageMediaResponse {
        val response = call.response
        // A non-2xx status always throws, so the body is read only for successful calls.
        if (!response.status.isSuccess()) throwDeleteWhatsAppMessageMediaError(context, call, payload)

        val builder = DeleteWhatsAppMessageMediaResponse.Builder()
        // With no body, success stays unset.
        if (payload != null) {
            deserializeDeleteWhatsAppMessageMediaOperationBody(builder, payload)
        }
        // correctErrors adds no defaults for this response, so a body without the flag still
        // builds, with success null.
        builder.correctErrors()
        return builder.build()
    }
}
