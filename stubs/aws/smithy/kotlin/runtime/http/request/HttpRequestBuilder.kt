// Stand-in for the runtime package of the same name: a small replacement written for this project
// from what the serde layer calls, not the runtime's own code.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url = UrlBuilder()
    val headers = Headers()
    var body: HttpBody = HttpBody.Empty
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

/** Renders as the encoded path followed by the query string, if any. */
class UrlBuilder {
    val path = Path()
    val parameters = Parameters()

    class Path {
        var encoded: String = ""
    }

    class Parameters {
        internal val encoded = mutableListOf<String>()

        fun decodedParameters(encoding: PercentEncoding, block: Decoded.() -> Unit) {
            Decoded(encoding).block()
        }

        /** Takes names and values as they are and encodes them. */
        inner class Decoded(private val encoding: PercentEncoding) {
            fun add(name: String, value: String) {
                encoded += encoding.encode(name) + "=" + encoding.encode(value)
            }
        }
    }

    override fun toString(): String =
        path.encoded + if (parameters.encoded.isEmpty()) "" else parameters.encoded.joinToString("&", "?")
}
