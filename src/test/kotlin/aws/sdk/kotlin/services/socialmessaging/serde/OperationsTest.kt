/*
 * Drives each operation's serializer and deserializer end to end. Each test builds an input,
 * serializes it, and flattens the resulting request with request() into a single "METHOD URL BODY"
 * string, so that method, path, query order and body are checked in one comparison. A canned JSON
 * body is then fed through the matching deserializer, and the model's members are compared. The
 * top-level helpers context and call are internal and are also used by RulesTest.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.AccessDeniedException
import aws.sdk.kotlin.services.socialmessaging.model.DeleteWhatsAppMessageMediaRequest
import aws.sdk.kotlin.services.socialmessaging.model.DeleteWhatsAppMessageTemplateRequest
import aws.sdk.kotlin.services.socialmessaging.model.LibraryTemplateButtonInput
import aws.sdk.kotlin.services.socialmessaging.model.ListLinkedWhatsAppBusinessAccountsRequest
import aws.sdk.kotlin.services.socialmessaging.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.socialmessaging.model.ListWhatsAppMessageTemplatesRequest
import aws.sdk.kotlin.services.socialmessaging.model.ListWhatsAppTemplateLibraryRequest
import aws.sdk.kotlin.services.socialmessaging.model.RegistrationStatus
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.time.Instant

/**
 * A single execution context is shared by every test in both classes. None of the tests puts
 * anything into it.
 */
internal val context = ExecutionContext()

/**
 * Only the status and headers are set here, and the response body stays empty, so deserializers
 * receive the payload solely through their explicit argument. Header names are matched without
 * regard to case.
 */
internal fun call(status: Int, vararg headers: Pair<String, String>) = HttpCall(HttpResponse(HttpStatusCode(status), Headers(*headers)))

/**
 * When a request has no body, readAll gives null and the string template prints the word null, so
 * a request without a body ends in " null".
 */
internal fun HttpRequestBuilder.request() = "$method $url ${body.readAll()?.decodeToString()}"

class OperationsTest {
    @Test
    fun deleteMessageMedia() {
        val input = DeleteWhatsAppMessageMediaRequest.Builder().apply { mediaId = "m1"; originationPhoneNumberId = "p1" }.build()
        val request = DeleteWhatsAppMessageMediaOperationSerializer().serialize(context, input)
        // Both query members follow the path in the order shown, and a DELETE carries no body.
        assertEquals("DELETE /v1/whatsapp/media?mediaId=m1&originationPhoneNumberId=p1 null", request.request())
        val response = DeleteWhatsAppMessageMediaOperationDeserializer().deserialize(context, call(200), """{"success":true}""".encodeToByteArray())
        assertEquals(true, response.success)
    }

    @Test
    fun deleteMessageTemplate() {
        val input = DeleteWhatsAppMessageTemplateRequest.Builder().apply {
            deleteAllLanguages = true; id = "w1"; metaTemplateId = "mt1"; templateName = "hello"
        }.build()
        val request = DeleteWhatsAppMessageTemplateOperationSerializer().serialize(context, input)
        // The serializer emits the deleteAllLanguages member under the query key
        // deleteAllTemplates.
        assertEquals("DELETE /v1/whatsapp/template?deleteAllTemplates=true&id=w1&metaTemplateId=mt1&templateName=hello null", request.request())
        // A 204 with a null payload must deserialize without throwing, and nothing else is
        // asserted.
        DeleteWhatsAppMessageTemplateOperationDeserializer().deserialize(context, call(204), null)
    }

    @Test
    fun disassociateBusinessAccount() {
        val deserializer = DisassociateWhatsAppBusinessAccountOperationDeserializer()
        // The same deserializer instance both returns on a 200 with "{}" and, below, throws on a
        // 403. This shows that the outcome depends on the call, not on any state in the instance.
        deserializer.deserialize(context, call(200), "{}".encodeToByteArray())
        val ex = assertThrows<AccessDeniedException> {
            // The X-Amzn-ErrorType header selects the modeled AccessDeniedException, and its
            // message comes from the body.
            deserializer.deserialize(context, call(403, "X-Amzn-ErrorType" to "AccessDeniedException"), """{"message":"no"}""".encodeToByteArray())
        }
        assertEquals("no", ex.message)
    }

    @Test
    fun listLinkedBusinessAccounts() {
        val input = ListLinkedWhatsAppBusinessAccountsRequest.Builder().apply { maxResults = 20; nextToken = "t1" }.build()
        val request = ListLinkedWhatsAppBusinessAccountsOperationSerializer().serialize(context, input)
        assertEquals("GET /v1/whatsapp/waba/list?maxResults=20&nextToken=t1 null", request.request())
        val body = """{"linkedAccounts":[
            {"arn":"arn:1","id":"id1","wabaId":"w1","wabaName":"Shop","linkDate":1700000000,"registrationStatus":"COMPLETE",
             "eventDestinations":[{"eventDestinationArn":"arn:topic","roleArn":"arn:role"}]},
            {"arn":"arn:2","id":"id2","wabaId":"w2","wabaName":"Cafe","linkDate":1700000001.25,"registrationStatus":"INCOMPLETE",
             "eventDestinations":[]}],"nextToken":"t2"}"""
        val response = ListLinkedWhatsAppBusinessAccountsOperationDeserializer().deserialize(context, call(200), body.encodeToByteArray())
        // Destructuring takes the first two accounts and fails if the list has fewer than two.
        val (first, second) = response.linkedAccounts!!
        assertEquals(listOf("arn:1", "id1", "w1", "Shop"), listOf(first.arn, first.id, first.wabaId, first.wabaName))
        // linkDate arrives as epoch seconds. 1700000000 maps straight to
        // Instant.ofEpochSecond(1700000000).
        assertEquals(Instant.ofEpochSecond(1700000000), first.linkDate)
        // assertSame checks that a known status value maps to its single shared object, not to a
        // fresh instance.
        assertSame(RegistrationStatus.Complete, first.registrationStatus)
        assertEquals("arn:topic arn:role", first.eventDestinations.joinToString { "${it.eventDestinationArn} ${it.roleArn}" })
        assertEquals(listOf("arn:2", "Cafe"), listOf(second.arn, second.wabaName))
        // A fractional timestamp keeps its fraction: the .25 of 1700000001.25 becomes 250_000_000
        // nanoseconds.
        assertEquals(Instant.ofEpochSecond(1700000001, 250_000_000), second.linkDate)
        assertSame(RegistrationStatus.Incomplete, second.registrationStatus)
        // An empty JSON array gives an empty list, not null.
        assertEquals(emptyList<Any>(), second.eventDestinations)
        assertEquals("t2", response.nextToken)
    }

    @Test
    fun listTagsForResource() {
        val input = ListTagsForResourceRequest.Builder().apply { resourceArn = "arn1" }.build()
        assertEquals("GET /v1/tags/list?resourceArn=arn1 null", ListTagsForResourceOperationSerializer().serialize(context, input).request())
        val body = """{"statusCode":200,"tags":[{"key":"team","value":"ops"},{"key":"env","value":"prod"}]}"""
        val response = ListTagsForResourceOperationDeserializer().deserialize(context, call(200), body.encodeToByteArray())
        // This statusCode is a member read from the JSON body. It is independent of the status
        // passed to call(200).
        assertEquals(200, response.statusCode)
        assertEquals("team=ops,env=prod", response.tags!!.joinToString(",") { "${it.key}=${it.value}" })
    }

    @Test
    fun listMessageTemplates() {
        val input = ListWhatsAppMessageTemplatesRequest.Builder().apply { id = "w1"; maxResults = 50; nextToken = "t1" }.build()
        val request = ListWhatsAppMessageTemplatesOperationSerializer().serialize(context, input)
        assertEquals("GET /v1/whatsapp/template/list?id=w1&maxResults=50&nextToken=t1 null", request.request())
        val body = """{"nextToken":"t2","templates":[{"templateName":"hello","metaTemplateId":"mt1","templateStatus":"APPROVED",
            "templateQualityScore":"GREEN","templateLanguage":"en","templateCategory":"UTILITY"}]}"""
        val response = ListWhatsAppMessageTemplatesOperationDeserializer().deserialize(context, call(200), body.encodeToByteArray())
        // single() also asserts that exactly one template was read.
        val t = response.templates!!.single()
        assertEquals(
            listOf("hello", "mt1", "APPROVED", "GREEN", "en", "UTILITY"),
            listOf(t.templateName, t.metaTemplateId, t.templateStatus, t.templateQualityScore, t.templateLanguage, t.templateCategory),
        )
        assertEquals("t2", response.nextToken)
    }

    @Test
    fun listTemplateLibrary() {
        val input = ListWhatsAppTemplateLibraryRequest.Builder().apply {
            id = "w1"; filters = mapOf("topic" to "orders", "language" to "en"); maxResults = 5; nextToken = "t1"
        }.build()
        val request = ListWhatsAppTemplateLibraryOperationSerializer().serialize(context, input)
        // Only id goes into the query. The other members go into a JSON body, and the filters keep
        // the insertion order of mapOf, which this exact string comparison relies on.
        assertEquals(
            """POST /v1/whatsapp/template/library?id=w1 {"filters":{"topic":"orders","language":"en"},"maxResults":5,"nextToken":"t1"}""",
            request.request(),
        )
        // The POST body is labelled as JSON, while the GET and DELETE requests above carry no
        // body.
        assertEquals("application/json", request.headers["Content-Type"])
        val body = """{"metaLibraryTemplates":[{"templateName":"order","templateId":"lt1","templateBody":"Hi {{1}}",
            "templateCategory":"UTILITY","templateHeader":"Order","templateLanguage":"en","templateTopic":"orders",
            "templateUseCase":"update","templateIndustry":["RETAIL","FOOD"],
            "templateButtons":[{"type":"OTP","text":"Copy","otpType":"ONE_TAP","phoneNumber":"+1","url":"https://x",
            "zeroTapTermsAccepted":true,"supportedApps":[{"packageName":"com.app","signatureHash":"h1"}]}]}],"nextToken":"t2"}"""
        val response = ListWhatsAppTemplateLibraryOperationDeserializer().deserialize(context, call(200), body.encodeToByteArray())
        val t = response.metaLibraryTemplates!!.single()
        assertEquals(
            listOf("order", "lt1", "Hi {{1}}", "UTILITY", "Order", "en", "orders", "update"),
            listOf(t.templateName, t.templateId, t.templateBody, t.templateCategory, t.templateHeader, t.templateLanguage, t.templateTopic, t.templateUseCase),
        )
        assertEquals(listOf("RETAIL", "FOOD"), t.templateIndustry)
        val b = t.templateButtons!!.single()
        // In the response, url is read as a plain string, whereas the input button below takes url
        // as a map.
        assertEquals(listOf("OTP", "Copy", "ONE_TAP", "+1", "https://x", true), listOf(b.type, b.text, b.otpType, b.phoneNumber, b.url, b.zeroTapTermsAccepted))
        // supportedApps comes back as a list of string-to-string maps, one per app object.
        assertEquals(listOf(mapOf("packageName" to "com.app", "signatureHash" to "h1")), b.supportedApps)
        assertEquals("t2", response.nextToken)
    }

    @Test
    fun exceptionBodiesGiveTheMessage() {
        // The extra key is ignored. The message is the same under 502 and 429 because only the
        // payload feeds it.
        val body = """{"message":"try later","extra":1}""".encodeToByteArray()
        assertEquals("try later", DependencyExceptionDeserializer().deserialize(context, call(502), body).message)
        assertEquals("try later", LimitExceededExceptionDeserializer().deserialize(context, call(429), body).message)
    }

    @Test
    fun libraryTemplateButtonInputDocument() {
        val input = LibraryTemplateButtonInput.Builder().apply {
            type = "OTP"; url = mapOf("base" to "https://x"); zeroTapTermsAccepted = false
            supportedApps = listOf(mapOf("packageName" to "a"), mapOf("packageName" to "b"))
        }.build()
        val serializer = JsonSerializer()
        // The serializer writes into the shared JsonSerializer, and toByteArray then yields the
        // finished document.
        serializeLibraryTemplateButtonInputDocument(serializer, input)
        // zeroTapTermsAccepted = false is still written rather than dropped, and url and
        // supportedApps nest as an object and an array of objects.
        assertEquals(
            """{"type":"OTP","url":{"base":"https://x"},"zeroTapTermsAccepted":false,"supportedApps":[{"packageName":"a"},{"packageName":"b"}]}""",
            serializer.toByteArray().decodeToString(),
        )
    }
}
