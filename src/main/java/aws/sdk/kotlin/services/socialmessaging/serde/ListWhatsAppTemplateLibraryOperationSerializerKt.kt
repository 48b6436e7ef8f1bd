/*
 * Writes the JSON body for the template library listing request. It declares one descriptor per
 * field and opens a struct. It writes each non-null input field, then closes the struct before
 * returning the bytes.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.ListWhatsAppTemplateLibraryRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeListWhatsAppTemplateLibraryOperationBody(context: ExecutionContext, input: ListWhatsAppTemplateLibraryRequest): ByteArray {
    val serializer = JsonSerializer()
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("filters"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTERS_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // Every field write must fall between beginStruct and endStruct, or the JSON object is left
    // incomplete.
    val objSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
    // A null filters is omitted. A non-null map is written key by key, so {"a" to "b"} becomes
    // "filters":{"a":"b"}, and an empty map becomes "filters":{}.
    input.filters?.let{
        objSerializer.mapField(FILTERS_DESCRIPTOR) {
            for ((key, value) in it) {
                entry(key, value)
            }
        }
    }
    // Null fields are left out of the body, not written as JSON null.
    input.maxResults?.let{
        objSerializer.field(MAXRESULTS_DESCRIPTOR, it)
    }
    input.nextToken?.let{
        objSerializer.field(NEXTTOKEN_DESCRIPTOR, it)
    }
    // Closes the object before the bytes are read. With every field null, the body is the empty
    // object {}.
    objSerializer.endStruct()
    return serializer.toByteArray()
}
