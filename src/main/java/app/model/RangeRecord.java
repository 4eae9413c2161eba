/*
 * Represents a range as start and end longs, a required label and an optional note, implementing
 * Report.Session.Event.Details.Execution.Range. The Builder keeps boxed fields so it can tell
 * unset values from zero. It checks start, end and label before constructing and leaves note
 * optional. equals and hashCode both cover all four fields, and a null note matches only another
 * null note.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import strings.StringDecoder;

public final class RangeRecord extends Report.Session.Event.Details.Execution.Range {
   public final long start;
   public final long end;
   /**
    * Dereferenced in equals and hashCode, so it must be non-null. build guarantees that, but the
    * public constructor does not check.
    */
   public final String label;
   public final String note;

   public RangeRecord(long start, long end, String label, String note) {
      this.start = start;
      this.end = end;
      this.label = label;
      this.note = note;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (obj instanceof Report.Session.Event.Details.Execution.Range) {
         Report.Session.Event.Details.Execution.Range other = (Report.Session.Event.Details.Execution.Range)obj;
         if (this.start != other.start()) {
            return false;
         } else if (this.end != other.end()) {
            return false;
         } else if (!this.label.equals(other.label())) {
            return false;
         } else {
            // Null-safe note comparison: two null notes are equal, while a null and a non-null
            // note are not.
            String ownNote = this.note;
            if (ownNote == null) {
               if (other.note() != null) {
                  return false;
               }
            } else if (!ownNote.equals(other.note())) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      long value = this.start;
      // Folds the 64-bit value into 32 bits by xoring its high half into its low half. For start =
      // (1L << 32) + 5, this gives 5 ^ 1 = 4.
      int startHash = (int)(value ^ value >>> 32);
      value = this.end;
      int endHash = (int)(value ^ value >>> 32);
      String text = this.label;
      // Stays 0 when the note is null, so a missing note contributes nothing to the final xor.
      int noteHash = 0;
      int labelHash = text.hashCode();

      text = this.note;
      if (text != null) {
         noteHash = text.hashCode();
      }

      // Each field is folded in by multiplying the running value by 1000003 and xoring in the next
      // hash, in the order start, end, label, note.
      return (((startHash ^ 1000003) * 1000003 ^ endHash) * 1000003 ^ labelHash) * 1000003 ^ noteHash;
   }

   @NonNull
   @Override
   public final long start() {
      return this.start;
   }

   @NonNull
   @Override
   public final String label() {
      return this.label;
   }

   @Override
   public final long end() {
      return this.end;
   }

   @Nullable
   @Override
   public final String note() {
      return this.note;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode(""));
      builder.append(this.start);
      builder.append("");
      builder.append(this.end);
      builder.append("");
      builder.append(this.label);
      builder.append("");
      builder.append(this.note);
      builder.append("");
      return builder.toString();
   }

   public static final class Builder extends Report.Session.Event.Details.Execution.Range.Builder {
      /**
       * Boxed so that null means not set, which lets build tell a missing start or end apart from
       * a value of zero.
       */
      public Long start;
      public Long end;
      public String label;
      public String note;

      public final Report.Session.Event.Details.Execution.Range build() {
         String missing = "";
         if (this.start == null) {
            StringBuilder startMissing = new StringBuilder();
            startMissing.append("");
            startMissing.append("");
            missing = startMissing.toString();
         }

         String withEnd = missing;
         if (this.end == null) {
            StringBuilder endMissing = new StringBuilder();
            endMissing.append(missing);
            endMissing.append("");
            withEnd = endMissing.toString();
         }

         missing = withEnd;
         if (this.label == null) {
            StringBuilder labelMissing = new StringBuilder();
            labelMissing.append(withEnd);
            labelMissing.append("");
            missing = labelMissing.toString();
         }

         // note is never checked, so a range can be built without it. Unboxing start and end is
         // reached only after both were found non-null.
         if (!missing.isEmpty()) {
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(missing);
            throw new IllegalStateException(message.toString());
         } else {
            return new RangeRecord(this.start.longValue(), this.end.longValue(), this.label, this.note);
         }
      }
   }
}
