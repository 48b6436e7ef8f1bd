/*
 * Response with one optional success flag; correctErrors adds no default, so null means the flag
 * was never set, which is distinct from false.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class DeleteWhatsAppMessageMediaResponse private constructor(builder: Builder) {
    public val success: Boolean? = builder.success

    public class Builder {
        public var success: Boolean? = null

        public fun build(): DeleteWhatsAppMessageMediaResponse = DeleteWhatsAppMessageMediaResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
