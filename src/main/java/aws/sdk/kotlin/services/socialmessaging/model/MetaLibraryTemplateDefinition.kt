/*
 * One template definition as returned from the template library: ten optional members, all strings
 * except the button and industry lists, set from the builder at build(). correctErrors returns the
 * builder unchanged, so any member never set stays null.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class MetaLibraryTemplateDefinition private constructor(builder: Builder) {
    public val templateBody: String? = builder.templateBody
    /**
     * Buttons use LibraryTemplateButtonList, whose url is a single string rather than the map in
     * LibraryTemplateButtonInput.
     */
    public val templateButtons: List<LibraryTemplateButtonList>? = builder.templateButtons
    public val templateCategory: String? = builder.templateCategory
    public val templateHeader: String? = builder.templateHeader
    public val templateId: String? = builder.templateId
    /**
     * A list of plain strings; the example response gives [RETAIL].
     */
    public val templateIndustry: List<String>? = builder.templateIndustry
    public val templateLanguage: String? = builder.templateLanguage
    public val templateName: String? = builder.templateName
    public val templateTopic: String? = builder.templateTopic
    public val templateUseCase: String? = builder.templateUseCase

    public class Builder {
        public var templateBody: String? = null
        public var templateButtons: List<LibraryTemplateButtonList>? = null
        public var templateCategory: String? = null
        public var templateHeader: String? = null
        public var templateId: String? = null
        public var templateIndustry: List<String>? = null
        public var templateLanguage: String? = null
        public var templateName: String? = null
        public var templateTopic: String? = null
        public var templateUseCase: String? = null

        public fun build(): MetaLibraryTemplateDefinition = MetaLibraryTemplateDefinition(this)

        internal fun correctErrors(): Builder = this
    }
}
