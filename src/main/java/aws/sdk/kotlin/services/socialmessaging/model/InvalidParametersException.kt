/*
 * The private constructor forces construction through Builder, which forwards a possibly null
 * message to SocialMessagingException; correctErrors alters nothing.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class InvalidParametersException private constructor(builder: Builder) : SocialMessagingException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): InvalidParametersException = InvalidParametersException(this)

        internal fun correctErrors(): Builder = this
    }
}
