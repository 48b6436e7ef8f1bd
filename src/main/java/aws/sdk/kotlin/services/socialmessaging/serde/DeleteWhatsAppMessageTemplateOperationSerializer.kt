/*
 * Builds the DELETE request that removes a WhatsApp message template, putting every non-null input
 * on the query string of a fixed path.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.DeleteWhatsAppMessageTemplateRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class DeleteWhatsAppMessageTemplateOperationSerializer : HttpSerializer.NonStreaming<DeleteWhatsAppMessageTemplateRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteWhatsAppMessageTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            path.encoded = "/v1/whatsapp/template"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.deleteAllLanguages != null) {
                    // The deleteAllLanguages Boolean is written under the query key
                    // deleteAllTemplates as the text true or false, so a value of true yields
                    // deleteAllTemplates=true.
                    add("deleteAllTemplates", input.deleteAllLanguages.toString())
                }
                // Each remaining field is added only when non-null. With only id t1 and
                // templateName welcome set, the query is id=t1&templateName=welcome.
                if (input.id != null) {
                    add("id", input.id)
                }
                if (input.metaTemplateId != null) {
                    add("metaTemplateId", input.metaTemplateId)
                }
                if (input.templateName != null) {
                    add("templateName", input.templateName)
                }
            }
        }
        return builder
    }
}
