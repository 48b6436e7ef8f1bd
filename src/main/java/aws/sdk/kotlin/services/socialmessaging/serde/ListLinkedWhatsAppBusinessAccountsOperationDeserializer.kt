/*
 * Turns an HTTP response for the ListLinkedWhatsAppBusinessAccounts call into a response object.
 * Non-success statuses are handed to throwListLinkedWhatsAppBusinessAccountsError, which never
 * returns; otherwise the JSON body fills the builder, and a null payload skips body parsing and
 * goes straight to correctErrors and build.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ListLinkedWhatsAppBusinessAccountsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListLinkedWhatsAppBusinessAccountsOperationDeserializer : HttpDeserializer.NonStreaming<ListLinkedWhatsAppBusinessAccountsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListLinkedWhatsAppBusinessAccountsResponse {
        if (!call.response.status.isSuccess()) throwListLinkedWhatsAppBusinessAccountsError(context, call, payload)
        val builder = ListLinkedWhatsAppBusinessAccountsResponse.Builder()
        if (payload != null) {
            deserializeListLinkedWhatsAppBusinessAccountsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
