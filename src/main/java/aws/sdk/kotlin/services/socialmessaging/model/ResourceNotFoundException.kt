/*
 * One optional message member, forwarded to SocialMessagingException at build; the builder's
 * correctErrors adds no defaults and returns itself.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class ResourceNotFoundException private constructor(builder: Builder) : SocialMessagingException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        internal fun correctErrors(): Builder = this
    }
}
