/*
 * Declares positional writes for the elements of one composite value. Every write takes an
 * AppComponent and an element index; primitive and String writes take the value itself, while
 * writeObject and writeObjectList hand their value to a SerializationStrategy.
 */
package parcel.writer;

import component.AppComponent;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.Encoder;

public interface FieldWriter {
    /**
     * Returns an Encoder for the single element at index i of the given AppComponent.
     */
    Encoder getChild(AppComponent appComponentVar, int i);

    boolean isSet(AppComponent appComponentVar);

    void writeBoolean(AppComponent appComponentVar, int i, boolean z);

    void writeByte(AppComponent appComponentVar, int i, byte b);

    void writeChar(AppComponent appComponentVar, int i, char c);

    void writeDouble(AppComponent appComponentVar, int i, double d);

    void writeFloat(AppComponent appComponentVar, int i, float f);

    void writeInt(AppComponent appComponentVar, int i, int i2);

    void writeLong(AppComponent appComponentVar, int i, long j);

    <T> void writeObject(AppComponent appComponentVar, int i, SerializationStrategy<? super T> serializer, T t);

    void writeShort(AppComponent appComponentVar, int i, short s);

    void writeString(AppComponent appComponentVar, int i, String str);

    <T> void writeObjectList(AppComponent appComponentVar, int i, SerializationStrategy<? super T> serializer, T t);

    void flush(AppComponent descriptor);
}
