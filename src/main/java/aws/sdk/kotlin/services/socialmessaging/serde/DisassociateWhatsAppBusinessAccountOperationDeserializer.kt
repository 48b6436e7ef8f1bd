/*
 * Produces the DisassociateWhatsAppBusinessAccount result and routes non-success statuses to the
 * error thrower.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.DisassociateWhatsAppBusinessAccountResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DisassociateWhatsAppBusinessAccountOperationDeserializer : HttpDeserializer.NonStreaming<DisassociateWhatsAppBusinessAccountResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DisassociateWhatsAppBusinessAccountResponse {
        // The thrower returns Nothing, so control passes below only for a success status, and the
        // payload is not read on that path.
        if (!call.response.status.isSuccess()) throwDisassociateWhatsAppBusinessAccountError(context, call, payload)
        val builder = DisassociateWhatsAppBusinessAccountResponse.Builder()
        // The empty builder goes through correctErrors before build.
        builder.correctErrors()
        return builder.build()
    }
}
