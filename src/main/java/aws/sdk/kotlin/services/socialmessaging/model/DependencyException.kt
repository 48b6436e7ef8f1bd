/*
 * Built solely via Builder; the message may stay null, is passed up to SocialMessagingException,
 * and correctErrors fills in nothing.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class DependencyException private constructor(builder: Builder) : SocialMessagingException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): DependencyException = DependencyException(this)

        internal fun correctErrors(): Builder = this
    }
}
