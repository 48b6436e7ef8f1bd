/*
 * Request carrying an optional id, maxResults and nextToken; build() reads the builder's current
 * values once and validates none of them.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class ListWhatsAppMessageTemplatesRequest private constructor(builder: Builder) {
    public val id: String? = builder.id
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var id: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        public fun build(): ListWhatsAppMessageTemplatesRequest = ListWhatsAppMessageTemplatesRequest(this)
    }
}
