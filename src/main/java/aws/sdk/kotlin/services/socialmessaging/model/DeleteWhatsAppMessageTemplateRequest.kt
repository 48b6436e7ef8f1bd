/*
 * Request with four optional members, all taken from the builder when build() runs;
 * deleteAllLanguages is a Boolean?, so leaving it unset gives null rather than false. Later
 * builder changes do not affect a built request.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class DeleteWhatsAppMessageTemplateRequest private constructor(builder: Builder) {
    public val deleteAllLanguages: Boolean? = builder.deleteAllLanguages
    public val id: String? = builder.id
    public val metaTemplateId: String? = builder.metaTemplateId
    public val templateName: String? = builder.templateName

    public class Builder {
        public var deleteAllLanguages: Boolean? = null
        public var id: String? = null
        public var metaTemplateId: String? = null
        public var templateName: String? = null

        public fun build(): DeleteWhatsAppMessageTemplateRequest = DeleteWhatsAppMessageTemplateRequest(this)
    }
}
