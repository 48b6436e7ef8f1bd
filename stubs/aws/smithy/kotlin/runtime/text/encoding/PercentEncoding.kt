// Stand-in for the runtime package of the same name: a small replacement written for this project
// from what the serde layer calls, not the runtime's own code.
package aws.smithy.kotlin.runtime.text.encoding

/** Percent-encodes every UTF-8 byte of a string except the unreserved characters as %XX. */
class PercentEncoding private constructor() {
    fun encode(decoded: String): String = buildString {
        for (byte in decoded.encodeToByteArray()) {
            val c = byte.toInt().and(0xff).toChar()
            if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~") append(c) else append("%%%02X".format(c.code))
        }
    }

    companion object {
        val SmithyLabel = PercentEncoding()
    }
}
