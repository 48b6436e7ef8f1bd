// Stand-in for the runtime package of the same name: a small replacement written for this project
// from what the serde layer calls, not the runtime's own code.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.TimestampFormat
import java.time.Instant

enum class SerialKind { Boolean, String, Integer, List, Map, Timestamp, Enum }

/** Extra facts about a field, such as its name on the wire. */
interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: FieldTrait) {
    /** The field's place in its object, assigned by [SdkObjectDescriptor.build]. */
    var index: Int = 0
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

/** Reads the value at the current position of the token stream. */
interface PrimitiveDeserializer {
    fun deserializeString(): String
    fun deserializeBoolean(): Boolean
    fun deserializeInt(): Int
    fun deserializeInstant(format: TimestampFormat): Instant
    fun deserializeNull(): Nothing?
}

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator
    fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator

    interface FieldIterator : PrimitiveDeserializer {
        /** The index of the next field's descriptor, one that matches no descriptor for an unknown key, or null at the end. */
        fun findNextFieldIndex(): Int?
        fun skipValue()
    }

    interface ElementIterator : PrimitiveDeserializer {
        fun hasNextElement(): Boolean
        fun nextHasValue(): Boolean
    }

    interface EntryIterator : PrimitiveDeserializer {
        fun hasNextEntry(): Boolean
        fun key(): String
        fun nextHasValue(): Boolean
    }
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.EntryIterator.() -> T): T =
    deserializeMap(descriptor).block()

interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
    fun beginMap(descriptor: SdkFieldDescriptor): MapSerializer
}

interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Int)
    fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    fun endStruct()
}

interface MapSerializer {
    fun entry(key: String, value: String)
    fun endMap()
}

interface ListSerializer {
    fun endList()
}

inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

inline fun Serializer.serializeMap(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
    beginMap(descriptor).apply(block).endMap()
}
