/*
 * Checks rules that hold across operations rather than single happy paths. Error responses are
 * mapped to the modeled exception or to a plain SocialMessagingException, with code, message and
 * request id attached. Tests also cover the error code taken from the body, query members that are
 * left out or percent-encoded, null list and map entries that are dropped, unknown keys that are
 * skipped, defaults for missing members, and null payloads. The helper fail sends every error as a
 * 400 carrying request id "r1".
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.DeleteWhatsAppMessageMediaRequest
import aws.sdk.kotlin.services.socialmessaging.model.DeleteWhatsAppMessageTemplateRequest
import aws.sdk.kotlin.services.socialmessaging.model.ListLinkedWhatsAppBusinessAccountsRequest
import aws.sdk.kotlin.services.socialmessaging.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.socialmessaging.model.ListWhatsAppMessageTemplatesRequest
import aws.sdk.kotlin.services.socialmessaging.model.ListWhatsAppTemplateLibraryRequest
import aws.sdk.kotlin.services.socialmessaging.model.RegistrationStatus
import aws.sdk.kotlin.services.socialmessaging.model.SocialMessagingException
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.time.Instant

class RulesTest {
    /**
     * These are the error codes that every listed operation models.
     */
    private val common = listOf(
        "InternalServiceException", "AccessDeniedException", "ValidationException", "ThrottledRequestException", "InvalidParametersException",
    )
    /**
     * withDependency adds two codes. ListLinkedWhatsAppBusinessAccounts takes only
     * ResourceNotFoundException on top of common, and ListTagsForResource takes common alone.
     */
    private val withDependency = common + "DependencyException" + "ResourceNotFoundException"

    // each operation with the error codes it models
    private val operations: Map<HttpDeserializer.NonStreaming<*>, List<String>> = mapOf(
        DeleteWhatsAppMessageMediaOperationDeserializer() to withDependency + "AccessDeniedByMetaException",
        DeleteWhatsAppMessageTemplateOperationDeserializer() to withDependency,
        DisassociateWhatsAppBusinessAccountOperationDeserializer() to withDependency,
        ListLinkedWhatsAppBusinessAccountsOperationDeserializer() to common + "ResourceNotFoundException",
        ListTagsForResourceOperationDeserializer() to common,
        ListWhatsAppMessageTemplatesOperationDeserializer() to withDependency,
        ListWhatsAppTemplateLibraryOperationDeserializer() to withDependency,
    )

    /**
     * fail always uses status 400 plus an X-Amzn-RequestId of "r1", appends any extra headers, and
     * returns the thrown exception. assertThrows accepts SocialMessagingException or any subclass
     * of it.
     */
    private fun fail(operation: HttpDeserializer.NonStreaming<*>, body: String, vararg headers: Pair<String, String>) =
        assertThrows<SocialMessagingException> {
            operation.deserialize(context, call(400, "X-Amzn-RequestId" to "r1", *headers), body.encodeToByteArray())
        }

    @Test
    fun errorCodesGiveTheModeledExceptionOrAPlainOne() {
        // These codes are the union of every operation's modeled codes plus "SomethingNew", which
        // no operation models, so each operation meets both the modeled and the unmodeled case.
        val codes = withDependency + "AccessDeniedByMetaException" + "SomethingNew"
        for ((operation, modeled) in operations) {
            for (code in codes) {
                val ex = fail(operation, """{"message":"m"}""", "X-Amzn-ErrorType" to code)
                // For example, ListTagsForResource given "DependencyException" expects the plain
                // SocialMessagingException, because common lacks that code.
                val expected = if (code in modeled) code else "SocialMessagingException"
                assertEquals(expected, ex::class.simpleName, "$operation $code")
                // errorCode keeps the raw code even when the class is the plain one. requestId is
                // read from the X-Amzn-RequestId header.
                assertEquals(listOf("m", code, "r1"), listOf(ex.message, ex.errorCode, ex.requestId), "$operation $code")
                // The exception's response keeps the original payload as its body.
                assertEquals("""{"message":"m"}""", ex.response!!.body.readAll()!!.decodeToString())
            }
            // With no error-type header and a body that is not JSON, parsing the error fails. The
            // result is the plain exception with a fixed message and the parse failure as its
            // cause. errorCode stays null, but requestId is still read from the header.
            val ex = fail(operation, "<html>busy</html>")
            assertEquals(SocialMessagingException::class, ex::class)
            assertEquals("Failed to parse response as 'restJson1' error", ex.message)
            assertNotNull(ex.cause)
            assertEquals(listOf(null, "r1"), listOf(ex.errorCode, ex.requestId))
        }
    }

    @Test
    fun errorCodeFromTheBody() {
        val operation = ListTagsForResourceOperationDeserializer()
        // Without an X-Amzn-ErrorType header, the body's "code" key decides the class, here
        // ValidationException.
        val modeled = fail(operation, """{"code":"ValidationException","message":"bad"}""")
        assertEquals(listOf("ValidationException", "bad", "ValidationException"), listOf(modeled::class.simpleName, modeled.message, modeled.errorCode))
        val plain = fail(operation, """{"__type":"ns.v1#SomethingNew:http://x/doc","Message":"odd"}""")
        assertEquals(listOf("odd", "SomethingNew"), listOf(plain.message, plain.errorCode))
    }

    @Test
    fun nullQueryMembersAreLeftOutAndValuesEncoded() {
        // With no members set, the query string is left out entirely, with no "?", and GET and
        // DELETE carry no body. The POST still sends an empty "{}" object.
        assertEquals("DELETE /v1/whatsapp/media null", DeleteWhatsAppMessageMediaOperationSerializer().serialize(context, DeleteWhatsAppMessageMediaRequest.Builder().build()).request())
        assertEquals("DELETE /v1/whatsapp/template null", DeleteWhatsAppMessageTemplateOperationSerializer().serialize(context, DeleteWhatsAppMessageTemplateRequest.Builder().build()).request())
        assertEquals("GET /v1/whatsapp/waba/list null", ListLinkedWhatsAppBusinessAccountsOperationSerializer().serialize(context, ListLinkedWhatsAppBusinessAccountsRequest.Builder().build()).request())
        assertEquals("GET /v1/tags/list null", ListTagsForResourceOperationSerializer().serialize(context, ListTagsForResourceRequest.Builder().build()).request())
        assertEquals("GET /v1/whatsapp/template/list null", ListWhatsAppMessageTemplatesOperationSerializer().serialize(context, ListWhatsAppMessageTemplatesRequest.Builder().build()).request())
        assertEquals("POST /v1/whatsapp/template/library {}", ListWhatsAppTemplateLibraryOperationSerializer().serialize(context, ListWhatsAppTemplateLibraryRequest.Builder().build()).request())

        val input = ListTagsForResourceRequest.Builder().apply { resourceArn = "arn:x/1 ü&=~" }.build()
        // Worked encoding: ':' becomes %3A, '/' becomes %2F, space becomes %20, 'ü' becomes its
        // UTF-8 bytes %C3%BC, '&' becomes %26 and '=' becomes %3D, while '~' stays as is.
        assertEquals("GET /v1/tags/list?resourceArn=arn%3Ax%2F1%20%C3%BC%26%3D~ null", ListTagsForResourceOperationSerializer().serialize(context, input).request())
    }

    @Test
    fun nullListElementsAreDroppedAndUnknownKeysSkipped() {
        // Unknown values of any nesting are skipped, null array entries are dropped, and
        // statusCode is still found after the tags array.
        val tags = """{"extra":{"a":[1,{"b":2}]},"tags":[null,{"key":"k","more":[3],"value":"v"},null],"statusCode":7}"""
        val tagged = ListTagsForResourceOperationDeserializer().deserialize(context, call(200), tags.encodeToByteArray())
        assertEquals(listOf("k=v"), tagged.tags!!.map { "${it.key}=${it.value}" })
        assertEquals(7, tagged.statusCode)

        val templates = """{"templates":[null,{"templateName":"a","x":true}],"nextToken":null}"""
        val listed = ListWhatsAppMessageTemplatesOperationDeserializer().deserialize(context, call(200), templates.encodeToByteArray())
        assertEquals(listOf("a"), listed.templates!!.map { it.templateName })

        // Nulls are dropped at each level: in the string list, in the structure lists, and as map
        // values, so {"a":null,"b":"c"} keeps only b.
        val library = """{"metaLibraryTemplates":[null,{"templateIndustry":["x",null],"templateButtons":[null,
            {"supportedApps":[{"a":null,"b":"c"}],"y":{}}]}],"z":0}"""
        val template = ListWhatsAppTemplateLibraryOperationDeserializer().deserialize(context, call(200), library.encodeToByteArray()).metaLibraryTemplates!!.single()
        assertEquals(listOf("x"), template.templateIndustry)
        assertEquals(listOf(mapOf("b" to "c")), template.templateButtons!!.single().supportedApps)

        val accounts = """{"linkedAccounts":[null,{"registrationStatus":"PENDING","eventDestinations":[null,{"roleArn":"r"}],"q":1}]}"""
        val summary = ListLinkedWhatsAppBusinessAccountsOperationDeserializer().deserialize(context, call(200), accounts.encodeToByteArray()).linkedAccounts!!.single()
        assertEquals(listOf("r"), summary.eventDestinations.map { it.roleArn })
        // an unknown status is kept, and required members the body left out get their defaults
        assertEquals(RegistrationStatus.Unknown("PENDING"), summary.registrationStatus)
        // Required members that the body left out come back as empty strings and Instant.EPOCH
        // rather than null.
        assertEquals(listOf("", "", "", "", Instant.EPOCH), listOf(summary.arn, summary.id, summary.wabaId, summary.wabaName, summary.linkDate))
        val bare = ListLinkedWhatsAppBusinessAccountsOperationDeserializer().deserialize(context, call(200), """{"linkedAccounts":[{}]}""".encodeToByteArray())
        // An object with no registrationStatus gives Unknown(""), and a missing eventDestinations
        // becomes an empty list.
        assertEquals(RegistrationStatus.Unknown(""), bare.linkedAccounts!!.single().registrationStatus)
        assertEquals(emptyList<Any>(), bare.linkedAccounts!!.single().eventDestinations)
    }

    @Test
    fun missingPayloadLeavesMembersUnset() {
        // With a null payload every member stays null. Contrast the empty list that
        // eventDestinations gets when the parsed body merely omits it.
        assertNull(DeleteWhatsAppMessageMediaOperationDeserializer().deserialize(context, call(200), null).success)
        ListLinkedWhatsAppBusinessAccountsOperationDeserializer().deserialize(context, call(200), null).run { assertEquals(listOf(null, null), listOf(linkedAccounts, nextToken)) }
        ListTagsForResourceOperationDeserializer().deserialize(context, call(200), null).run { assertEquals(listOf(null, null), listOf(statusCode, tags)) }
        ListWhatsAppMessageTemplatesOperationDeserializer().deserialize(context, call(200), null).run { assertEquals(listOf(null, null), listOf(templates, nextToken)) }
        ListWhatsAppTemplateLibraryOperationDeserializer().deserialize(context, call(200), null).run { assertEquals(listOf(null, null), listOf(metaLibraryTemplates, nextToken)) }
        assertNull(DependencyExceptionDeserializer().deserialize(context, call(500), null).message)
    }
}
