// Stand-in for the runtime package of the same name: a small replacement written for this project
// from what the serde layer calls, not the runtime's own code.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.serde.serializeMap
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.time.Instant

/** The key under which a field stands in a JSON object. */
class JsonSerialName(val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().first().name

/** One factory for every JSON reader and writer here; it is safe to share. */
internal val factory = JsonFactory()

/**
 * Reads one JSON document as a single token stream. Every iterator it hands out reads the same
 * stream, and each one starts with the stream on the value it reads.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = factory.createParser(payload)

    private fun begin(token: JsonToken) {
        if (parser.currentToken == null) parser.nextToken()
        check(parser.currentToken == token) { "expected $token but found ${parser.currentToken}" }
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        begin(JsonToken.START_OBJECT)
        return Fields(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        begin(JsonToken.START_ARRAY)
        return Elements()
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        begin(JsonToken.START_OBJECT)
        return Entries()
    }

    private open inner class Values : PrimitiveDeserializer {
        override fun deserializeString(): String {
            check(parser.currentToken == JsonToken.VALUE_STRING) { "expected a string but found ${parser.currentToken}" }
            return parser.text
        }

        override fun deserializeBoolean(): Boolean = parser.booleanValue

        override fun deserializeInt(): Int = parser.intValue

        override fun deserializeInstant(format: TimestampFormat): Instant {
            // EPOCH_SECONDS: whole or fractional seconds since 1970
            val seconds = parser.decimalValue
            return Instant.ofEpochSecond(seconds.toLong(), seconds.remainder(BigDecimal.ONE).movePointRight(9).toLong())
        }

        override fun deserializeNull(): Nothing? {
            check(parser.currentToken == JsonToken.VALUE_NULL) { "expected null but found ${parser.currentToken}" }
            return null
        }

        fun nextHasValue(): Boolean = parser.currentToken != JsonToken.VALUE_NULL
    }

    private inner class Fields(private val descriptor: SdkObjectDescriptor) : Values(), Deserializer.FieldIterator {
        override fun findNextFieldIndex(): Int? {
            while (parser.nextToken() == JsonToken.FIELD_NAME) {
                val name = parser.currentName()
                // a field whose value is null is passed over, leaving the member unset
                if (parser.nextToken() == JsonToken.VALUE_NULL) continue
                return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: -1
            }
            return null
        }

        override fun skipValue() {
            parser.skipChildren()
        }
    }

    private inner class Elements : Values(), Deserializer.ElementIterator {
        override fun hasNextElement(): Boolean = parser.nextToken() != JsonToken.END_ARRAY
    }

    private inner class Entries : Values(), Deserializer.EntryIterator {
        override fun hasNextEntry(): Boolean = parser.nextToken() != JsonToken.END_OBJECT

        override fun key(): String = parser.currentName().also { parser.nextToken() }
    }
}

/** Writes one JSON document; each nested serializer it hands out is itself. */
class JsonSerializer : Serializer, StructSerializer, MapSerializer, ListSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = factory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }

    override fun beginMap(descriptor: SdkFieldDescriptor): MapSerializer = apply { generator.writeStartObject() }

    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Int) = generator.writeNumberField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) = generator.writeBooleanField(descriptor.serialName, value)

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        serializeMap(descriptor, block)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeStartArray()
        apply(block).endList()
    }

    override fun entry(key: String, value: String) = generator.writeStringField(key, value)

    override fun endStruct() = generator.writeEndObject()

    override fun endMap() = generator.writeEndObject()

    override fun endList() = generator.writeEndArray()

    fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}
