/*
 * Turns the HTTP response of the template library listing into a response object, or throws the
 * service error parsed from a non-success response.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ListWhatsAppTemplateLibraryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListWhatsAppTemplateLibraryOperationDeserializer : HttpDeserializer.NonStreaming<ListWhatsAppTemplateLibraryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListWhatsAppTemplateLibraryResponse {
        // On a non-success status this call never returns, so the code below runs only for success
        // responses.
        if (!call.response.status.isSuccess()) throwListWhatsAppTemplateLibraryError(context, call, payload)

        val builder = ListWhatsAppTemplateLibraryResponse.Builder()
        // A null payload leaves every field unset but still produces a response object.
        if (payload != null) {
            deserializeListWhatsAppTemplateLibraryOperationBody(builder, payload)
        }
        // Runs on the builder before build, whether or not a body was parsed.
        builder.correctErrors()
        return builder.build()
    }
}
