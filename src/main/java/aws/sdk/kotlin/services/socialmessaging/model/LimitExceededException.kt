/*
 * Built only via its Builder; the message, null unless set, reaches the base constructor, and
 * correctErrors returns the builder untouched.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class LimitExceededException private constructor(builder: Builder) : SocialMessagingException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): LimitExceededException = LimitExceededException(this)

        internal fun correctErrors(): Builder = this
    }
}
