/*
 * Service exception carrying just an optional message to the base class; its builder's
 * correctErrors does nothing and returns itself.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class InternalServiceException private constructor(builder: Builder) : SocialMessagingException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): InternalServiceException = InternalServiceException(this)

        internal fun correctErrors(): Builder = this
    }
}
