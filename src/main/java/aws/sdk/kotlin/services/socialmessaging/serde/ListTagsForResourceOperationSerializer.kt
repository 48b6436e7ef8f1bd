/*
 * Builds the HTTP request for the tag-listing call. It is a GET to a fixed path, with the resource
 * ARN as the only query parameter and no body.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ListTagsForResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListTagsForResourceOperationSerializer : HttpSerializer.NonStreaming<ListTagsForResourceRequest> {
    override fun serialize(context: ExecutionContext, input: ListTagsForResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path.encoded = "/v1/tags/list"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // The parameter is added only when set. With resourceArn null, the request carries
                // no query parameter at all.
                input.resourceArn?.let { add("resourceArn", it) }
            }
        }
        return builder
    }
}
