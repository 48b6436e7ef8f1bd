/*
 * A service exception whose only member, an optional message, is handed to the base class;
 * correctErrors leaves the builder unchanged.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class AccessDeniedByMetaException private constructor(builder: Builder) : SocialMessagingException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): AccessDeniedByMetaException = AccessDeniedByMetaException(this)

        internal fun correctErrors(): Builder = this
    }
}
