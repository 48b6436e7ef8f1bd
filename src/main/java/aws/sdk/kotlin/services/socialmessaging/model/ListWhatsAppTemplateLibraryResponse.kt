/*
 * Response holding optional library templates and an optional nextToken; correctErrors adds
 * nothing, so callers such as the example read the list through orEmpty. The example body yields
 * one template and nextToken page-2.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class ListWhatsAppTemplateLibraryResponse private constructor(builder: Builder) {
    public val metaLibraryTemplates: List<MetaLibraryTemplateDefinition>? = builder.metaLibraryTemplates
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var metaLibraryTemplates: List<MetaLibraryTemplateDefinition>? = null
        public var nextToken: String? = null

        public fun build(): ListWhatsAppTemplateLibraryResponse = ListWhatsAppTemplateLibraryResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
