/*
 * Reads one event destination, meaning its destination ARN and role ARN, from a JSON object into a
 * builder. The two keys are matched through descriptors registered in OBJ_DESCRIPTOR, and any
 * other key is skipped.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.WhatsAppBusinessAccountEventDestination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one WhatsAppBusinessAccountEventDestination object from the current JSON position; absent fields stay unset.
 */
internal fun deserializeWhatsAppBusinessAccountEventDestinationDocument(deserializer: Deserializer): WhatsAppBusinessAccountEventDestination {
    val builder = WhatsAppBusinessAccountEventDestination.Builder()
    val EVENTDESTINATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventDestinationArn"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTDESTINATIONARN_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // A key that is absent leaves its member unset. In RulesTest an entry of only
                // {"roleArn":"r"} yields a destination whose roleArn is "r" and whose
                // eventDestinationArn is unset.
                EVENTDESTINATIONARN_DESCRIPTOR.index -> builder.eventDestinationArn = deserializeString()
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                // null signals the end of the object and ends the loop. A repeated key simply
                // reassigns the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
