package aws.sdk.kotlin.services.socialmessaging.model

/**
 * A registration status as sent on the wire; a value this client does not know is kept as
 * [Unknown].
 */
public sealed class RegistrationStatus {
    public abstract val value: String

    public object Complete : RegistrationStatus() {
        override val value: String = "COMPLETE"
    }

    public object Incomplete : RegistrationStatus() {
        override val value: String = "INCOMPLETE"
    }

    public data class Unknown(override val value: String) : RegistrationStatus()

    public companion object {
        public fun fromValue(value: String): RegistrationStatus = when (value) {
            "COMPLETE" -> Complete
            "INCOMPLETE" -> Incomplete
            else -> Unknown(value)
        }
    }
}
