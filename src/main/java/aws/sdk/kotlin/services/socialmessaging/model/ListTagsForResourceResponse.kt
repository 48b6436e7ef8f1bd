/*
 * Response with an optional statusCode integer and an optional list of Tag; correctErrors leaves
 * both as set, null included.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class ListTagsForResourceResponse private constructor(builder: Builder) {
    public val statusCode: Int? = builder.statusCode
    public val tags: List<Tag>? = builder.tags

    public class Builder {
        public var statusCode: Int? = null
        public var tags: List<Tag>? = null

        public fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
