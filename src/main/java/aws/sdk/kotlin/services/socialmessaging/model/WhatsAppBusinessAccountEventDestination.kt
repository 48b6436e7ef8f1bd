/*
 * Event destination with an optional destination ARN and an optional role ARN; correctErrors
 * supplies no defaults, so both can stay null even inside a built
 * LinkedWhatsAppBusinessAccountSummary.
 */
package aws.sdk.kotlin.services.socialmessaging.model

public class WhatsAppBusinessAccountEventDestination private constructor(builder: Builder) {
    public val eventDestinationArn: String? = builder.eventDestinationArn
    public val roleArn: String? = builder.roleArn

    public class Builder {
        public var eventDestinationArn: String? = null
        public var roleArn: String? = null

        public fun build(): WhatsAppBusinessAccountEventDestination = WhatsAppBusinessAccountEventDestination(this)

        internal fun correctErrors(): Builder = this
    }
}
