/*
 * Reads one template summary from a JSON object into the TemplateSummary model. Six string members
 * are each matched by their JSON key through a field descriptor and copied into a builder, which
 * is then finished into the model. The descriptors are rebuilt on every call and registered in
 * OBJ_DESCRIPTOR, and the loop compares the reported field index against each descriptor's index.
 * Keys that match none of the six are skipped, so extra members in the body do not fail parsing.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.TemplateSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one TemplateSummary object from the current JSON position; absent fields stay unset.
 */
internal fun deserializeTemplateSummaryDocument(deserializer: Deserializer): TemplateSummary {
    val builder = TemplateSummary.Builder()
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val METATEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("metaTemplateId"))
    val TEMPLATESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateStatus"))
    val TEMPLATEQUALITYSCORE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateQualityScore"))
    val TEMPLATELANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateLanguage"))
    val TEMPLATECATEGORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateCategory"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TEMPLATENAME_DESCRIPTOR)
        field(METATEMPLATEID_DESCRIPTOR)
        field(TEMPLATESTATUS_DESCRIPTOR)
        field(TEMPLATEQUALITYSCORE_DESCRIPTOR)
        field(TEMPLATELANGUAGE_DESCRIPTOR)
        field(TEMPLATECATEGORY_DESCRIPTOR)
    }

    // deserializeStruct enters the object and runs the block with a field iterator as its
    // receiver, which is why findNextFieldIndex, deserializeString and skipValue are called
    // unqualified.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // If a key appears twice, each hit reassigns the builder, so the later value wins.
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                METATEMPLATEID_DESCRIPTOR.index -> builder.metaTemplateId = deserializeString()
                TEMPLATESTATUS_DESCRIPTOR.index -> builder.templateStatus = deserializeString()
                TEMPLATEQUALITYSCORE_DESCRIPTOR.index -> builder.templateQualityScore = deserializeString()
                TEMPLATELANGUAGE_DESCRIPTOR.index -> builder.templateLanguage = deserializeString()
                TEMPLATECATEGORY_DESCRIPTOR.index -> builder.templateCategory = deserializeString()
                // The end of the object reports null, and this break is the only way out of the
                // otherwise endless loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the whole object has been read, so it sees the final member
    // values before build.
    builder.correctErrors()
    return builder.build()
}
