/*
 * Builds the HTTP GET request for listing WhatsApp message templates: a fixed path, no body, and
 * the optional id, maxResults and nextToken inputs sent as query parameters.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ListWhatsAppMessageTemplatesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class ListWhatsAppMessageTemplatesOperationSerializer : HttpSerializer.NonStreaming<ListWhatsAppMessageTemplatesRequest> {
    override fun serialize(context: ExecutionContext, input: ListWhatsAppMessageTemplatesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/v1/whatsapp/template/list"
        // A parameter is added only when its input is non-null, so an input with all three null
        // adds none. maxResults is sent as its decimal text, so 25 becomes "25".
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.id?.let { id -> add("id", id) }
            input.maxResults?.let { maxResults -> add("maxResults", maxResults.toString()) }
            input.nextToken?.let { nextToken -> add("nextToken", nextToken) }
        }
        return builder
    }
}
