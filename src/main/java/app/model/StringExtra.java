/*
 * Wraps a single string as a Report.Session.Event.Extra, exposed through key(). It counts as equal
 * to any Extra whose key() equals that string.
 */
package app.model;

import androidx.annotation.NonNull;

import strings.StringDecoder;

public final class StringExtra extends Report.Session.Event.Extra {
   public final String value;

   public StringExtra(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (obj instanceof Report.Session.Event.Extra) {
         Report.Session.Event.Extra other = (Report.Session.Event.Extra)obj;
         return this.value.equals(other.key());
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Uses the same 1000003 mixing as the other model classes. value must be non-null here and
      // in equals.
      return this.value.hashCode() ^ 1000003;
   }

   @NonNull
   @Override
   public final String key() {
      return this.value;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode(""));
      builder.append(this.value);
      builder.append("");
      return builder.toString();
   }
}
