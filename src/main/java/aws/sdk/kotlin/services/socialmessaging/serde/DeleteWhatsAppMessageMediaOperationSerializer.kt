/*
 * Builds the DELETE request that removes WhatsApp media: a fixed path with the two identifiers
 * sent as query parameters.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.DeleteWhatsAppMessageMediaRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class DeleteWhatsAppMessageMediaOperationSerializer : HttpSerializer.NonStreaming<DeleteWhatsAppMessageMediaRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteWhatsAppMessageMediaRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            path.encoded = "/v1/whatsapp/media"
            // Values are added in decoded form and encoded with the SmithyLabel rules when the URL
            // is built.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Null inputs are left out rather than sent empty. With mediaId m1 and
                // originationPhoneNumberId p1, the request becomes DELETE
                // /v1/whatsapp/media?mediaId=m1&originationPhoneNumberId=p1.
                if (input.mediaId != null) {
                    add("mediaId", input.mediaId)
                }
                if (input.originationPhoneNumberId != null) {
                    add("originationPhoneNumberId", input.originationPhoneNumberId)
                }
            }
        }
        return builder
    }
}
