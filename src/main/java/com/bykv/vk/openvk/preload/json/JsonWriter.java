/*
 * Streams JSON text to a Writer and checks, call by call, that the calls form valid JSON. A stack
 * of small integer states records the current position: 1 and 2 for an array without or with
 * elements, 3 and 5 for an object without or with members, 4 for an object whose name still awaits
 * its value, and 6 and 7 for a document before and after its top-level value. A name is held in
 * deferredName until its value arrives, so nullValue can drop it. Strings are escaped through
 * lookup tables built once in the static block.
 */
package com.bykv.vk.openvk.preload.json;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

import strings.StringDecoder;

public class JsonWriter implements Closeable, Flushable {
  /**
   * Indexed by character code below 128. A null entry means the character is written as it is.
   */
  private static final String[] REPLACEMENT_CHARS;
  private static final String[] HTML_SAFE_REPLACEMENT_CHARS;
  private final Writer out;
  /**
   * Starts with room for 32 nesting levels and doubles whenever it is full.
   */
  private int[] stack = new int[32];
  private int stackSize = 0;
  static {
    REPLACEMENT_CHARS = new String[128];
    // Each control character from 0 to 0x1f gets an entry built from a format string and its code;
    // entries assigned below override some of these.
    for (int i = 0; i <= 0x1f; i++) {
      REPLACEMENT_CHARS[i] = String.format(StringDecoder.decodeString(""), i);
    }
    REPLACEMENT_CHARS['\"'] = StringDecoder.decodeString("");
    REPLACEMENT_CHARS['\\'] = StringDecoder.decodeString("");
    REPLACEMENT_CHARS['\t'] = StringDecoder.decodeString("");
    REPLACEMENT_CHARS['\b'] = StringDecoder.decodeString("");
    REPLACEMENT_CHARS['\n'] = StringDecoder.decodeString("");
    REPLACEMENT_CHARS['\r'] = StringDecoder.decodeString("");
    REPLACEMENT_CHARS['\f'] = StringDecoder.decodeString("");
    // Cloned so that the HTML-safe table can add its extra entries without changing the plain one.
    HTML_SAFE_REPLACEMENT_CHARS = REPLACEMENT_CHARS.clone();
    HTML_SAFE_REPLACEMENT_CHARS['<'] = StringDecoder.decodeString("");
    HTML_SAFE_REPLACEMENT_CHARS['>'] = StringDecoder.decodeString("");
    HTML_SAFE_REPLACEMENT_CHARS['&'] = StringDecoder.decodeString("");
    HTML_SAFE_REPLACEMENT_CHARS['='] = StringDecoder.decodeString("");
    HTML_SAFE_REPLACEMENT_CHARS['\''] = StringDecoder.decodeString("");
  }
  private String deferredName;
  /**
   * Written between a name and its value, and switched by setIndent.
   */
  private String separator = StringDecoder.decodeString("");
  private String indent;
  public boolean lenient;
  public boolean htmlSafe;
  public boolean serializeNulls = true;
  public JsonWriter(Writer out) {
    // The document state is pushed first, so a new writer expects one top-level value.
    push(6);
    if (out == null) {
      throw new NullPointerException(StringDecoder.decodeString(""));
    }
    this.out = out;
  }
  public final void setIndent(String indent) {
    // An empty indent turns pretty printing off; newline then writes nothing.
    if (indent.length() == 0) {
      this.indent = null;
      this.separator = StringDecoder.decodeString("");
    } else {
      this.indent = indent;
      this.separator = StringDecoder.decodeString("");
    }
  }
  public JsonWriter beginArray() throws IOException {
    writeDeferredName();
    return open(1, '[');
  }
  public JsonWriter endArray() throws IOException {
    return closeScope(1, 2, ']');
  }
  public JsonWriter beginObject() throws IOException {
    // A pending name is written before the bracket, because the object is that member's value.
    writeDeferredName();
    return open(3, '{');
  }
  public JsonWriter endObject() throws IOException {
    return closeScope(3, 5, '}');
  }
  private JsonWriter open(int empty, char openBracket) throws IOException {
    // beforeValue runs first because the opening bracket is itself a value in the enclosing scope.
    beforeValue();
    push(empty);
    out.write(openBracket);
    return this;
  }
  private JsonWriter closeScope(int empty, int nonempty, char closeBracket) throws IOException {
    int context = peek();
    // The close must match what was opened: endArray inside an object, or while a name awaits its
    // value, is refused.
    if (context != nonempty && context != empty) {
      throw new IllegalStateException(StringDecoder.decodeString(""));
    }
    if (deferredName != null) {
      throw new IllegalStateException(StringDecoder.decodeString("") + deferredName);
    }
    stackSize--;
    // Only a scope that received content gets a newline before its closing bracket, so an empty
    // scope closes directly after opening.
    if (context == nonempty) {
      newline();
    }
    out.write(closeBracket);
    return this;
  }
  private void push(int newTop) {
    if (stackSize == stack.length) {
      // For example, pushing the 33rd level grows the array from 32 slots to 64.
      stack = Arrays.copyOf(stack, stackSize * 2);
    }
    stack[stackSize++] = newTop;
  }
  private int peek() {
    if (stackSize == 0) {
      throw new IllegalStateException(StringDecoder.decodeString(""));
    }
    return stack[stackSize - 1];
  }
  private void replaceTop(int topOfStack) {
    stack[stackSize - 1] = topOfStack;
  }
  public JsonWriter name(String name) throws IOException {
    if (name == null) {
      throw new NullPointerException(StringDecoder.decodeString(""));
    }
    // Only one name may wait at a time, so a second name call before a value is refused.
    if (deferredName != null) {
      throw new IllegalStateException();
    }
    if (stackSize == 0) {
      throw new IllegalStateException(StringDecoder.decodeString(""));
    }
    // Not written yet. The next value or begin call writes it, and nullValue may drop it.
    deferredName = name;
    return this;
  }
  private void writeDeferredName() throws IOException {
    if (deferredName != null) {
      beforeName();
      writeString(deferredName);
      deferredName = null;
    }
  }
  public JsonWriter value(String value) throws IOException {
    if (value == null) {
      return nullValue();
    }
    writeDeferredName();
    beforeValue();
    writeString(value);
    return this;
  }
  public JsonWriter nullValue() throws IOException {
    if (deferredName != null) {
      // With serializeNulls off, the pending name is discarded and nothing is written, so the
      // member is left out entirely.
      if (serializeNulls) {
        writeDeferredName();
      } else {
        deferredName = null;
        return this;
      }
    }
    beforeValue();
    out.write(StringDecoder.decodeString(""));
    return this;
  }
  public JsonWriter value(boolean value) throws IOException {
    writeDeferredName();
    beforeValue();
    out.write(value ? StringDecoder.decodeString("") : StringDecoder.decodeString(""));
    return this;
  }
  public JsonWriter value(Boolean value) throws IOException {
    if (value == null) {
      return nullValue();
    }
    writeDeferredName();
    beforeValue();
    out.write(value ? StringDecoder.decodeString("") : StringDecoder.decodeString(""));
    return this;
  }
  public JsonWriter value(long value) throws IOException {
    writeDeferredName();
    beforeValue();
    out.write(Long.toString(value));
    return this;
  }
  public JsonWriter value(Number value) throws IOException {
    if (value == null) {
      return nullValue();
    }
    writeDeferredName();
    String string = value.toString();
    // Unless lenient is set, three particular text forms of a number are refused before anything
    // is written.
    if (!lenient
        && (string.equals(StringDecoder.decodeString("")) || string.equals(
            StringDecoder.decodeString("")) || string.equals(StringDecoder.decodeString("")))) {
      throw new IllegalArgumentException(
          StringDecoder.decodeString("") + value);
    }
    beforeValue();
    out.append(string);
    return this;
  }
  public void flush() throws IOException {
    // close empties the stack, so flushing after close is refused.
    if (stackSize == 0) {
      throw new IllegalStateException(StringDecoder.decodeString(""));
    }
    out.flush();
  }
  public void close() throws IOException {
    // The underlying writer is closed before the completeness check, so it is closed even when
    // this throws.
    out.close();
    int size = stackSize;
    // The document is complete when no state is left, or one is left and it is 7. For example,
    // closing after beginObject without endObject leaves two states and throws, and closing before
    // any value leaves state 6 and throws.
    if (size > 1 || (size == 1 && stack[size - 1] != 7)) {
      throw new IOException(StringDecoder.decodeString(""));
    }
    // Emptying the stack lets a second close pass the check.
    stackSize = 0;
  }
  private void writeString(String value) throws IOException {
    String[] replacements = htmlSafe ? HTML_SAFE_REPLACEMENT_CHARS : REPLACEMENT_CHARS;
    out.write('\"');
    int last = 0;
    int length = value.length();
    for (int i = 0; i < length; i++) {
      char c = value.charAt(i);
      String replacement;
      // Characters from 128 upward pass through unchanged, except U+2028 and U+2029, which have
      // their own replacements.
      if (c < 128) {
        replacement = replacements[c];
        if (replacement == null) {
          continue;
        }
      } else if (c == '\u2028') {
        replacement = StringDecoder.decodeString("");
      } else if (c == '\u2029') {
        replacement = StringDecoder.decodeString("");
      } else {
        continue;
      }
      // Runs of unchanged characters are copied in one write. For example, for a"b it writes a,
      // then the quote's replacement, then b.
      if (last < i) {
        out.write(value, last, i - last);
      }
      out.write(replacement);
      last = i + 1;
    }
    if (last < length) {
      out.write(value, last, length - last);
    }
    out.write('\"');
  }
  private void newline() throws IOException {
    if (indent == null) {
      return;
    }
    out.write('\n');
    // Writes one indent for each open scope below the document level. For example, a member
    // directly inside the top-level object sits at stack size 2 and gets one indent.
    for (int i = 1, size = stackSize; i < size; i++) {
      out.write(indent);
    }
  }
  private void beforeName() throws IOException {
    int context = peek();
    // A name is allowed only inside an object, and after the first member it is preceded by a
    // comma.
    if (context == 5) {
      out.write(',');
    } else if (context != 3) {
      throw new IllegalStateException(
          StringDecoder.decodeString(""));
    }
    newline();
    // State 4 makes the next beforeValue write the separator and mark the object as non-empty.
    replaceTop(4);
  }
  private void beforeValue() throws IOException {
    switch (peek()) {
      // A second top-level value is allowed only when lenient, and it then falls through to keep
      // the document marked as holding a value.
      case 7:
        if (!lenient) {
          throw new IllegalStateException(
              StringDecoder.decodeString(""));
        }
        // fall through
      case 6:
        replaceTop(7);
        break;
      // In a non-empty array, a comma separates each element from the one before.
      case 2:
        out.append(',');
        newline();
        break;
      case 4:
        out.append(separator);
        replaceTop(5);
        break;
      // The first element only marks the array as non-empty, so no comma is written before it.
      case 1:
        replaceTop(2);
        newline();
        break;
      default:
        throw new IllegalStateException(
            StringDecoder.decodeString(""));
    }
  }
}
