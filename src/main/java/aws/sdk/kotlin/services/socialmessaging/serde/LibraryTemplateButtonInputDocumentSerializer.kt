/*
 * Writes a LibraryTemplateButtonInput as a JSON object through the smithy Serializer. Field
 * descriptors give each JSON key and its kind, and the object descriptor groups them.
 * serializeStruct then emits only the properties that are non-null. Maps and the list of maps go
 * through nested map and list writers, so every entry appears as a key/value pair.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.LibraryTemplateButtonInput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeMap
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLibraryTemplateButtonInputDocument(serializer: Serializer, input: LibraryTemplateButtonInput) {
    val OTPTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("otpType"))
    val PHONENUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("phoneNumber"))
    val SUPPORTEDAPPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("supportedApps"))
    // This descriptor has no serial name because it describes each element inside the
    // supportedApps list, not a named key.
    val SUPPORTEDAPPS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map)
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("url"))
    val ZEROTAPTERMSACCEPTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("zeroTapTermsAccepted"))
    // Fields are registered here in alphabetical order. The JSON keys still come out in the order
    // of the statements below: type, phoneNumber, url, otpType, zeroTapTermsAccepted,
    // supportedApps.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OTPTYPE_DESCRIPTOR)
        field(PHONENUMBER_DESCRIPTOR)
        field(SUPPORTEDAPPS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(URL_DESCRIPTOR)
        field(ZEROTAPTERMSACCEPTED_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.type?.let{field(TYPE_DESCRIPTOR, it)}
        input.phoneNumber?.let{field(PHONENUMBER_DESCRIPTOR, it)}
        // url is written as a JSON object of string entries. A null url leaves the key out
        // entirely, while an empty map writes {}.
        if (input.url != null) {
            mapField(URL_DESCRIPTOR) {
                input.url.forEach { (key, value) -> entry(key, value) }
            }
        }
        input.otpType?.let{field(OTPTYPE_DESCRIPTOR, it)}
        input.zeroTapTermsAccepted?.let{field(ZEROTAPTERMSACCEPTED_DESCRIPTOR, it)}
        if (input.supportedApps != null) {
            listField(SUPPORTEDAPPS_DESCRIPTOR) {
                for (el0 in input.supportedApps) {
                    // Each list element is written as its own nested JSON object. For example,
                    // supportedApps = [{k=v}] becomes "supportedApps":[{"k":"v"}].
                    serializer.serializeMap(SUPPORTEDAPPS_C0_DESCRIPTOR) {
                        el0.forEach { (key1, value1) -> entry(key1, value1) }
                    }
                }
            }
        }
    }
}
