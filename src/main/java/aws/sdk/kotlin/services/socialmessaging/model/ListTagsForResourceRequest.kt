/*
 * Request with one optional resourceArn, taken from the builder at build() with no checks.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class ListTagsForResourceRequest private constructor(builder: Builder) {
    public val resourceArn: String? = builder.resourceArn

    public class Builder {
        public var resourceArn: String? = null

        public fun build(): ListTagsForResourceRequest = ListTagsForResourceRequest(this)
    }
}
