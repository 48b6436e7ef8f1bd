/*
 * Exception with a single nullable message passed to the base class; only Builder.build() can
 * create it, and correctErrors changes nothing.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class ThrottledRequestException private constructor(builder: Builder) : SocialMessagingException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): ThrottledRequestException = ThrottledRequestException(this)

        internal fun correctErrors(): Builder = this
    }
}
