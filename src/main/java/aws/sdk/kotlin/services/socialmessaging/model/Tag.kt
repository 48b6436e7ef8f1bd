/*
 * A key and value pair, both optional; deserializeTagDocument fills it and then calls
 * correctErrors, which adds no defaults.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class Tag private constructor(builder: Builder) {
    public val key: String? = builder.key
    public val value: String? = builder.value

    public class Builder {
        public var key: String? = null
        public var value: String? = null

        public fun build(): Tag = Tag(this)

        internal fun correctErrors(): Builder = this
    }
}
