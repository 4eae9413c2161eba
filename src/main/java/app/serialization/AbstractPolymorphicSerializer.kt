/*
 * Serializes values of a polymorphic base type as a two-element structure. Element 0 holds the
 * concrete serializer's serial name, and element 1 holds the value encoded by that serializer.
 * Decoding reads the name first, uses it to look up a deserializer, then decodes the value.
 * Subclasses supply baseClass, which findPolymorphicSerializer uses to resolve a name through the
 * decoder's serializers module.
 */
package app.serialization

import com.facebook.appevents.SerializerLookup
import kotlinx.serialization.SerializationException
import parcel.CompositeDecoder
import parcel.ParcelReader
import parcel.ParcelWriter
import reflect.KClass
import serializers.DeserializationStrategy
import serializers.KSerializer
import strings.StringDecoder

abstract class AbstractPolymorphicSerializer<T : Any> : KSerializer<T> {
    abstract val baseClass: KClass<T>

    override fun serialize(encoder: ParcelWriter, value: T) {
        // The concrete serializer is resolved before beginStructure, so if this lookup throws, no
        // structure has been opened.
        val serializer = SerializerLookup.findSerializer(this, encoder, value)
        val composite = encoder
            .beginStructure(descriptor)
        composite.encodeStringElement(
            descriptor, 0, serializer.descriptor.serialName()
        )
        composite.encodeSerializableElement(descriptor, 1, serializer, value)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: ParcelReader): T {
        var klassName: String? = null
        var value: Any? = null
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        while (true) {
            // An index of -1 marks the end of the elements and ends the loop; any other index is
            // dispatched by the when below.
            val index: Int = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                when (index) {
                    0 -> klassName =
                        composite.decodeStringElement(descriptor, index)
                    1 -> {
                        // The value's deserializer depends on the name, so a stream that puts
                        // element 1 before element 0 fails here.
                        requireNotNull(klassName) { StringDecoder.decode("") }
                        value = composite.decodeSerializableElement(
                            descriptor, index,
                            SerializerLookup.findDeserializer(this, composite, klassName), null
                        )
                    }
                    else -> throw SerializationException(
                        StringDecoder.decode("") +
                                (klassName ?: StringDecoder.decode("")) +
                                StringDecoder.decode("") +
                                index
                    )
                }
            } else break
        }
        // A structure with no value element, for example one holding only index 0, is rejected
        // before endStructure is reached.
        if (value == null) {
            throw IllegalArgumentException(StringDecoder.decode("") + klassName)
        }
        composite.endStructure(descriptor)
        // Under type erasure this cast is unchecked at runtime, so the caller relies on the
        // looked-up deserializer producing a T.
        return value as T
    }

    /**
     * Resolves a serial name to a deserializer for subtypes of baseClass through the decoder's
     * serializers module, passing a null name through unchanged.
     */
    fun findPolymorphicSerializer(
        composite: CompositeDecoder,
        klassName: String?
    ): DeserializationStrategy<out T> {
        return composite.serializersModule()
            .getPolymorphic(baseClass, klassName)
    }
}
