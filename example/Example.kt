/*
 * Runs ListWhatsAppTemplateLibrary offline. One ExecutionContext is shared by the serializer and
 * both deserializer calls. Each response is faked as an HttpCall that carries only a status, plus
 * headers for the error case, with the byte payload passed separately.
 */
import aws.sdk.kotlin.services.socialmessaging.model.ListWhatsAppTemplateLibraryRequest
import aws.sdk.kotlin.services.socialmessaging.model.SocialMessagingException
import aws.sdk.kotlin.services.socialmessaging.serde.ListWhatsAppTemplateLibraryOperationDeserializer
import aws.sdk.kotlin.services.socialmessaging.serde.ListWhatsAppTemplateLibraryOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

// Does the caller's part for one operation: serializes a request, then reads a success and an
// error response as they would come back from the service.
fun main() {
    val context = ExecutionContext()
    val request = ListWhatsAppTemplateLibraryRequest.Builder().apply {
        id = "waba-1"
        filters = mapOf("templateLanguage" to "en_US")
        maxResults = 10
    }.build()
    // Prints the method, URL and body text; the ?. prints null when readAll yields no bytes.
    val http = ListWhatsAppTemplateLibraryOperationSerializer().serialize(context, request)
    println("${http.method} ${http.url}")
    println(http.body.readAll()?.decodeToString())

    // trimMargin strips each continuation line's indent and leading |; the remaining line breaks
    // fall after commas, where JSON allows whitespace.
    val ok = """{"metaLibraryTemplates":[{"templateName":"order_update","templateLanguage":"en_US",
        |"templateIndustry":["RETAIL"],"templateButtons":[{"type":"URL","text":"Track","url":"https://example.com/t"}]}],
        |"nextToken":"page-2"}""".trimMargin().encodeToByteArray()
    val deserializer = ListWhatsAppTemplateLibraryOperationDeserializer()
    val response = deserializer.deserialize(context, HttpCall(HttpResponse(HttpStatusCode(200))), ok)
    // orEmpty turns an absent template list into zero iterations, and a template without buttons
    // prints buttons=null.
    for (template in response.metaLibraryTemplates.orEmpty()) {
        println("template ${template.templateName} (${template.templateLanguage}) industries=${template.templateIndustry} " +
            "buttons=${template.templateButtons?.map { "${it.type}:${it.text}:${it.url}" }}")
    }
    println("nextToken ${response.nextToken}")

    val error = """{"message":"maxResults must be at most 50"}""".encodeToByteArray()
    // Under AWS REST-JSON conventions, X-Amzn-ErrorType names the error and X-Amzn-RequestId
    // carries the request ID printed below.
    val headers = Headers("X-Amzn-ErrorType" to "ValidationException", "X-Amzn-RequestId" to "req-42")
    try {
        deserializer.deserialize(context, HttpCall(HttpResponse(HttpStatusCode(400), headers)), error)
    } catch (e: SocialMessagingException) {
        println("${e::class.simpleName}: ${e.message} (error code ${e.errorCode}, request ${e.requestId})")
    }
}
