/*
 * Turns crash directories into upload-ready records and provides the file helpers they need.
 * readCrashLog parses a plain-text crash log into a keyed CrashData. loadCrashLog adds the JSON
 * from indexed side files and a device header to that result, and buildCrashReport wraps it in a
 * CrashInfo with a transport source. The remaining static helpers read lines with an optional
 * character offset, write JSON and Properties files, copy, zip and delete recursively, and create
 * and probe a marker file locked through NativeImpl. No state is shared; several helpers swallow
 * or log failures, while the text readers, writeText and the zip helpers declare IOException.
 */
package com.ralnevan.insight.filestore;

import static strings.StringDecoder.decodeString;

import app.log.TextBuilders;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.config.CrashConfig;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.upload.CrashTransport;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashFileUtils {

    /**
     * Header lines before any marker are taken by position. After the first line with the stack
     * prefix, lines go to the simple stack. After the first line with the log prefix, they go to
     * logcat. A missing, unreadable or empty file falls back to a fixed cause text chosen by
     * isJavaCrash, with title and crashThread left null.
     */
    public static com.ralnevan.insight.entity.CrashData readCrashLog(File file, boolean isJavaCrash) {
        com.ralnevan.insight.entity.CrashData data = new com.ralnevan.insight.entity.CrashData();
        String title;
        String cause;
        String crashThread;
        if (file.exists()) {
            String tileString = null;
            try {
                // Lines are joined with "\n" so the split below recovers them. An IOException
                // leaves tileString null, which takes the empty-file branch.
                tileString = readTextByPath(file.getAbsolutePath(), "\n");
            } catch (IOException e) {
            }
            if (!TextUtils.isEmpty(tileString)) {
                String[] logs = tileString.split("\n");
                List<String> logArray = new ArrayList<>();
                StringBuilder simpleStack = new StringBuilder();
                StringBuilder logcat = new StringBuilder();
                boolean hasSimpleStack = false;
                boolean hasLog = false;
                for (String log : logs) {
                    // Each marker switches on only once and its own line is dropped. A later line
                    // with the same prefix is kept as ordinary content of the current section.
                    if (!hasSimpleStack && log.startsWith(decodeString(""))) {
                        hasSimpleStack = true;
                    } else if (!hasLog && log.startsWith(decodeString(""))) {
                        hasLog = true;
                    } else if (hasLog) {
                        // This test comes before the hasSimpleStack test, so once the log marker
                        // is seen, every later line goes to logcat even if a stack section was
                        // open.
                        logcat.append(log).append("\n");
                    } else if (hasSimpleStack) {
                        simpleStack.append(log).append("\n");
                    } else {
                        logArray.add(log);
                    }
                }
                // Positions are fixed. With exactly three header lines, title, processName and
                // message are set and crashThread stays null.
                title = logArray.size() >= 1 ? logArray.get(0) : null;
                String processName = logArray.size() >= 2 ? logArray.get(1) : null;
                String message = logArray.size() >= 3 ? logArray.get(2) : null;
                crashThread = logArray.size() >= 4 ? logArray.get(3) : null;
                // Cause priority: the collected stack, then the message plus a suffix chosen by
                // isJavaCrash, then the process name plus that suffix, then a fixed text.
                if (hasSimpleStack && simpleStack.length() > 0) {
                    cause = simpleStack.toString();
                } else {
                    if (message != null) {
                        cause = TextBuilders.newBuilder(message).append(decodeString("")).append(!isJavaCrash ? decodeString("") : decodeString("")).toString();
                    } else if (processName != null) {
                        cause = TextBuilders.newBuilder(processName).append(decodeString("")).append(!isJavaCrash ? decodeString("") : decodeString("")).toString();
                    } else if (isJavaCrash) {
                        cause = decodeString("");
                    } else {
                        cause = decodeString("");
                    }
                }
                // Logcat is appended after a decoded separator, whichever branch produced cause.
                if (hasLog && logcat.length() > 0) {
                    cause = TextBuilders.newBuilder(cause).append(decodeString("")).append(logcat).toString();
                }
            } else {
                cause =
                        (!isJavaCrash) ? decodeString("") : decodeString("");
                title = null;
                crashThread = null;
            }
        } else {
            cause =
                    (!isJavaCrash) ? decodeString("") : decodeString("");
            title = null;
            crashThread = null;
        }
        // title and crashThread may be null here; the keys are decoded strings.
        data.put(decodeString(""), cause);
        data.put(decodeString(""), title);
        data.put(decodeString(""), crashThread);
        data.put(decodeString(""), isJavaCrash);
        return data;
    }

    /**
     * crashTime is the directory name after its last underscore. For "crash_12345" it is "12345";
     * with no underscore, lastIndexOf gives -1 and the whole name is used. If the header lacks its
     * id key, an id is composed from the app id, crashTime and CrashType.LAUNCH.
     */
    public static com.ralnevan.insight.entity.CrashInfo buildCrashReport(File crashDir, CrashType crashType) {
        com.ralnevan.insight.entity.CrashData crashData = loadCrashLog(crashDir);
        String crashTime = crashDir.getName().substring(crashDir.getName().lastIndexOf('_') + 1);
        JSONObject header = crashData.getJson().optJSONObject(decodeString(""));
        if (header.optString(decodeString(""), null) == null) {
            try {
                header.put(decodeString(""),
                        decodeString("") + AppHolder.getCommonParams().getAppId() + decodeString("") + crashTime + decodeString("") + CrashType.LAUNCH);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        com.ralnevan.insight.entity.CrashInfo info = new com.ralnevan.insight.entity.CrashInfo();
        // LAUNCH gets the launch source; every other type gets the crash source.
        info.setSource(crashType == CrashType.LAUNCH ? CrashTransport.getLaunchSource() : CrashTransport.getCrashSource());
        info.setData(crashData.getJson());
        info.setExtra(CrashTransport.getExtra());
        return info;
    }

    /**
     * An offset of -1 means reading from the start of the file.
     */
    public static String readText(File file, String lineSeparator) throws IOException {
        return readTextFromOffset(file, lineSeparator, -1);
    }

    /**
     * A positive offset skips that many characters, not bytes, and then discards the rest of that
     * line, so reading resumes at the next whole line. Offset 5 into "abcdefgh\nxyz" yields "xyz".
     * Zero or a negative offset reads everything.
     */
    public static String readTextFromOffset(File file, String lineSeparator, long offset) throws IOException {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            if (offset > 0) {
                reader.skip(offset);
                reader.readLine();
            }
            String line;
            while ((line = reader.readLine()) != null) {
                // The separator is added only once text is non-empty, so leading empty lines
                // vanish: "\nabc" with "\n" returns "abc". A null separator concatenates the lines
                // directly.
                if (text.length() != 0 && lineSeparator != null) {
                    //skip last "\n"
                    text.append(lineSeparator);
                }
                text.append(line);
            }
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return text.toString();
    }

    /**
     * Creates the directory if needed and overwrites the file with one object of four decoded
     * keys, storing null data as "". The absolute path is returned whether or not the write
     * worked, since writeJsonObject swallows its errors.
     */
    public static String saveJsonRecord(File dir, String fileName,
                                        String version,
                                        JSONObject header,
                                        String data,
                                        boolean isJava) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        JSONObject json = new JSONObject();
        try {
            json.put(decodeString(""), version);
            json.put(decodeString(""), header);
            json.put(decodeString(""), data == null ? "" : data);
            json.put(decodeString(""), isJava);
            writeJsonObject(file, json, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    public static String saveJsonRecordWithoutExtra(File dir, String fileName,
                                                    String version,
                                                    JSONObject header,
                                                    boolean isJava) {

        // Passing null data makes the stored value an empty string.
        return saveJsonRecord(dir, fileName, version, header, null, isJava);
    }

    public static String readFileText(File file) throws IOException {
        return readText(file, "\n");
    }

    public static String readTextByPathLines(String path) throws IOException {
        return readTextByPath(path, "\n");
    }

    /**
     * A null or empty path returns null instead of throwing; parseCrashReport checks for that
     * null.
     */
    public static String readTextByPath(String path, String lineSeparator) throws IOException {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        return readText(file, lineSeparator);
    }

    /**
     * Uses the same offset rule as readTextFromOffset and stores one array element per line,
     * without the line terminator.
     */
    public static JSONArray readLinesAsJsonArray(@NonNull File file, long offset) throws IOException {
        JSONArray arr = new JSONArray();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            if (offset > 0) {
                reader.skip(offset);
                reader.readLine();
            }
            String line;
            while ((line = reader.readLine()) != null) {
                arr.put(line);
            }
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return arr;
    }

    /**
     * Returns null for a blank path; otherwise reads the whole file.
     */
    public static JSONArray readLinesAsJsonArrayByPath(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        return readLinesAsJsonArray(file, -1);
    }

    /**
     * Creates the destination's parent directories and copies in 8 KB chunks. Null arguments
     * return silently. Any exception is printed and swallowed, so the caller gets no signal and a
     * partly written destination may remain.
     */
    public static void copyFile(File srcFile, File distFile) {
        if (srcFile == null || distFile == null) {
            return;
        }
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            distFile.getParentFile().mkdirs();
            input = new FileInputStream(srcFile);
            output = new FileOutputStream(distFile);
            int len;
            byte[] buf = new byte[8192];
            while ((len = input.read(buf)) > 0) {
                output.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(input);
            IoUtils.closeQuietly(output);
        }
    }

    /**
     * Null or empty text returns before anything is created. Otherwise getBytes uses the platform
     * default charset, and append selects appending versus truncating.
     */
    public static void writeText(@NonNull File file, @NonNull String text, boolean append) throws IOException {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        file.getParentFile().mkdirs();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, append);
            byte[] b = text.getBytes();
            fileOutputStream.write(b);
            fileOutputStream.flush();
        } finally {
            IoUtils.closeQuietly(fileOutputStream);
        }
    }

    /**
     * A null or empty map leaves the file untouched. Otherwise the file is truncated and rewritten
     * with every entry under a decoded comment line. Values must be non-null, because Properties
     * rejects null with a NullPointerException that only IOException handling here does not catch.
     */
    @Nullable
    public static void writeProperties(File sinkFile, Map<String, String> confData) {
        if (confData == null || confData.isEmpty()) {
            return;
        }
        FileOutputStream fos = null;
        try {
            Properties prop = new Properties();
            fos = new FileOutputStream(sinkFile);
            String property = null;
            for (Map.Entry<String, String> next : confData.entrySet()) {
                property = next.getKey();
                prop.setProperty(property, next.getValue());
            }
            prop.store(fos, decodeString(""));
        } catch (IOException e) {
            ThrowableLogger.debugThrowable(e);
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }

    /**
     * Returns null on any IOException, including a missing file. An empty file gives an empty map,
     * and every string-keyed property is copied into a new HashMap.
     */
    @Nullable
    public static Map<String, String> readProperties(File sinkFile) {
        FileInputStream fis = null;
        try {
            Properties prop = new Properties();
            fis = new FileInputStream(sinkFile);
            prop.load(fis);
            Set<String> namePair = prop.stringPropertyNames();
            Map<String, String> ret = new HashMap<>();
            for (String name : namePair) {
                ret.put(name, prop.getProperty(name));
            }
            return ret;
        } catch (IOException e) {
            ThrowableLogger.debugThrowable(e);
        } finally {
            IoUtils.closeQuietly(fis);
        }
        return null;
    }

    /**
     * Parent directories are created before the writer opens. Any Throwable from opening or
     * serializing is dropped silently and the writer is still closed.
     */
    public static void writeJsonArray(@NonNull File file, @NonNull JSONArray jsonArray, boolean append) {
        if (jsonArray == null) {
            return;
        }
        file.getParentFile().mkdirs();
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            JsonWriter.write(jsonArray, writer);
        } catch (Throwable e) {
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    /**
     * Behaves like writeJsonArray for a single object: failures are silently dropped after the
     * parent directories are made.
     */
    public static void writeJsonObject(@NonNull File file, @NonNull JSONObject jsonObject, boolean append) {
        if (jsonObject == null) {
            return;
        }
        file.getParentFile().mkdirs();
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            JsonWriter.write(jsonObject, writer);
        } catch (Throwable e) {
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    /**
     * On failure, the exception text and its localized message are written into the caller's
     * jsonObject under decoded keys, so a caller reusing the object sees them. The exception is
     * also reported to ErrorLogger.
     */
    public static void writeJsonObjectWithError(@NonNull File file, @NonNull JSONObject jsonObject, boolean append) {
        if (jsonObject == null) {
            return;
        }
        file.getParentFile().mkdirs();
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            JsonWriter.write(jsonObject, writer);
        } catch (Throwable e) {
            try {
                jsonObject.put(decodeString(""), e.toString());
                com.ralnevan.insight.entity.CrashData.putField(jsonObject,
                        decodeString(""),
                        decodeString(""),
                        e.getLocalizedMessage());
            } catch (JSONException ignored) {
            }
            ErrorLogger.getInstance().logException(decodeString(""), e);
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    /**
     * The first entry uses a decoded name, and each source is then added through addFilesToZip.
     * Closing the ZipOutputStream also closes the caller's os.
     */
    public static void zipFiles(OutputStream os, File... srcFile) throws IOException {
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(os);
            zos.putNextEntry(new ZipEntry(decodeString("")));
            for (File file : srcFile) {
                addFilesToZip(zos, file);
            }
        } finally {
            IoUtils.closeQuietly(zos);
        }
    }

    /**
     * The source is rooted at an empty entry name, so a directory's children keep their own names
     * without a prefix.
     */
    public static void zipFile(String srcFilePath, String destZipFilePath) throws IOException {
        zipFileToPath(destZipFilePath, new File(srcFilePath));
    }

    /**
     * Parent directories of the destination are created first, because FileOutputStream fails when
     * they are missing.
     */
    private static void zipFileToPath(String destZipFilePath, File srcFilePath) throws IOException {
        ZipOutputStream zos = null;
        try {
            new File(destZipFilePath).getParentFile().mkdirs();
            zos = new ZipOutputStream(new FileOutputStream(destZipFilePath));
            addEntryToZip(zos, srcFilePath, "");
        } finally {
            IoUtils.closeQuietly(zos);
        }
    }

    /**
     * A directory contributes each child under that child's own name, one level down; deeper
     * levels are prefixed by addEntryToZip. A plain file is added under its name. A missing source
     * or a null listing adds nothing.
     */
    private static void addFilesToZip(ZipOutputStream zos, File srcFile) throws IOException {
        if (null == srcFile || !srcFile.exists()) {
            return;
        }
        File[] files;
        if (srcFile.isDirectory()) {
            files = srcFile.listFiles();
        } else {
            files = new File[]{srcFile};
        }
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            addEntryToZip(zos, files[i], files[i].getName());
        }
    }

    /**
     * Directories first write an entry of their name plus a decoded suffix, then recurse with that
     * prefix. A child "a.txt" of "logs" becomes "logs", the suffix, then "a.txt". Files are
     * streamed in 4 KB chunks into the entry opened just before.
     */
    private static void addEntryToZip(ZipOutputStream zos, File srcFile, String zipEntryName) throws IOException {
        if (null == srcFile || !srcFile.exists()) {
            return;
        }
        // 如果是目录
        if (srcFile.isDirectory()) {
            final File[] files = srcFile.listFiles();
            if (files == null) {
                return;
            }
            zos.putNextEntry(new ZipEntry(TextBuilders.appendDecoded("", TextBuilders.newBuilder(zipEntryName))));
            // An empty root name stays empty, so the root's children become top-level entries.
            zipEntryName = zipEntryName.length() == 0 ? "" : TextBuilders.appendDecoded("", TextBuilders.newBuilder(zipEntryName));
            for (int i = 0; i < files.length; i++) {
                addEntryToZip(zos, files[i], TextBuilders.newBuilder(zipEntryName).append(files[i].getName()).toString());
            }
        } else {
            zos.putNextEntry(new ZipEntry(zipEntryName));
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(srcFile);
                byte[] bytes = new byte[4096];
                int read;
                while (-1 != (read = fis.read(bytes))) {
                    zos.write(bytes, 0, read);
                }
            } finally {
                IoUtils.closeQuietly(fis);
            }
        }
    }

    /**
     * All four checks must pass; a null directory is simply inaccessible.
     */
    public static boolean isAccessible(File dir) {
        return dir != null && dir.exists() && dir.canRead() && dir.canWrite();
    }

    /**
     * A missing path counts as success, while an unwritable root fails at once without touching
     * its children. Inside a directory, unwritable files are skipped and mark failure, but the
     * remaining entries are still tried. The directory itself is deleted last, which fails if
     * anything is left.
     */
    public static boolean deleteRecursively(@NonNull File source) {
        if (!source.exists()) {
            return true;
        }
        if (!source.canWrite()) {
            return false;
        }
        boolean success = true;
        if (source.isFile()) {
            // The &= keeps any earlier failure, so the result is true only if every delete
            // succeeded.
            success &= source.delete();
        } else if (source.isDirectory()) {

            File[] files = source.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isFile()) {
                    if (!files[i].canWrite()) {
                        success = false;
                        continue;
                    }
                    success &= files[i].delete();
                } else {
                    success &= deleteRecursively(files[i]);
                }
            }

            success &= source.delete();
        }
        return success;
    }

    /**
     * A blank path returns false, unlike a missing file, which deleteRecursively treats as
     * success.
     */
    public static boolean deleteFileByPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File f = new File(path);
        return deleteRecursively(f);
    }

    /**
     * A null array counts as empty.
     */
    public static boolean isEmptyArray(JSONArray lines) {
        return lines == null || lines.length() == 0;
    }

    /**
     * The delimiter is a regular expression for String.split, and trailing empty pieces are
     * dropped. "a,,b," with "," gives ["a","","b"], and "" gives [""]. A null argument returns an
     * empty array rather than null.
     */
    public static JSONArray splitToJsonArray(String s, String delimiter) {
        JSONArray ret = new JSONArray();
        if (s == null || delimiter == null) {
            return ret;
        }
        String[] cols = s.split(delimiter);
        for (String str : cols) {
            ret.put(str);
        }
        return ret;
    }

    /**
     * The Java flag comes from whether the directory name contains a decoded token. JSON from
     * indexed side files is then merged in, and a decoded flag records whether any of them parsed.
     * Finally a header built from the context and a long read from the merged JSON (0 if absent)
     * is set or merged in.
     */
    public static com.ralnevan.insight.entity.CrashData loadCrashLog(File logPath) {
        com.ralnevan.insight.entity.CrashData info = CrashFileUtils.readCrashLog(new File(logPath, decodeString("")), logPath.getName().contains(decodeString("")));
        boolean hasTerminationLog = false;
        for (int i = 0; i < CrashConfig.getLogFileCount(); i++) {
            // Names are a decoded prefix plus the index; i = 2 gives the prefix followed by "2".
            // Indexes run from 0 below CrashConfig.getLogFileCount().
            File crashTermination = PathUtils.getChildFileNamed(logPath, decodeString("") + i);
            if (crashTermination.exists()) {
                try {
                    String log = CrashFileUtils.readTextByPathLines(crashTermination.getAbsolutePath());
                    // Files are merged in index order. An unreadable or malformed file is skipped
                    // and does not set hasTerminationLog.
                    info.merge(new JSONObject(log));
                    hasTerminationLog = true;
                } catch (Throwable e) {
                }
            }
        }
        info.put(decodeString(""),
                decodeString(hasTerminationLog ? "" : ""));

        JSONObject header = info.getJson().optJSONObject(decodeString(""));
        JSONObject mainHeader = Header.createHeader(AppHolder.getContext(), info.getJson().optLong(decodeString(""), 0)).toJson();
        // A missing header gets mainHeader directly; an existing one is combined with it through
        // JsonUtils.mergeJson.
        if (header == null) {
            info.setHeader(mainHeader);
        } else {
            JsonUtils.mergeJson(header, mainHeader);
        }
        return info;
    }

    /**
     * 加载简略信息实体
     */
    public static com.ralnevan.insight.entity.CrashInfo parseCrashReport(String path) {
        // Any Throwable, including malformed JSON, returns null, as does a blank path. A missing
        // validity key reads as false.
        try {
            String fileContent = readTextByPathLines(path);
            if (fileContent == null) {
                return null;
            }
            JSONObject data = new JSONObject(fileContent);
            com.ralnevan.insight.entity.CrashInfo info = new com.ralnevan.insight.entity.CrashInfo();
            info.setSource(data.optString(decodeString("")));
            info.setData(data.optJSONObject(decodeString("")));
            info.setSummary(data.optString(decodeString("")));
            info.setValid(data.optBoolean(decodeString(""), false));
            return info;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Only IOException and JSONException are caught; they are printed and null is returned. Logs
     * are set only when the array key is present, so without it the entity's logs are never
     * assigned.
     */
    public static com.ralnevan.insight.entity.CrashInfo parseCrashEntity(String path) {
        try {
            String jsonContent = readTextByPathLines(path);
            JSONObject data = new JSONObject(jsonContent);
            com.ralnevan.insight.entity.CrashInfo entity = new com.ralnevan.insight.entity.CrashInfo();
            entity.setStack(data.optString(decodeString("")));
            entity.setName(data.optString(decodeString("")));
            entity.setPath(data.optString(decodeString("")));
            ArrayList<String> logs = new ArrayList<>();
            JSONArray logArray = data.optJSONArray(decodeString(""));
            if (logArray != null) {
                for (int j = 0; j < logArray.length(); j++) {
                    logs.add(logArray.getString(j));
                }
                entity.setLogs(logs);
            }
            return entity;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Creates an empty marker file in the directory and then passes its path to
     * NativeImpl.tryLockFile, whose result is not used here. Any failure is reported to
     * ErrorLogger.
     */
    public static void createNativeMarker(File nativeCrashDir) {
        File nativeMarker = new File(nativeCrashDir, decodeString(""));
        try {
            nativeMarker.createNewFile();
            NativeImpl.tryLockFile(nativeMarker.getAbsolutePath());
        } catch (Throwable t) {
            ErrorLogger.getInstance().logException(decodeString(""), t);
        }
    }

    public static boolean checkNativeCrash(File markerFile) {
        // Accepts either the marker itself or its directory. Any path that is not a regular file,
        // including a nonexistent one, is resolved to the decoded child name.
        if (!markerFile.isFile()) {
            markerFile = new File(markerFile, decodeString(""));
        }

        if (!markerFile.exists()) {
            return false;
        }

        try {
            // Only the sign of the result is used. A positive value is handed to unlockFile and
            // reported as false, a negative value reports true, and zero or an exception falls
            // through to false.
            int pid = NativeImpl.tryLockFile(markerFile.getAbsolutePath());
            if (pid > 0) {
                NativeImpl.unlockFile(pid);
                return false;
            } else if (pid < 0) {
                return true;
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().logException(decodeString(""), t);
        }

        return false;
    }
}
