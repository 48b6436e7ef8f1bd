// Stand-in for the runtime package of the same name: a small replacement written for this project
// from what the serde layer calls, not the runtime's own code.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

enum class HttpMethod { GET, POST, DELETE }

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names are matched without regard to case. */
class Headers(vararg entries: Pair<String, String>) {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { putAll(entries) }

    operator fun get(name: String): String? = values[name]

    /** Sets the header only when it has no value yet. */
    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

sealed class HttpBody {
    open fun readAll(): ByteArray? = null

    object Empty : HttpBody()

    class Bytes(private val bytes: ByteArray) : HttpBody() {
        override fun readAll(): ByteArray = bytes
    }

    companion object {
        fun fromBytes(bytes: ByteArray): HttpBody = Bytes(bytes)
    }
}

class HttpResponse(val status: HttpStatusCode, val headers: Headers = Headers(), val body: HttpBody = HttpBody.Empty)

data class HttpCall(val response: HttpResponse)
