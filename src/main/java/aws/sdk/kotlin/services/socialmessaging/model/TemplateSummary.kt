/*
 * Summary of one message template with six optional string members, taken from the builder at
 * build(). Status, quality score and category are plain strings, not enums, so no value is
 * rejected or mapped here, and correctErrors sets no defaults.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class TemplateSummary private constructor(builder: Builder) {
    public val templateName: String? = builder.templateName
    public val metaTemplateId: String? = builder.metaTemplateId
    public val templateStatus: String? = builder.templateStatus
    public val templateQualityScore: String? = builder.templateQualityScore
    public val templateLanguage: String? = builder.templateLanguage
    public val templateCategory: String? = builder.templateCategory

    public class Builder {
        public var templateName: String? = null
        public var metaTemplateId: String? = null
        public var templateStatus: String? = null
        public var templateQualityScore: String? = null
        public var templateLanguage: String? = null
        public var templateCategory: String? = null

        public fun build(): TemplateSummary = TemplateSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
