/*
 * Request with optional maxResults and nextToken, both null unless set; build() passes them
 * through without bounds or format checks.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class ListLinkedWhatsAppBusinessAccountsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        public fun build(): ListLinkedWhatsAppBusinessAccountsRequest = ListLinkedWhatsAppBusinessAccountsRequest(this)
    }
}
