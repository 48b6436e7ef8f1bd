/*
 * Created only through Builder, which forwards the optional message upward; correctErrors sets no
 * default, so the message may remain null.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class ValidationException private constructor(builder: Builder) : SocialMessagingException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): ValidationException = ValidationException(this)

        internal fun correctErrors(): Builder = this
    }
}
