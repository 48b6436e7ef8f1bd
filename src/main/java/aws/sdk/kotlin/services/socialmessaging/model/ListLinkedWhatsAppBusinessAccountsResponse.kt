/*
 * Response holding an optional list of linked account summaries and an optional nextToken;
 * correctErrors sets no defaults, so either stays null unless the builder receives it.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class ListLinkedWhatsAppBusinessAccountsResponse private constructor(builder: Builder) {
    public val linkedAccounts: List<LinkedWhatsAppBusinessAccountSummary>? = builder.linkedAccounts
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var linkedAccounts: List<LinkedWhatsAppBusinessAccountSummary>? = null
        public var nextToken: String? = null

        public fun build(): ListLinkedWhatsAppBusinessAccountsResponse = ListLinkedWhatsAppBusinessAccountsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
