/*
 * Reads one JSON object into a MetaLibraryTemplateDefinition by mapping each known key to a
 * builder property. Field descriptors tie JSON names to serial kinds and are registered on an
 * object descriptor, which the struct reader uses to resolve each key to an index. The loop then
 * branches on that index: scalar members are read as strings, and the two list members are read
 * element by element. Finished values pass through correctErrors before build returns the model.
 */
package aws.sdk.kotlin.services.socialmessaging.serde

import aws.sdk.kotlin.services.socialmessaging.model.LibraryTemplateButtonList
import aws.sdk.kotlin.services.socialmessaging.model.MetaLibraryTemplateDefinition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeMetaLibraryTemplateDefinitionDocument(deserializer: Deserializer): MetaLibraryTemplateDefinition {
    val builder = MetaLibraryTemplateDefinition.Builder()
    // Descriptors are rebuilt on every call; the JSON names here must match the wire keys exactly,
    // or those members stay unset.
    val TEMPLATEBODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateBody"))
    val TEMPLATEBUTTONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("templateButtons"))
    val TEMPLATECATEGORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateCategory"))
    val TEMPLATEHEADER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateHeader"))
    val TEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateId"))
    val TEMPLATEINDUSTRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("templateIndustry"))
    val TEMPLATELANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateLanguage"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val TEMPLATETOPIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateTopic"))
    val TEMPLATEUSECASE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateUseCase"))
    // Registering each descriptor here is what lets findNextFieldIndex match a key to one of the
    // indexes used in the when branches below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TEMPLATEBODY_DESCRIPTOR)
        field(TEMPLATEBUTTONS_DESCRIPTOR)
        field(TEMPLATECATEGORY_DESCRIPTOR)
        field(TEMPLATEHEADER_DESCRIPTOR)
        field(TEMPLATEID_DESCRIPTOR)
        field(TEMPLATEINDUSTRY_DESCRIPTOR)
        field(TEMPLATELANGUAGE_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
        field(TEMPLATETOPIC_DESCRIPTOR)
        field(TEMPLATEUSECASE_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Returns null once the object has no more keys; a key that matches no registered
            // descriptor falls to the else branch.
            when (findNextFieldIndex()) {
                // A key that repeats simply overwrites the earlier value, so if templateBody
                // appears twice the second string wins.
                TEMPLATEBODY_DESCRIPTOR.index -> builder.templateBody = deserializeString()
                // Each element is parsed by the button list deserializer, and the list is assigned
                // whole, replacing any earlier value for this key.
                TEMPLATEBUTTONS_DESCRIPTOR.index -> builder.templateButtons =
                    deserializer.deserializeList(TEMPLATEBUTTONS_DESCRIPTOR) {
                        val col0 = mutableListOf<LibraryTemplateButtonList>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeLibraryTemplateButtonListDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                TEMPLATECATEGORY_DESCRIPTOR.index -> builder.templateCategory = deserializeString()
                TEMPLATEHEADER_DESCRIPTOR.index -> builder.templateHeader = deserializeString()
                TEMPLATEID_DESCRIPTOR.index -> builder.templateId = deserializeString()
                // Same element loop as templateButtons, but each element is a plain string.
                TEMPLATEINDUSTRY_DESCRIPTOR.index -> builder.templateIndustry =
                    deserializer.deserializeList(TEMPLATEINDUSTRY_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                TEMPLATELANGUAGE_DESCRIPTOR.index -> builder.templateLanguage = deserializeString()
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                TEMPLATETOPIC_DESCRIPTOR.index -> builder.templateTopic = deserializeString()
                TEMPLATEUSECASE_DESCRIPTOR.index -> builder.templateUseCase = deserializeString()
                // Leaving the loop here lets deserializeStruct finish consuming the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the whole object is read, so it sees every member the loop has set.
    builder.correctErrors()
    return builder.build()
}
