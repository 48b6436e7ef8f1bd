// Stand-in for the runtime package of the same name: a small replacement written for this project
// from what the serde layer calls, not the runtime's own code.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

/** The base of a service's exceptions; it holds what the failed response told of the error. */
open class ServiceException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    var errorCode: String? = null
    var requestId: String? = null
    var response: HttpResponse? = null
}

/** The error code and message that a failed response carries. */
class ErrorDetails(val code: String?, val message: String?)

/** The same response with payload as its body. */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { HttpBody.fromBytes(it) } ?: HttpBody.Empty)

fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) {
    errorCode = errorDetails?.code
    requestId = response.headers["X-Amzn-RequestId"]
    this.response = response
}

@JvmName("setAseErrorMetadataOf")
fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) =
    exception.setAseErrorMetadata(response, errorDetails)
