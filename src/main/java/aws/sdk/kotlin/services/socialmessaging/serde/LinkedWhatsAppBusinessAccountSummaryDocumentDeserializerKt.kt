/*
 * Reads one JSON object into a LinkedWhatsAppBusinessAccountSummary, filling a builder field by
 * field as the deserializer reports each key it finds. Field descriptors pair each JSON name with
 * a serial kind and are registered in one object descriptor, whose indexes the struct loop matches
 * against. The eventDestinations array is read element by element through
 * deserializeWhatsAppBusinessAccountEventDestinationDocument on the same deserializer, so the
 * nested calls share one stream position.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.LinkedWhatsAppBusinessAccountSummary
import aws.sdk.kotlin.services.socialmessaging.model.RegistrationStatus
import aws.sdk.kotlin.services.socialmessaging.model.WhatsAppBusinessAccountEventDestination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeLinkedWhatsAppBusinessAccountSummaryDocument(deserializer: Deserializer): LinkedWhatsAppBusinessAccountSummary {
    val builder = LinkedWhatsAppBusinessAccountSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val EVENTDESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("eventDestinations"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LINKDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("linkDate"))
    val REGISTRATIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("registrationStatus"))
    val WABAID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("wabaId"))
    val WABANAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("wabaName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(EVENTDESTINATIONS_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LINKDATE_DESCRIPTOR)
        field(REGISTRATIONSTATUS_DESCRIPTOR)
        field(WABAID_DESCRIPTOR)
        field(WABANAME_DESCRIPTOR)
    }
    // The loop ends when findNextFieldIndex returns null, meaning no fields remain; keys not
    // registered in OBJ_DESCRIPTOR land in the else branch and are skipped, so extra JSON members
    // don't fail the read.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                EVENTDESTINATIONS_DESCRIPTOR.index -> builder.eventDestinations = run {
                    val col0 = mutableListOf<WhatsAppBusinessAccountEventDestination>()
                    deserializer.deserializeList(EVENTDESTINATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null array entries are consumed with deserializeNull to advance the
                            // stream and then dropped, so [a, null, b] yields a two-element list.
                            val el0 = if (nextHasValue()) {
                                deserializeWhatsAppBusinessAccountEventDestinationDocument(deserializer)
                            } else  {
                                deserializeNull()
                                null
                            }
                            if (el0 != null)col0.add(el0)
                        }
                    }
                    col0
                }
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // linkDate is read as epoch seconds, so a JSON value of 60 becomes one minute
                // after the Unix epoch.
                LINKDATE_DESCRIPTOR.index -> builder.linkDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The enum arrives as a plain string and is mapped through
                // RegistrationStatus.fromValue.
                REGISTRATIONSTATUS_DESCRIPTOR.index -> builder.registrationStatus = deserializeString().let { RegistrationStatus.fromValue(it) }
                WABAID_DESCRIPTOR.index -> builder.wabaId = deserializeString()
                WABANAME_DESCRIPTOR.index -> builder.wabaName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder before build, after every field present in the JSON has
    // been assigned.
    builder.correctErrors()
    return builder.build()
}
