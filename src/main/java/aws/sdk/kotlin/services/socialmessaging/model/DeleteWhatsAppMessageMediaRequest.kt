/*
 * Request with two optional IDs taken from the builder when build() runs; build() checks nothing,
 * so either may be null.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class DeleteWhatsAppMessageMediaRequest private constructor(builder: Builder) {
    public val mediaId: String? = builder.mediaId
    public val originationPhoneNumberId: String? = builder.originationPhoneNumberId

    public class Builder {
        public var mediaId: String? = null
        public var originationPhoneNumberId: String? = null

        public fun build(): DeleteWhatsAppMessageMediaRequest = DeleteWhatsAppMessageMediaRequest(this)
    }
}
