/*
 * Holds one stored entry as eleven public fields, five fixed at construction and six left mutable,
 * with value equality, a matching hash and a text form built field by field.
 */
package app.store;

import app.io.Checks;
import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

public final class EntryRecord {
public final int code;
public final String name;
public final String label;
public final String url;
public final long updatedAt;
/**
 * These six fields are mutable, so changing one after construction changes equals and hashCode
 * results.
 */
public String summary;
public double score;
public String category;
public String author;
public String source;
public String body;

 public EntryRecord(final int code, final String name, final String label, final String url, final long updatedAt, final String summary, final double score, final String category, final String author, final String source, final String body) {
 super();
 this.code = code;
 this.name = name;
 this.label = label;
 this.url = url;
 this.updatedAt = updatedAt;
 this.summary = summary;
 this.score = score;
 this.category = category;
 this.author = author;
 this.source = source;
 this.body = body;
 }

 /**
  * Two records are equal only when all eleven fields match, strings compared through
  * Checks.areEqual and numbers by value.
  */
 @Override public final boolean equals(Object o) {
 if (this == o) {
 return true;
 }
 if (!(o instanceof EntryRecord)) {
 return false;
 }
 EntryRecord other = (EntryRecord) o;
 if (code != other.code) {
 return false;
 }
 if (!Checks.areEqual(name, other.name)) {
 return false;
 }
 if (!Checks.areEqual(label, other.label)) {
 return false;
 }
 if (!Checks.areEqual(url, other.url)) {
 return false;
 }
 if (updatedAt != other.updatedAt) {
 return false;
 }
 if (!Checks.areEqual(summary, other.summary)) {
 return false;
 }
 // Double.compare treats NaN as equal to itself and 0.0 as unlike -0.0, matching the bit-based
 // score hash below.
 if (Double.compare(score, other.score) != 0) {
 return false;
 }
 if (!Checks.areEqual(category, other.category)) {
 return false;
 }
 if (!Checks.areEqual(author, other.author)) {
 return false;
 }
 if (!Checks.areEqual(source, other.source)) {
 return false;
 }
 if (!Checks.areEqual(body, other.body)) {
 return false;
 }
 return true;
 }

 @Override public final int hashCode() {
 int result = code;
 result = TextBuilders.hashCombine(name, result * 31, 31);
 result = TextBuilders.hashCombine(label, result, 31);
 result = TextBuilders.hashCombine(url, result, 31);
 // The long is folded to an int by XOR of its high and low 32 bits; for updatedAt of 1L<<32 the
 // high half is 1 and the low half 0, giving 1.
 result = TextBuilders.hashCombine(summary, (result + (int)(updatedAt ^ updatedAt >>> 32)) * 31, 31);
 // Score is hashed through its raw bits, folded the same way, so values Double.compare calls equal
 // hash alike.
 result = TextBuilders.hashCombine(category, (result + (int)(Double.doubleToLongBits(score) ^ Double.doubleToLongBits(score) >>> 32)) * 31, 31);
 result = TextBuilders.hashCombine(author, result, 31);
 result = TextBuilders.hashCombine(source, result, 31);
 result += body.hashCode();
 return result;
 }

 @Override public final String toString() {
 // Writes each field in declared order through the helper appenders; score alone goes straight to
 // the builder.
 StringBuilder sb = new StringBuilder();
 sb.append(ReflectHelper.decodeString(""));
 CommonUtils.appendIntWithText(sb, code, "");
 CommonUtils.appendPair(sb, name, "");
 CommonUtils.appendPair(sb, label, "");
 CommonUtils.appendPair(sb, url, "");
 LogUtils.appendLong(sb, updatedAt, "");
 CommonUtils.appendPair(sb, summary, "");
 sb.append(score);
 sb.append(ReflectHelper.decodeString(""));
 CommonUtils.appendPair(sb, category, "");
 CommonUtils.appendPair(sb, author, "");
 CommonUtils.appendPair(sb, source, "");
 return TextBuilders.appendCharAndReturn(sb, body, ')');
 }
}
