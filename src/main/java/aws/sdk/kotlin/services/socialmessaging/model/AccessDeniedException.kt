/*
 * Made only through Builder.build(); the optional message goes straight to
 * SocialMessagingException, and correctErrors returns the builder as is.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class AccessDeniedException private constructor(builder: Builder) : SocialMessagingException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): AccessDeniedException = AccessDeniedException(this)

        internal fun correctErrors(): Builder = this
    }
}
