/*
 * Formats throwables and thread stacks for crash reports: it renders a throwable with its
 * suppressed and cause tree as text, digests that text, writes it without limits to a native file
 * descriptor, or flattens it into a frame array, and it can read a log file with its middle cut
 * out. printThrowable/printCause and collectElements/collectCause walk the tree in the same order
 * with the same frame budgets. The collector adds PLACEHOLDER_ELEMENT wherever the printer writes
 * a header, skip or repeat line. Both track visited throwables by identity, so a causal loop ends
 * in one marker. Other helpers find keyword runs, snapshot live threads as JSON and test cause
 * chains for out-of-memory errors.
 */
package com.ralnevan.insight.filestore;

import log.AnalyticsApi;
import app.text.LogReporter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.nativecrash.NativeImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class ThrowableUtils {
   private static final StackTraceElement PLACEHOLDER_ELEMENT = new StackTraceElement("", "", "", 0);

   // Keeps the first 257 lines and the last 256 lines of the file.
   public static String readTruncatedFile(String path) {
      // Both a null path and an empty path give null, as does a path that does not exist.
      if (TextUtils.isEmpty(path)) {
        return null;
      } else {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        } else {
            LinkedList<String> headLines = new LinkedList<>();
            LinkedList<String> tailLines = new LinkedList<>();
            StringBuilder builder = new StringBuilder();
            int droppedLines = 0;
            BufferedReader reader = null;

            try {
                // Any read failure ends the loop silently, and whatever was built so far is still
                // returned. The finally block closes the reader even when the constructor threw
                // and it is still null.
                reader = new BufferedReader(new FileReader(file));
                int lineCount = 0;

                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }

                    // Only the head lines are written to the builder as they are read. Tail lines
                    // stay queued because the window keeps changing until the end of the file is
                    // reached.
                    if (lineCount > 256) {
                        tailLines.add(line);
                        if (tailLines.size() > 256) {
                            // Drops the oldest queued line so the window always holds the newest
                            // 256 lines.
                            tailLines.poll();
                            ++droppedLines;
                        }
                    } else {
                        headLines.add(line);
                        builder.append(line);
                        builder.append('\n');
                    }

                    lineCount++;
                }
            } catch (Throwable ignored) {
            } finally {
                IoUtils.closeQuietly(reader);
            }

            if (!tailLines.isEmpty()) {
                if (droppedLines != 0) {
                    // The dropped count goes between the head and the tail, and only when lines
                    // were actually lost. A file of 257 to 513 lines is returned whole.
                    AnalyticsApi.appendIntBetween("", builder, droppedLines, "");
                }

                Iterator<String> iterator = tailLines.iterator();

                while (iterator.hasNext()) {
                    builder.append(iterator.next());
                    builder.append('\n');
                }
            }
            return builder.toString();
        }
      }
   }

   @NonNull
   public static String getStackTraceString(@NonNull Throwable throwable) {
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);

      String result;
      try {
         printThrowable(throwable, printWriter);
         result = stringWriter.toString();
      } catch (Throwable ignored) {
         result = "";
      } finally {
         printWriter.close();
      }

      return result;
   }

   @NonNull
   public static String printAndDigest(@NonNull final Throwable throwable, Thread thread, PrintStream printStream, DigestPrintStream.DigestListener listener) throws IOException {
      MessageDigest digest = null;
      try {
         digest = MessageDigest.getInstance(ReflectHelper.decodeString(""));
      } catch (Throwable ignored) {
      }

      DigestPrintStream digestPrintStream = new DigestPrintStream(printStream, digest, listener);

      try {
         // A failure while printing is swallowed, so the digest covers only the text written
         // before the failure.
         printThrowable(throwable, digestPrintStream);
      } catch (Throwable ignored) {
      }

      // Closes the stream before digest() is called, so everything written has gone through the
      // wrapper first.
      digestPrintStream.close();
      return digest != null ? toHex(digest.digest()) : null;
   }

   /**
    * Turns each byte into two lowercase hex digits, high nibble first. For the byte 0xA5 (-91 as a
    * signed value), the int is 0xFFFFFFA5, and value >>> 4 & 15 gives 10 ('a'), while value & 15
    * gives 5, so the output is "a5". A null array or an empty array gives an empty string.
    */
   private static String toHex(byte[] bytes) {
      if (bytes != null && bytes.length > 0) {
         char[] hexDigits = "0123456789abcdef".toCharArray();
         char[] chars = new char[bytes.length * 2];
         int index = 0;

         for (byte value : bytes) {
            int next = index + 1;
            // The & 15 mask removes the sign bits that come from widening a negative byte to int,
            // which keeps the index between 0 and 15.
            chars[index] = hexDigits[value >>> 4 & 15];
            index = next + 1;
            chars[next] = hexDigits[value & 15];
         }

         return new String(chars);
      } else {
         return "";
      }
   }

   public static String formatStackTrace(StackTraceElement[] elements) {
      StringBuilder builder = new StringBuilder();

      for (StackTraceElement element : elements) {
         appendElement(element, builder);
      }

      return builder.toString();
   }

   /**
    * Appends one frame as class, method, file name and line number, with decoded separators around
    * them. A null file name is appended as the text "null" by StringBuilder. The same builder is
    * returned so calls can be chained.
    */
   public static StringBuilder appendElement(StackTraceElement element, StringBuilder builder) {
      String className = element.getClassName();
      builder.append(ReflectHelper.decodeString(""));
      builder.append(className);
      builder.append(ReflectHelper.decodeString(""));
      builder.append(element.getMethodName());
      builder.append(ReflectHelper.decodeString(""));
      builder.append(element.getFileName());
      builder.append(ReflectHelper.decodeString(""));
      builder.append(element.getLineNumber());
      builder.append(ReflectHelper.decodeString(""));
      return builder;
   }

   /**
    * Finds the runs of consecutive frames whose class name contains any keyword, and reports each
    * run as {start, end} with end exclusive. With class names [A, kx, kx, B, kx] and the keyword
    * "k", the result is {1,3} and {4,5}. A null keyword array gives an empty array.
    */
   public static JSONArray findFrameRanges(StackTraceElement[] elements, String[] keywords) {
      ThrowableUtils.FrameRange range = new ThrowableUtils.FrameRange(-1, -1);
      JSONArray ranges = new JSONArray();

      for (int i = 0; i < elements.length; ++i) {
         if (range.start == -1) {
            if (containsAny(elements[i].getClassName(), keywords)) {
               range.start = i;
               range.end = i;
            }
         } else if (!containsAny(elements[i].getClassName(), keywords)) {
            range.end = i;
            ranges.put(range.toJson());
            range = new ThrowableUtils.FrameRange(-1, -1);
         }
      }

      // A run that is still open at the end of the trace is closed at elements.length.
      if (range.start != -1) {
         range.end = elements.length;
         ranges.put(range.toJson());
      }

      return ranges;
   }

   /**
    * Works the same way as findFrameRanges, but it tests each whole string in lines instead of a
    * class name.
    */
   public static JSONArray findMatchingRanges(String[] lines, String[] keywords) {
      ThrowableUtils.FrameRange range = new ThrowableUtils.FrameRange(-1, -1);
      JSONArray ranges = new JSONArray();

      for (int i = 0; i < lines.length; ++i) {
         if (range.start == -1) {
            if (containsAny(lines[i], keywords)) {
               range.start = i;
               range.end = i;
            }
         } else if (!containsAny(lines[i], keywords)) {
            range.end = i;
            ranges.put(range.toJson());
            range = new ThrowableUtils.FrameRange(-1, -1);
         }
      }

      if (range.start != -1) {
         range.end = lines.length;
         ranges.put(range.toJson());
      }

      return ranges;
   }

   /**
    * Writes one frame to the descriptor. The part after the method name depends on the frame:
    * native, file with a line, file without a line, line only, or neither. Each of these paths
    * ends with its own decoded suffix and a newline. A failure drops the rest of this frame only.
    */
   private static void writeElement(StackTraceElement element, int fd) {
      try {
         writeString(ReflectHelper.decodeString(""), fd);
         writeString(element.getClassName(), fd);
         writeString(ReflectHelper.decodeString(""), fd);
         writeString(element.getMethodName(), fd);
         String suffix;
         if (element.isNativeMethod()) {
            suffix = ReflectHelper.decodeString("");
         } else if (element.getFileName() != null) {
            if (element.getLineNumber() >= 0) {
               writeString(ReflectHelper.decodeString(""), fd);
               writeString(element.getFileName(), fd);
               writeString(ReflectHelper.decodeString(""), fd);
               writeString(String.valueOf(element.getLineNumber()), fd);
            } else {
               writeString(ReflectHelper.decodeString(""), fd);
               writeString(element.getFileName(), fd);
            }

            suffix = ReflectHelper.decodeString("");
         } else if (element.getLineNumber() < 0) {
            suffix = ReflectHelper.decodeString("");
         } else {
            writeString(ReflectHelper.decodeString(""), fd);
            writeString(String.valueOf(element.getLineNumber()), fd);

            suffix = ReflectHelper.decodeString("");
         }

         writeString(suffix, fd);
         writeString("\n", fd);
      } catch (Throwable ignored) {
      }
   }

   /**
    * Every descriptor write in this class goes through this single NativeImpl call.
    */
   private static void writeString(String text, int fd) {
      NativeImpl.a(fd, text);
   }

   /**
    * Any failure while writing is swallowed, so a crash handler that calls this cannot throw from
    * here.
    */
   public static void writeThrowable(@NonNull Throwable throwable, int fd) {
      try {
         writeRecursive(throwable, fd);
      } catch (Throwable ignored) {
      }
   }

   /**
    * Writes prefix, caption and header, then every frame with no limit. Suppressed throwables nest
    * one tab deeper, while the cause keeps the same prefix. Unlike printCause, no set of seen
    * throwables is kept here.
    */
   private static void writeCause(Throwable throwable, int fd, String caption, String prefix) {
      StackTraceElement[] stackTrace = throwable.getStackTrace();

      try {
         NativeImpl.a(fd, prefix);
         NativeImpl.a(fd, caption);
      } catch (Throwable ignored) {
      }

      writeHeader(throwable, fd);

      for (StackTraceElement element : stackTrace) {
         writeElement(element, fd);
      }

      Throwable[] suppressed = throwable.getSuppressed();

      for (Throwable suppressedThrowable : suppressed) {
         writeCause(suppressedThrowable, fd, ReflectHelper.decodeString(""), LogReporter.concat(prefix, "\t"));
      }

      Throwable cause = throwable.getCause();
      if (cause != null) {
         writeCause(cause, fd, ReflectHelper.decodeString(""), prefix);
      }

   }

   // Traces longer than 384 frames are cut to the first 257 and the last 128 frames.
   private static void printThrowable(Throwable throwable, PrintWriter writer) {
      // A null throwable or a null writer prints nothing at all.
      if (throwable == null) {
           return;
      } else if (writer == null) {
          return;
      } else {
         // Identity set, so throwables that override equals are still told apart. It is shared
         // with every nested printCause call.
         Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap<>());
         seen.add(throwable);
         writer.println(throwable);
         StackTraceElement[] stackTrace = throwable.getStackTrace();
         boolean truncated = stackTrace.length > 384;
         int printed = 0;

         for (StackTraceElement element : stackTrace) {
            // The check runs before each frame is printed, so it fires on the 258th frame. For a
            // 500-frame trace, frames 0 to 256 are printed, then a skip line with the count 500 -
            // 257 - 128 = 115, then frames 372 to 499.
            if (truncated && printed > 256) {
               StringBuilder skipped = new StringBuilder();
               skipped.append(ReflectHelper.decodeString(""));
               skipped.append(stackTrace.length - printed - 128);
               skipped.append(ReflectHelper.decodeString(""));
               writer.println(skipped.toString());
               break;
            }

            StringBuilder line = new StringBuilder();
            line.append(ReflectHelper.decodeString(""));
            line.append(element);
            writer.println(line.toString());
            ++printed;
         }

         if (truncated) {
            for (int i = stackTrace.length - 128; i < stackTrace.length; ++i) {
               StringBuilder line = new StringBuilder();
               line.append(ReflectHelper.decodeString(""));
               line.append(stackTrace[i]);
               writer.println(line.toString());
            }
         }

         Throwable[] suppressed = throwable.getSuppressed();

         for (Throwable suppressedThrowable : suppressed) {
            // Suppressed throwables are indented by one tab, while the cause below uses no prefix.
            // Both start with a budget of 128 frames.
            printCause(suppressedThrowable, writer, stackTrace, ReflectHelper.decodeString(""), "\t", seen, 128);
         }

         Throwable cause = throwable.getCause();
         if (cause != null) {
            printCause(cause, writer, stackTrace, ReflectHelper.decodeString(""), "", seen, 128);
         }

      }
   }

   /**
    * Prints a nested throwable under a budget of maxFrames. If it was already seen, a single
    * marker line is printed instead, which stops causal loops.
    */
   private static void printCause(Throwable throwable, PrintWriter writer, StackTraceElement[] enclosingTrace, String caption, String prefix, Set<Throwable> seen, int maxFrames) {
      if (seen.contains(throwable)) {
         StringBuilder circular = new StringBuilder();
         circular.append(ReflectHelper.decodeString(""));
         circular.append(throwable);
         circular.append(ReflectHelper.decodeString(""));
         writer.println(circular.toString());
      } else {
         seen.add(throwable);
         StackTraceElement[] stackTrace = throwable.getStackTrace();
         // With maxFrames = 128 and 200 frames, frames 0 to 128 are printed (129 frames), then the
         // skip count 200 - 129 - 64 = 7, then frames 136 to 199.
         boolean truncated = stackTrace.length > maxFrames;
         int printed = 0;
         StringBuilder header = new StringBuilder();
         header.append(prefix);
         header.append(caption);
         header.append(throwable);
         writer.println(header.toString());

         for (StackTraceElement element : stackTrace) {
            if (truncated && printed > maxFrames) {
               StringBuilder skipped = new StringBuilder();
               skipped.append(ReflectHelper.decodeString(""));
               skipped.append(stackTrace.length - printed - maxFrames / 2);
               skipped.append(ReflectHelper.decodeString(""));
               writer.println(skipped.toString());
               break;
            }

            StringBuilder line = new StringBuilder();
            line.append(ReflectHelper.decodeString(""));
            line.append(element);
            writer.println(line.toString());
            ++printed;
         }

         if (truncated) {
            for (int i = stackTrace.length - maxFrames / 2; i < stackTrace.length; ++i) {
               StringBuilder line = new StringBuilder();
               line.append(ReflectHelper.decodeString(""));
               line.append(stackTrace[i]);
               writer.println(line.toString());
            }
         }

         Throwable[] suppressed = throwable.getSuppressed();

         for (Throwable suppressedThrowable : suppressed) {
            String suppressedCaption = ReflectHelper.decodeString("");
            String suppressedPrefix = LogReporter.concat(prefix, "\t");
            // Each level of nesting halves the budget but never goes below 10. The sequence runs
            // 128, 64, 32, 16, then 10, and stays at 10 after that.
            int half = maxFrames / 2;
            int nextMax;
            if (half > 10) {
               nextMax = half;
            } else {
               nextMax = 10;
            }

            printCause(suppressedThrowable, writer, stackTrace, suppressedCaption, suppressedPrefix, seen, nextMax);
         }

         Throwable cause = throwable.getCause();
         if (cause != null) {
            String causeCaption = ReflectHelper.decodeString("");
            int half = maxFrames / 2;
            int nextMax;
            if (half > 10) {
               nextMax = half;
            } else {
               nextMax = 10;
            }

            printCause(cause, writer, stackTrace, causeCaption, prefix, seen, nextMax);
         }

      }
   }

   /**
    * Does the same walk as printThrowable, but it adds frames to a list instead of printing text.
    * A placeholder takes the place of the header line and of the skip line. A null throwable or a
    * null list adds nothing.
    */
   private static void collectElements(Throwable throwable, List<StackTraceElement> elements) {
      if (throwable == null) {
        return;
      }

      if (elements == null) {
         return;
      }

      Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap<>());
      seen.add(throwable);
      elements.add(PLACEHOLDER_ELEMENT);
      StackTraceElement[] stackTrace = throwable.getStackTrace();
      // Uses the same 384-frame threshold and the same 257-frame head and 128-frame tail as
      // printThrowable, so the two outputs match frame for frame.
      boolean truncated = stackTrace.length > 384;
      int added = 0;

      for (StackTraceElement element : stackTrace) {
         if (truncated && added > 256) {
            elements.add(PLACEHOLDER_ELEMENT);
            break;
         }

         elements.add(element);
         ++added;
      }

      if (truncated) {
         for (int i = stackTrace.length - 128; i < stackTrace.length; ++i) {
            elements.add(stackTrace[i]);
         }
      }

      Throwable[] suppressed = throwable.getSuppressed();

      for (Throwable suppressedThrowable : suppressed) {
         // The caption and prefix are passed on only so that the recursion matches printCause. No
         // text is produced here.
         collectCause(suppressedThrowable, elements, stackTrace, ReflectHelper.decodeString(""), "\t", seen, 128);
      }

      Throwable cause = throwable.getCause();
      if (cause != null) {
          collectCause(cause, elements, stackTrace, ReflectHelper.decodeString(""), "", seen, 128);
      }
   }

   /**
    * Follows the same budget and the same halving-with-floor-of-10 rule as printCause. A
    * placeholder marks the header line, any skip, and any throwable already seen.
    */
   private static void collectCause(Throwable throwable, List<StackTraceElement> elements, StackTraceElement[] enclosingTrace, String caption, String prefix, Set<Throwable> seen, int maxFrames) {
      if (seen.contains(throwable)) {
         elements.add(PLACEHOLDER_ELEMENT);
      } else {
         seen.add(throwable);
         StackTraceElement[] stackTrace = throwable.getStackTrace();
         boolean truncated = stackTrace.length > maxFrames;
         elements.add(PLACEHOLDER_ELEMENT);
         int added = 0;

         for (StackTraceElement element : stackTrace) {
            if (truncated && added > maxFrames) {
               elements.add(PLACEHOLDER_ELEMENT);
               break;
            }

            elements.add(element);
            ++added;
         }

         if (truncated) {
            for (int i = stackTrace.length - maxFrames / 2; i < stackTrace.length; ++i) {
               elements.add(stackTrace[i]);
            }
         }

         Throwable[] suppressed = throwable.getSuppressed();

         for (Throwable suppressedThrowable : suppressed) {
            String suppressedCaption = ReflectHelper.decodeString("");
            String suppressedPrefix = LogReporter.concat(prefix, "\t");
            int half = maxFrames / 2;
            int nextMax;
            if (half > 10) {
               nextMax = half;
            } else {
               nextMax = 10;
            }

            collectCause(suppressedThrowable, elements, stackTrace, suppressedCaption, suppressedPrefix, seen, nextMax);
         }

         Throwable cause = throwable.getCause();
         if (cause != null) {
            String causeCaption = ReflectHelper.decodeString("");
            int half = maxFrames / 2;
            int nextMax;
            if (half > 10) {
               nextMax = half;
            } else {
               nextMax = 10;
            }

            collectCause(cause, elements, stackTrace, causeCaption, prefix, seen, nextMax);
         }
      }
   }

   /**
    * Plain substring test. False for null keywords, null text or empty text. An empty keyword
    * matches any non-empty text, and a null entry in keywords makes String.contains throw.
    */
   public static boolean containsAny(String text, String[] keywords) {
      if (keywords != null) {
         if (!TextUtils.isEmpty(text)) {

            for (String keyword : keywords) {
               if (text.contains(keyword)) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   @Nullable
   public static JSONObject getThreadStacks(String excludedName) {
      try {
         Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
         JSONObject result = new JSONObject();
         if (allStackTraces == null) {
              return null;
         } else {
            // The stored count is the size of the whole map, taken before any thread is filtered
            // out, so it can be larger than the number of entries in the threads array.
            result.put(ReflectHelper.decodeString(""), allStackTraces.size());
            JSONArray threads = new JSONArray();
            Iterator<Map.Entry<Thread, StackTraceElement[]>> iterator = allStackTraces.entrySet().iterator();
            String name;
            Map.Entry<Thread, StackTraceElement[]> entry;
            while (iterator.hasNext()) {
               entry = iterator.next();
               JSONObject threadJson = new JSONObject();
               Thread thread = entry.getKey();
               name = thread.getName();
               if (!isIgnoredThread(name)) {
                  if (excludedName != null && (excludedName.equals(name) || name.startsWith(excludedName) || name.endsWith(excludedName))) {
                     continue;
                  }

                  // The thread's display entry joins its name and id with decoded separators.
                  threadJson.put(ReflectHelper.decodeString(""), thread.getName() + ReflectHelper.decodeString("") + thread.getId() + ReflectHelper.decodeString(""));
                  boolean hasFrames = true;
                  StackTraceElement[] stackTrace = entry.getValue();
                  if (stackTrace != null) {
                     JSONArray frames = new JSONArray();

                     for (StackTraceElement element : stackTrace) {
                        StringBuilder frame = new StringBuilder();
                        frame.append(element.getClassName());
                        frame.append(ReflectHelper.decodeString(""));
                        frame.append(element.getMethodName());
                        frame.append(ReflectHelper.decodeString(""));
                        frame.append(element.getLineNumber());
                        frame.append(ReflectHelper.decodeString(""));
                        frames.put(frame.toString());
                     }

                     threadJson.put(ReflectHelper.decodeString(""), frames);
                     // A thread with an empty stack array is left out of the threads array. A
                     // thread whose stack entry is null is still included, but without a frames
                     // entry.
                     hasFrames = frames.length() > 0;
                  }

                  if (hasFrames) {
                     threads.put(threadJson);
                  }
               }
            }

            result.put(ReflectHelper.decodeString(""), threads);
            return result;
         }
      } catch (Throwable ignored) {
         return null;
      }
   }

   /**
    * Writes the class name, then a decoded separator and the localized message only when that
    * message is not null, then a newline.
    */
   private static void writeHeader(Throwable throwable, int fd) {
      String localizedMessage = throwable.getLocalizedMessage();

      try {
         writeString(throwable.getClass().getName(), fd);
         if (localizedMessage != null) {
            writeString(ReflectHelper.decodeString(""), fd);
            writeString(localizedMessage, fd);
         }

         writeString("\n", fd);
      } catch (Throwable ignored) {
      }
   }

   /**
    * Returns its argument unchanged.
    */
   public static Throwable toCallbackThrowable(Throwable throwable) {
      return throwable;
   }

   /**
    * Returns the frames gathered before any failure, so a partial array is possible. It may hold
    * repeated PLACEHOLDER_ELEMENT entries.
    */
   public static StackTraceElement[] getStackTraceElements(@NonNull Throwable throwable) {
      ArrayList<StackTraceElement> elements = new ArrayList<>();

      try {
         collectElements(throwable, elements);
      } catch (Throwable ignored) {
      }

      return elements.toArray(new StackTraceElement[elements.size()]);
   }

   private static void writeRecursive(Throwable throwable, int fd) {
      // Writes nothing when fd is zero or negative, or when the throwable is null.
      if (throwable != null && fd > 0) {
         writeHeader(throwable, fd);
         StackTraceElement[] stackTrace = throwable.getStackTrace();

         for (StackTraceElement element : stackTrace) {
            writeElement(element, fd);
         }

         Throwable[] suppressed = throwable.getSuppressed();

         for (Throwable suppressedThrowable : suppressed) {
            writeCause(suppressedThrowable, fd, ReflectHelper.decodeString(""), "\t");
         }

         Throwable cause = throwable.getCause();
         if (cause != null) {
            writeCause(cause, fd, ReflectHelper.decodeString(""), "");
         }
      }

   }

   /**
    * A name is ignored if it is in NetworkErrors.getErrorNames() or starts with any entry of that
    * set. An empty or null name can only match exactly, never by prefix.
    */
   private static boolean isIgnoredThread(String name) {
      Set<String> ignoredNames = NetworkErrors.getErrorNames();
      if (ignoredNames.contains(name)) {
         return true;
      } else {
         Iterator<String> iterator = ignoredNames.iterator();

         String prefix;
         do {
            if (!iterator.hasNext()) {
               return false;
            }

            prefix = iterator.next();
         } while (TextUtils.isEmpty(name) || !name.startsWith(prefix));

         return true;
      }
   }

   /**
    * Walks the cause chain, testing throwables at depths 0 to 21 (at most 22 in total). The depth
    * cap ends the walk even if the chain loops.
    */
   public static boolean isOutOfMemory(Throwable throwable) {
      if (throwable == null) {
          return false;
      } else {
         try {
            int depth = 0;
            Throwable current = throwable;

            while (current != null) {
               if (current instanceof OutOfMemoryError) {
                  return true;
               }

               if (depth > 20) {
                  return false;
               }

               depth++;
               current = current.getCause();
            }
         } catch (Throwable ignored) {
         }

         return false;
      }
   }

   /**
    * True only when an OutOfMemoryError in the chain has a message containing either of two
    * decoded substrings. It uses the same 22-throwable depth limit as isOutOfMemory.
    */
   public static boolean isOutOfMemoryMessage(Throwable throwable) {
      if (throwable == null) {
         return false;
      } else {
         try {
            int depth = 0;
            Throwable current = throwable;

            while (current != null) {
               if (!(current instanceof OutOfMemoryError) || !current.getMessage().contains(ReflectHelper.decodeString("")) && !current.getMessage().contains(ReflectHelper.decodeString(""))) {
                  if (depth > 20) {
                     return false;
                  }

                  depth++;
                  current = current.getCause();
                  continue;
               }

               return true;
            }
         } catch (Throwable ignored) {
            // An OutOfMemoryError with a null message makes contains throw, and that case lands
            // here and returns true.
            return true;
         }

         return false;
      }
   }

   /**
    * Mutable pair of indexes used by the range finders. A start of -1 means no run is open, and
    * end is exclusive.
    */
   public static class FrameRange {
      public int start;
      public int end;

      public FrameRange(int start, int end) {
         this.start = start;
         this.end = end;
      }

      /**
       * Writes start and end under decoded keys. A failing put is ignored, so the returned object
       * may be incomplete.
       */
      public JSONObject toJson() {
         JSONObject json = new JSONObject();

         try {
            json.put(ReflectHelper.decodeString(""), this.start);
            json.put(ReflectHelper.decodeString(""), this.end);
         } catch (Throwable ignored) {
         }

         return json;
      }
   }
}
