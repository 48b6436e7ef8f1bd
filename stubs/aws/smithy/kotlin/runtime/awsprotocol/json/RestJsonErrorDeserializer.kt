// Stand-in for the runtime package of the same name: a small replacement written for this project
// from what the serde layer calls, not the runtime's own code.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.json.factory
import com.fasterxml.jackson.core.JsonToken

object RestJsonErrorDeserializer {
    /**
     * The code comes from the X-Amzn-ErrorType header, else from the body's "code" or "__type"; the
     * message from the body's "message" or "Message". Throws when the body is not JSON.
     */
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var bodyCode: String? = null
        var message: String? = null
        if (payload != null) {
            val parser = factory.createParser(payload)
            if (parser.nextToken() == JsonToken.START_OBJECT) {
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    val text = if (parser.nextToken() == JsonToken.VALUE_STRING) parser.text else null
                    parser.skipChildren()
                    when (name) {
                        "code", "__type" -> bodyCode = bodyCode ?: text
                        "message", "Message" -> message = message ?: text
                    }
                }
            }
        }
        // "ns#Name:http://..." names the code Name
        val code = (headers["X-Amzn-ErrorType"] ?: bodyCode)?.substringBefore(':')?.substringAfter('#')
        return ErrorDetails(code, message)
    }
}
