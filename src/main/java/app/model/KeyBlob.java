/*
 * Holds a final name and byte array as a Report.Payload.Blob, plus a Builder that checks both are
 * set before constructing. Equality and hashing use the name and the array contents, so two
 * instances holding distinct arrays with the same bytes are equal and hash alike.
 */
package app.model;

import androidx.annotation.NonNull;

import java.util.Arrays;

import strings.StringDecoder;

public final class KeyBlob extends Report.Payload.Blob {
   public final String name;
   /**
    * The constructor stores this array and data() returns it, both by reference, so changing its
    * bytes afterwards changes what equals and hashCode return.
    */
   public final byte[] data;

   public KeyBlob(String name, byte[] data) {
      this.name = name;
      this.data = data;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (obj instanceof Report.Payload.Blob) {
         Report.Payload.Blob other = (Report.Payload.Blob)obj;
         // Compares names first, then array contents with Arrays.equals. For another KeyBlob it
         // reads the field directly, and for any other Blob it goes through data().
         return !this.name.equals(other.name()) ? false : Arrays.equals(this.data, other instanceof KeyBlob ? ((KeyBlob)other).data : other.data());
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the name hash with 1000003 before xoring in the content hash. For name "a", the
      // first step gives 97 ^ 1000003 = 999970, which is then multiplied by 1000003 with int
      // overflow.
      return (this.name.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.data);
   }

   @NonNull
   @Override
   public final byte[] data() {
      return this.data;
   }

   @NonNull
   @Override
   public final String name() {
      return this.name;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode(""));
      builder.append(this.name);
      builder.append("");
      builder.append(Arrays.toString(this.data));
      builder.append(StringDecoder.decode(""));
      return builder.toString();
   }

   public static final class Builder extends Report.Payload.Blob.Builder {
      public String name;
      public byte[] data;

      @Override
      public final Report.Payload.Blob build() {
         // Collects a segment for each field still null. The blob is built only if nothing was
         // collected; otherwise an IllegalStateException carries the collected text.
         String missing = "";
         if (this.name == null) {
            StringBuilder nameMissing = new StringBuilder();
            nameMissing.append("");
            nameMissing.append("");
            missing = nameMissing.toString();
         }

         String allMissing = missing;
         if (this.data == null) {
            StringBuilder dataMissing = new StringBuilder();
            dataMissing.append(missing);
            dataMissing.append("");
            allMissing = dataMissing.toString();
         }

         if (allMissing.isEmpty()) {
            return new KeyBlob(this.name, this.data);
         } else {
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(allMissing);
            throw new IllegalStateException(message.toString());
         }
      }

      /**
       * Rejects null with NullPointerException, so the null checks in build only catch fields
       * never set or fields assigned directly through the public fields.
       */
      public final Report.Payload.Blob.Builder setData(byte[] data) {
         if (data == null) {
            throw new NullPointerException(StringDecoder.decode(""));
         } else {
            this.data = data;
            return this;
         }
      }

      @Override
      public final Report.Payload.Blob.Builder setName(String name) {
         if (name == null) {
            throw new NullPointerException(StringDecoder.decode(""));
         } else {
            this.name = name;
            return this;
         }
      }
   }
}
