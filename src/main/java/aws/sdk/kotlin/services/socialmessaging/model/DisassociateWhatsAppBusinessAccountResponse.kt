/*
 * Response with no data; the private constructor is reached only through Builder.build(), and
 * correctErrors returns the builder as is.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class DisassociateWhatsAppBusinessAccountResponse private constructor(@Suppress("UNUSED_PARAMETER") builder: Builder) {
    public class Builder {
        public fun build(): DisassociateWhatsAppBusinessAccountResponse = DisassociateWhatsAppBusinessAccountResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
