/*
 * Reads a LibraryTemplateButtonList from a JSON object. It builds one descriptor per known key,
 * then loops: it asks the deserializer for the next field index and assigns the matching builder
 * property. Keys it does not recognize are skipped. When no fields remain, the loop stops,
 * correctErrors runs and the builder is built.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.LibraryTemplateButtonList
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLibraryTemplateButtonListDocument(deserializer: Deserializer): LibraryTemplateButtonList {
    val builder = LibraryTemplateButtonList.Builder()
    val OTPTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("otpType"))
    val PHONENUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("phoneNumber"))
    val SUPPORTEDAPPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("supportedApps"))
    // This is the unnamed element descriptor for the inner maps, since it describes list members
    // rather than a key.
    val SUPPORTEDAPPS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map)
    val TEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("text"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    // Here url is read as a plain string, while the input serializer writes url as a map.
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("url"))
    val ZEROTAPTERMSACCEPTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("zeroTapTermsAccepted"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OTPTYPE_DESCRIPTOR)
        field(PHONENUMBER_DESCRIPTOR)
        field(SUPPORTEDAPPS_DESCRIPTOR)
        field(TEXT_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(URL_DESCRIPTOR)
        field(ZEROTAPTERMSACCEPTED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex gives the index of a registered descriptor, or null when the
            // object ends. Any other result means an unrecognized key, and it falls through to
            // skipValue.
            when (findNextFieldIndex()) {
                OTPTYPE_DESCRIPTOR.index -> builder.otpType = deserializeString()
                PHONENUMBER_DESCRIPTOR.index -> builder.phoneNumber = deserializeString()
                // A fresh list is built for each occurrence of the key. An empty JSON array yields
                // an empty list, not null.
                SUPPORTEDAPPS_DESCRIPTOR.index -> builder.supportedApps =
                    deserializer.deserializeList(SUPPORTEDAPPS_DESCRIPTOR) {
                        val col0 = mutableListOf<Map<String, String>>()
                        while (hasNextElement()) {
                            val el0 = deserializer.deserializeMap(SUPPORTEDAPPS_C0_DESCRIPTOR) {
                                val map1 = mutableMapOf<String, String>()
                                while (hasNextEntry()) {
                                    // deserializeNull consumes the null token so the reader stays
                                    // aligned before continue moves on to the next entry. For
                                    // example, {"a":null,"b":"x"} yields {b=x}.
                                    val k1 = key()
                                    // entries with a null value are skipped
                                    val v1 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                                    map1[k1] = v1
                                }
                                map1
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                TEXT_DESCRIPTOR.index -> builder.text = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                URL_DESCRIPTOR.index -> builder.url = deserializeString()
                ZEROTAPTERMSACCEPTED_DESCRIPTOR.index -> builder.zeroTapTermsAccepted = deserializeBoolean()
                // A null index means the object is exhausted. Leaving the labeled loop lets
                // deserializeStruct finish.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is called only after every field present in the payload has been assigned.
    builder.correctErrors()
    return builder.build()
}
