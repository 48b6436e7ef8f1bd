/*
 * Summary of one linked account in which all seven members are non-null once built. The
 * constructor checks them in declaration order, so build() fails on the first null. correctErrors
 * instead swaps each null for a placeholder when it runs before build(), the order the
 * deserializers in this package use for their own types.
 */
package aws.sdk.kotlin.services.socialmessaging.model

import java.time.Instant

/**
 * Every member is required: build() throws when one is unset, and correctErrors() gives each one
 * left unset a default.
 */
public class LinkedWhatsAppBusinessAccountSummary private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException; with arn and id both unset, the message
     * names arn because arn is initialized first.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val eventDestinations: List<WhatsAppBusinessAccountEventDestination> = requireNotNull(builder.eventDestinations) { "A non-null value must be provided for eventDestinations" }
    public val id: String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val linkDate: Instant = requireNotNull(builder.linkDate) { "A non-null value must be provided for linkDate" }
    public val registrationStatus: RegistrationStatus = requireNotNull(builder.registrationStatus) { "A non-null value must be provided for registrationStatus" }
    public val wabaId: String = requireNotNull(builder.wabaId) { "A non-null value must be provided for wabaId" }
    public val wabaName: String = requireNotNull(builder.wabaName) { "A non-null value must be provided for wabaName" }

    public class Builder {
        public var arn: String? = null
        public var eventDestinations: List<WhatsAppBusinessAccountEventDestination>? = null
        public var id: String? = null
        public var linkDate: Instant? = null
        public var registrationStatus: RegistrationStatus? = null
        public var wabaId: String? = null
        public var wabaName: String? = null

        public fun build(): LinkedWhatsAppBusinessAccountSummary = LinkedWhatsAppBusinessAccountSummary(this)

        /**
         * Only null members are replaced and set values are kept, so running this twice changes
         * nothing more.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (eventDestinations == null) eventDestinations = emptyList()
            if (id == null) id = ""
            if (linkDate == null) linkDate = Instant.EPOCH
            // A missing status becomes Unknown rather than Complete or Incomplete.
            if (registrationStatus == null) registrationStatus = RegistrationStatus.Unknown("")
            if (wabaId == null) wabaId = ""
            if (wabaName == null) wabaName = ""
            return this
        }
    }
}
