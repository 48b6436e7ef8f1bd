/*
 * Request with optional id, filters, maxResults and nextToken; the example sets id waba-1, maps
 * templateLanguage to en_US in filters, and sets maxResults to 10. The filters map is held by
 * reference, not copied.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class ListWhatsAppTemplateLibraryRequest private constructor(builder: Builder) {
    public val id: String? = builder.id
    public val filters: Map<String, String>? = builder.filters
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var id: String? = null
        public var filters: Map<String, String>? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        public fun build(): ListWhatsAppTemplateLibraryRequest = ListWhatsAppTemplateLibraryRequest(this)
    }
}
