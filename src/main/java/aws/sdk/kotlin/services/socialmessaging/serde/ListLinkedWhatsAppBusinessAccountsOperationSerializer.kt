/*
 * Builds the HTTP GET request for ListLinkedWhatsAppBusinessAccounts against a fixed path, with no
 * request body. Paging inputs become query parameters only when set, so a request with maxResults
 * 10 and no nextToken produces just maxResults=10.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ListLinkedWhatsAppBusinessAccountsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class ListLinkedWhatsAppBusinessAccountsOperationSerializer : HttpSerializer.NonStreaming<ListLinkedWhatsAppBusinessAccountsRequest> {
    override fun serialize(context: ExecutionContext, input: ListLinkedWhatsAppBusinessAccountsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/v1/whatsapp/waba/list"
            // Values are added in decoded form, with encoding left to the given
            // PercentEncoding.SmithyLabel scheme, so callers pass the raw token text.
            parameters.decodedParameters(PercentEncoding.SmithyLabel){
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
        return builder
    }
}
