/*
 * Response with no members: build() only yields a new instance, and correctErrors returns the
 * builder unchanged.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class DeleteWhatsAppMessageTemplateResponse private constructor(@Suppress("UNUSED_PARAMETER") builder: Builder) {
    public class Builder {
        public fun build(): DeleteWhatsAppMessageTemplateResponse = DeleteWhatsAppMessageTemplateResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
