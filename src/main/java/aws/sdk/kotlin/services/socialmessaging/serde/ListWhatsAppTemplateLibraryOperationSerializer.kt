/*
 * Builds the POST request for the template library listing. The id input goes in the query string,
 * and filters, maxResults and nextToken go in a JSON body produced by the companion body function.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ListWhatsAppTemplateLibraryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class ListWhatsAppTemplateLibraryOperationSerializer : HttpSerializer.NonStreaming<ListWhatsAppTemplateLibraryRequest> {
    override fun serialize(context: ExecutionContext, input: ListWhatsAppTemplateLibraryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/v1/whatsapp/template/library"
        // Only id is a query parameter, and it is added only when it is non-null.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.id?.let { id -> add("id", id) }
        }
        // The body bytes come entirely from serializeListWhatsAppTemplateLibraryOperationBody.
        val payload = serializeListWhatsAppTemplateLibraryOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON content type is set only for a non-empty body, and setMissing keeps a
        // Content-Type header that is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
