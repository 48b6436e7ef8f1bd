/*
 * Response with an optional nextToken and an optional list of TemplateSummary; correctErrors
 * supplies no defaults, so a missing list stays null, not empty.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class ListWhatsAppMessageTemplatesResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val templates: List<TemplateSummary>? = builder.templates

    public class Builder {
        public var nextToken: String? = null
        public var templates: List<TemplateSummary>? = null

        public fun build(): ListWhatsAppMessageTemplatesResponse = ListWhatsAppMessageTemplatesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
