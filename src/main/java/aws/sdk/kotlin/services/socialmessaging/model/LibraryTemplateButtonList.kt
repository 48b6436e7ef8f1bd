/*
 * A button as read back inside a library template: seven optional members, with url as one string
 * and supportedApps as a list of string maps. correctErrors returns the builder untouched, so
 * absent members stay null.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class LibraryTemplateButtonList private constructor(builder: Builder) {
    public val otpType: String? = builder.otpType
    public val phoneNumber: String? = builder.phoneNumber
    public val supportedApps: List<Map<String, String>>? = builder.supportedApps
    public val text: String? = builder.text
    /**
     * In the example response a button reads type URL, text Track, and a url string.
     */
    public val type: String? = builder.type
    public val url: String? = builder.url
    public val zeroTapTermsAccepted: Boolean? = builder.zeroTapTermsAccepted

    public class Builder {
        public var otpType: String? = null
        public var phoneNumber: String? = null
        public var supportedApps: List<Map<String, String>>? = null
        public var text: String? = null
        public var type: String? = null
        public var url: String? = null
        public var zeroTapTermsAccepted: Boolean? = null

        public fun build(): LibraryTemplateButtonList = LibraryTemplateButtonList(this)

        internal fun correctErrors(): Builder = this
    }
}
