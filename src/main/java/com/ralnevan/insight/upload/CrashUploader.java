/*
 * Scans crash artefacts left on disk by earlier runs, groups them by session, and uploads or
 * discards them. A flushing call to sendReports runs initAndSend, which loads native session
 * folders, collects Java crash folders, wipes the log root and collects native crash folders, then
 * sends at once whatever landed in the placeholder currentSession. Groups stored in sessionMap
 * wait for scheduleUpload, which re-posts itself every 5 s until its network and startup checks
 * pass, then doUpload sends native and then Java reports for every group and calls release.
 * release sets finished and clears sessionMap, so any runnable still queued returns without work.
 */
package com.ralnevan.insight.upload;

import app.logging.LogUtils;
import app.strings.ReflectHelper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.anr.AnrFileHandler;
import com.ralnevan.insight.cache.FileCleaner;
import com.ralnevan.insight.crash.JavaCrashHandler;
import com.ralnevan.insight.database.UploadDispatcher;
import com.ralnevan.insight.database.model.EventRecord;
import com.ralnevan.insight.device.DeviceUuid;
import com.ralnevan.insight.entity.CommonInfo;
import com.ralnevan.insight.entity.CrashData;
import com.ralnevan.insight.entity.CrashInfo;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.ReportWriter;
import com.ralnevan.insight.filestore.ContextInfo;
import com.ralnevan.insight.filestore.CrashFileUtils;
import com.ralnevan.insight.filestore.JsonUtils;
import com.ralnevan.insight.filestore.JsonUtils2;
import com.ralnevan.insight.filestore.MemoryInfoCollector;
import com.ralnevan.insight.filestore.NetworkUtils;
import com.ralnevan.insight.filestore.PathUtils;
import com.ralnevan.insight.nativecrash.NativeCrashFile;
import com.ralnevan.insight.nativecrash.NativeCrashReader;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.Codec;
import com.ralnevan.insight.runtime.CrashController;
import com.ralnevan.insight.runtime.LocalStore;
import com.ralnevan.insight.runtime.RuntimeConfig;
import com.ralnevan.insight.runtime.RuntimeInfo;
import com.ralnevan.insight.runtime.Scheduler;
import com.ralnevan.insight.runtime.UploadFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashUploader {
    public List<File> javaFiles = new ArrayList<>();
    public List<File> nativeFiles = new ArrayList<>();
    /**
     * Placeholder group that exists only while initAndSend runs; it collects Java files whose
     * names cannot be parsed into a session, and its being non-null also stops a second scan from
     * starting.
     */
    private SessionGroup currentSession;
    /**
     * Maps session name to its group; built in initAndSend, set to null by release, and doUpload
     * does nothing while it is null.
     */
    private HashMap<String, SessionGroup> sessionMap;
    private Context context;
    /**
     * Cached tri-state: -1 not yet computed, 0 native handling off, 1 on; checkNativeSupport fills
     * it once.
     */
    private int nativeSupport = -1;
    /**
     * Volatile because it is read from runnables run by Scheduler as well as from the caller's
     * thread.
     */
    private volatile boolean finished = false;

    /**
     * Re-enters scheduleUpload, so a delayed attempt runs the network and startup-window checks
     * again before uploading.
     */
    private Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            scheduleUpload();
        }
    };

    /**
     * Calls doUpload directly and so skips the startup-window check in scheduleUpload; doUpload
     * still releases when there is no network.
     */
    private Runnable delayedUploadRunnable = new Runnable() {
        @Override
        public void run() {
            doUpload();
        }
    };

    private static volatile CrashUploader instance;

    /**
     * Double-checked locking: the volatile field ensures other threads see a fully built instance,
     * and the lock ensures only one is created.
     */
    public static CrashUploader getInstance() {
        if (instance == null) {
            synchronized (CrashUploader.class) {
                if (instance == null) {
                    instance = new CrashUploader(AppHolder.getContext());
                }
            }
        }


        return instance;
    }

    private CrashUploader(Context context) {
        this.context = context;
    }

    /**
     * One crash file or folder queued for sending; timestamp and processStartTime stay -1 unless
     * parsed from the file name, and crashType is null for files whose kind is unknown.
     */
    public static class PendingFile {
        public File file;
        public long timestamp = -1;
        public long processStartTime = -1;
        @Nullable
        public CrashType crashType;
        public String name;

        public PendingFile(File file, long timestamp, @Nullable CrashType crashType) {
            this.file = file;
            this.timestamp = timestamp;
            this.crashType = crashType;
            this.name = file.getName();
        }

        public PendingFile(File file, @Nullable CrashType crashType) {
            this.file = file;
            this.crashType = crashType;
            this.name = file.getName();
        }
    }

    /**
     * Files from one session. latestFile is the typed non-ANR Java file with the smallest
     * timestamp, selectedFile is the one report sent unmarked in non-flush mode, selected records
     * that a native file has taken that role, and nativeCount is the entry count read by
     * NativeCrashReader.
     */
    public static class SessionGroup {
        public String sessionName;
        public List<PendingFile> javaFiles = new ArrayList<>();
        public List<PendingFile> nativeFiles = new ArrayList<>();
        public boolean selected = false;
        public PendingFile latestFile;
        public PendingFile selectedFile;
        public int nativeCount = 0;

        public SessionGroup(String sessionName) {
            this.sessionName = sessionName;
        }
    }

    /**
     * The scan order matters: native session folders are read before crash folders, so nativeCount
     * is known when Java reports are built, and native files are sent before Java files so
     * selectedFile is settled first.
     */
    private void initAndSend() {
        if (currentSession != null)
            return;
        currentSession = new SessionGroup(ReflectHelper.decodeString(""));
        sessionMap = new HashMap<>();
        /*扫描所有session*/
        loadNativeSessions(sessionMap);
        /* 扫描crash文件目录 */
        collectCrashDirs(sessionMap, currentSession);
        /* 删除log数据 */
        cleanTempDir(sessionMap, currentSession);
        /*扫描native crash 文件*/
        collectNativeDirs(sessionMap, currentSession);
        // Unparseable files are sent at once with flush set and no filter; the scanners here add
        // only Java files to the placeholder, so the native call just copies latestFile into
        // selectedFile.
        sendNativeReports(currentSession, true, null);
        sendJavaReports(currentSession, true, null);
        // Cleared so that a later sendReports call can scan again.
        currentSession = null;

        // An empty map means nothing waits for a session upload, so release now; otherwise start
        // the gated upload.
        if (sessionMap.isEmpty()) {
            release();
        } else {
            scheduleUpload();
        }
    }

    /**
     * 删除log数据
     */
    private void cleanTempDir(HashMap<String, SessionGroup> map, SessionGroup currentSession) {
        // Removes the whole log root tree on every scan, regardless of the groups passed in.
        CrashFileUtils.deleteRecursively(PathUtils.getLogRootDir(context));
    }

    /**
     * 收集存储的crash文件
     */
    private void collectCrashDirs(HashMap<String, SessionGroup> sessionMap, SessionGroup currentSession) {
        // listFiles returns null when the folder is missing or cannot be read, and then nothing is
        // collected.
        File[] files = PathUtils.getFilesRootDir(context).listFiles();
        if (files == null) {
            return;
        }

        // Reverse natural File order sorts by path descending; for names with same-length numeric
        // prefixes, the higher number comes first.
        Arrays.sort(files, Collections.<File>reverseOrder());

        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            try {
                final String absolutePath = file.getAbsolutePath();

                // A path already held by UploadDispatcher was uploaded before but could not be
                // deleted (see the record added in sendJavaReports), so it is deleted now instead
                // of being sent twice.
                if (UploadDispatcher.getInstance().hasRecord(absolutePath)) {
                    CrashFileUtils.deleteRecursively(file);
                    continue;
                }

                // Native crash folders and names carrying a custom key stay on disk untouched;
                // loose plain files at this level are deleted, so only folders reach
                // parseSessionFile.
                if (CrashFileUtils.checkNativeCrash(file)) {
                    continue;
                }
                if (JavaCrashHandler.getInstance().hasCustomKey(file.getName())) {
                    continue;
                }
                if (file.isFile()) {
                    CrashFileUtils.deleteRecursively(file);
                    continue;
                }

                parseSessionFile(sessionMap, currentSession, file, file.getName());

            } catch (Throwable e) {
                ErrorLogger.getInstance().reportError(ReflectHelper.decodeString(""), e);
            }
        }

    }

    /**
     * Names with the expected suffix are split into at least five fields: field 0 is the crash
     * timestamp, 1 the kind, 2 the session id and 4 the process start time. Fewer fields or
     * non-numeric times send the file to the placeholder group with a null type, and names with
     * any other suffix are deleted.
     */
    private void parseSessionFile(HashMap<String, SessionGroup> sessionMap, SessionGroup currentSession, File file, String fileName) {
        long timeStamp;
        CrashType crashType = null;
        if (fileName.endsWith(ReflectHelper.decodeString(""))) {
            String[] splitArray = fileName.split(ReflectHelper.decodeString(""));
            if (splitArray.length < 5) {
                currentSession.javaFiles.add(new CrashUploader.PendingFile(file, null));
                return;
            }

            long startTime;
            try {
                timeStamp = Long.parseLong(splitArray[0]);
                startTime = Long.parseLong(splitArray[4]);
            } catch (Throwable e) {
                currentSession.javaFiles.add(new CrashUploader.PendingFile(file, null));
                ErrorLogger.getInstance().reportError(ReflectHelper.decodeString(""), new RuntimeException(LogUtils.appendThree("", new StringBuilder(), fileName)));
                return;
            }

            String sessionId = splitArray[2];

            String crashKind = splitArray[1];
            // Three kinds map to LAUNCH, JAVA and ANR; any other kind leaves crashType null, but
            // the file still joins its session group.
            if (crashKind.equals(ReflectHelper.decodeString(""))) {
                crashType = CrashType.LAUNCH;
            } else if (crashKind.equals(ReflectHelper.decodeString(""))) {
                crashType = CrashType.JAVA;
            } else if (crashKind.equals(ReflectHelper.decodeString(""))) {
                crashType = CrashType.ANR;
            }

            SessionGroup sessionGroup = sessionMap.get(sessionId);
            if (sessionGroup == null) {
                sessionGroup = new CrashUploader.SessionGroup(sessionId);
                sessionMap.put(sessionId, sessionGroup);
            }

            PendingFile javaFile = new CrashUploader.PendingFile(file, timeStamp, crashType);
            javaFile.processStartTime = startTime;

            // Keeps the smallest timestamp among typed, non-ANR files whose name lacks the marker;
            // for example, files stamped 200, then 150, then 180 leave latestFile at 150.
            if ((sessionGroup.latestFile == null || sessionGroup.latestFile.timestamp > javaFile.timestamp) && crashType != null && crashType != CrashType.ANR && !fileName.contains(ReflectHelper.decodeString(""))) {
                sessionGroup.latestFile = javaFile;
            }

            sessionGroup.javaFiles.add(javaFile);

        } else {
            CrashFileUtils.deleteRecursively(file);
        }
    }

    /**
     * 扫描native crash文件夹
     */
    private void collectNativeDirs(HashMap<String, SessionGroup> sessionMap, SessionGroup currentSession) {
        // Only the first five entries of the listing are looked at; later entries are neither
        // queued nor deleted in this pass. Matching folders become NATIVE files in their session
        // group, and any other entry, or one that throws, is deleted.
        File[] files = PathUtils.getOrCreateCacheDir(context).listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            if (i >= 5) return;
            final File file = files[i];
            try {
                if (file.isDirectory() && file.getName().endsWith(ReflectHelper.decodeString(""))) {
                    final String sessionId = file.getName();

                    SessionGroup sessionGroup = sessionMap.get(sessionId);
                    if (sessionGroup == null) {
                        sessionGroup = new CrashUploader.SessionGroup(sessionId);
                        sessionMap.put(sessionId, sessionGroup);
                    }

                    sessionGroup.nativeFiles.add(new CrashUploader.PendingFile(file, CrashType.NATIVE));

                } else {
                    CrashFileUtils.deleteRecursively(file);
                }
            } catch (Throwable e) {
                ErrorLogger.getInstance().reportError(ReflectHelper.decodeString(""), e);
                CrashFileUtils.deleteRecursively(file);
            }

        }
    }

    /**
     * Same five-entry cap as collectNativeDirs. For each matching session folder,
     * NativeCrashReader reads entries from its session and upload folders; the count is stored for
     * the Java reports, and a non-empty result is written to the archive folder, where a write
     * failure is ignored.
     */
    private void loadNativeSessions(HashMap<String, SessionGroup> sessionMap) {
        File nativeRoot = PathUtils.getNativeRootDir(context);
        File[] sessionDirs = nativeRoot.listFiles();
        if (sessionDirs == null || sessionDirs.length == 0) {
            return;
        }

        for (int i = 0; i < sessionDirs.length; i++) {
            if (i >= 5) return;
            File sessionDir = sessionDirs[i];
            try {
                if (sessionDir.isDirectory() && (sessionDir.getName().endsWith(ReflectHelper.decodeString("")))) {
                    String sessionId = sessionDir.getName();
                    SessionGroup sessionGroup = sessionMap.get(sessionId);
                    if (sessionGroup == null) {
                        sessionGroup = new CrashUploader.SessionGroup(sessionId);
                        sessionMap.put(sessionId, sessionGroup);
                    }
                    final JSONArray files = NativeCrashReader
                            .read(PathUtils.getSessionDir(sessionDir), PathUtils.getUploadDir(sessionDir));
                    // A folder that yields zero entries still gets a group, with nativeCount 0.
                    sessionGroup.nativeCount = files.length();
                    if (sessionGroup.nativeCount > 0) {
                        try {
                            File archiveFile = PathUtils.getArchiveDir(sessionDir);
                            CrashFileUtils.writeJsonArray(archiveFile, files, false);

                        } catch (Throwable e) {
                        }
                    }
                } else {
                    CrashFileUtils.deleteRecursively(sessionDir);
                }

            } catch (Throwable e) {
                ErrorLogger.getInstance().reportError(ReflectHelper.decodeString(""), e);
                CrashFileUtils.deleteRecursively(sessionDir);
            }
        }
    }

    /**
     * 读取native报告，本地报告为空时重新解析
     */
    private JSONObject readNativeReport(NativeCrashFile crashFile) {
        // Uses the stored report when it has content; otherwise the folder must be valid, hold a
        // crash log and not be marked uploaded, or it is deleted and null is returned, before it
        // is parsed and a report rebuilt.
        JSONObject report = crashFile.readReport();
        if (report == null || report.length() == 0) {
            if (AppHolder.isDebug()) {
                crashFile.printDebugInfo();
            }
            if (!crashFile.isValid()) {
                crashFile.delete();
                return null;
            }
            if (!crashFile.hasCrashLog()) {
                crashFile.delete();
                return null;
            }
            if (crashFile.isUploaded()) {
                crashFile.delete();
                return null;
            }
            crashFile.parse();
            report = crashFile.buildReport();
        }
        return report;
    }

    /**
     * 上传native日志
     */
    private void sendNativeReports(SessionGroup sessionGroup, boolean flush, @Nullable UploadFilter filter) {

        // selectedFile starts as the group's latestFile. In non-flush mode, a native report claims
        // it when no Java candidate exists, or when it is older than that candidate and no native
        // file has claimed it yet; any other native report is marked with a copied header value
        // and the code 2010. For example, with latestFile at 150, a native report at 120 is
        // selected and one at 180 is marked.
        if (sessionGroup.nativeFiles.size() > 1 || !sessionGroup.nativeFiles.isEmpty()) {

            long timestamp;
            JSONObject nativeCrashInfo;
            // Checked once per group; without network the report is neither merged, saved nor
            // deleted, but the callback below still fires.
            boolean hasNet = NetworkUtils.isNetworkAvailable(context);
            sessionGroup.selectedFile = sessionGroup.latestFile;
            // A single NativeCrashFile is reused and reloaded for each folder.
            final NativeCrashFile file = new NativeCrashFile(context);
            for (final CrashUploader.PendingFile pendingFile : sessionGroup.nativeFiles) {
                final File nativeCrash = pendingFile.file;
                try {
                    file.load(nativeCrash);
                    nativeCrashInfo = readNativeReport(file);
                    // 如果本地没有报告日志
                    if (nativeCrashInfo == null || nativeCrashInfo.length() == 0) {
                        file.delete();
                        continue;
                    }

                    // drop it if no valid information
                    // 丢弃掉空的jni日志文件
                    if (nativeCrashInfo.length() == 0) {
                        continue;
                    }

                    if (!flush) {
                        timestamp = nativeCrashInfo.optLong(ReflectHelper.decodeString(""));
                        if (sessionGroup.selectedFile == null) {
                            sessionGroup.selectedFile = pendingFile;
                            // Set in both claiming branches, so at most one native file per group
                            // takes the selected slot.
                            sessionGroup.selected = true;
                            if (filter != null && !filter.accept(ReflectHelper.decodeString(""))) {
                                file.delete();
                                continue;
                            }
                        } else {
                            if (!sessionGroup.selected && timestamp < sessionGroup.selectedFile.timestamp) {
                                sessionGroup.selectedFile = pendingFile;
                                if (filter != null && !filter.accept(ReflectHelper.decodeString(""))) {
                                    file.delete();
                                    continue;
                                }

                                if (!hasPendingFile(nativeCrash)) {
                                    onFileSkipped(nativeCrash, sessionGroup);
                                }
                                sessionGroup.selected = true;
                            } else {
                                CrashData.putNested(nativeCrashInfo, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), String.valueOf(nativeCrashInfo.optJSONObject(ReflectHelper.decodeString("")).opt(ReflectHelper.decodeString(""))));
                                nativeCrashInfo.optJSONObject(ReflectHelper.decodeString("")).put(ReflectHelper.decodeString(""), 2010);
                            }
                        }
                    }
                    else if (filter != null) {
                        if (!filter.accept(ReflectHelper.decodeString(""))) {
                            file.delete();
                            continue;
                        }
                    }

                    // Tags the report with the session name and copies one of its own fields into
                    // a nested entry before it is sent.
                    CrashData.putNested(nativeCrashInfo, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), sessionGroup.sessionName);
                    CrashData.putNested(nativeCrashInfo, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), nativeCrashInfo.optString(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                    if (hasNet) {
                        final CrashCallback.CrashEvent event = new CrashCallback.CrashEvent(nativeCrashInfo, CrashType.NATIVE);
                        // When the event carries no pid, the current time in milliseconds is used
                        // as the logcat lookup key.
                        long pid = event.getPid();
                        if (pid == -1) {
                            pid = System.currentTimeMillis();
                        }

                        final JSONArray logcat = LocalStore.getInstance().getLogcat(pid);

                        // The merged report is written by CrashFileWriter into the session's files
                        // subfolder, which doUpload deletes after all groups are sent.
                        CommonInfo.merge(nativeCrashInfo, CommonInfo.build(event.getCrashStack(), event.getDetail(), logcat), new CommonInfo.Callback() {
                            @Override
                            public void onResult(JSONObject newReport) {
                                CrashFileWriter.getInstance().saveNative(newReport, nativeCrash, PathUtils.getFilesSubDir(context, sessionGroup.sessionName));
                            }
                        });
                        // When the folder cannot be deleted it is marked uploaded, so a later pass
                        // that has to rebuild its report drops it in readNativeReport.
                        if (!file.delete()) {
                            file.markUploaded();
                        }
                    }

                    CrashCallback.dispatch(CrashType.NATIVE, nativeCrashInfo);
                } catch (Throwable e) {
                    // Any failure reports the error and deletes this native folder, then goes on
                    // with the next one.
                    ErrorLogger.getInstance().reportError(ReflectHelper.decodeString(""), e);
                    CrashFileUtils.deleteRecursively(nativeCrash);
                }
            }
        }
        else {
            // With no native files, the Java pass chooses among Java files only, starting from
            // latestFile.
            sessionGroup.selectedFile = sessionGroup.latestFile;
        }
    }

    private void onFileSkipped(File file, SessionGroup sessionGroup) {
        return;
    }

    private boolean hasPendingFile(File file) {
        // Returns false when the folder cannot be listed, and true as soon as one non-empty child
        // name passes the suffix test.
        String[] filenames = file.list();
        if (filenames == null) {
            return false;
        }

        for (String filename : filenames) {
            if (!TextUtils.isEmpty(filename) && filename.endsWith("")) {
                return true;
            }
        }

        return false;
    }

    /**
     * For each Java file, a CrashInfo is built; files with no info, no JSON or no header object
     * are deleted. Untyped files are posted as they are. Typed ones need a readable common-info
     * JSON array, are marked unless selected or flushed, get session fields, are merged and posted
     * with attachments, and are then deleted or recorded.
     */
    private void sendJavaReports(SessionGroup sessionGroup, boolean flush, @Nullable UploadFilter filter) {
        if (sessionGroup.javaFiles.isEmpty())
            return;

        // sendNativeReports may already have set selectedFile to a native file; only an empty slot
        // falls back to latestFile.
        if (sessionGroup.selectedFile == null)
            sessionGroup.selectedFile = sessionGroup.latestFile;

        for (final CrashUploader.PendingFile pendingFile : sessionGroup.javaFiles) {
            try {
                File file = pendingFile.file;
                final CrashType crashType = pendingFile.crashType;
                final CrashInfo info = processCrashFile(file, crashType, sessionGroup.sessionName, pendingFile.timestamp, pendingFile.processStartTime);
                if (info == null) {
                    CrashFileUtils.deleteRecursively(file);
                    continue;
                }

                JSONObject crash = info.getJson();
                if (crash == null) {
                    CrashFileUtils.deleteRecursively(file);
                    continue;
                }

                JSONObject header = crash.optJSONObject(ReflectHelper.decodeString(""));
                if (header == null) {
                    CrashFileUtils.deleteRecursively(file);
                    continue;
                }

                // 没有类型的crash直接上传
                if (crashType == null && (new File(file, file.getName()).exists() || file.getName().split(ReflectHelper.decodeString("")).length < 5)) {
                    if (dispatch.postReport(info.getUrl(), crash.toString()).isSuccess()) {
                        CrashFileUtils.deleteRecursively(file);
                    }
                    continue;
                }

                final File commonInfoFile = CommonInfo.getFile(file);
                // Without the common-info file the report cannot be merged, so the folder is
                // dropped.
                if (!commonInfoFile.exists()) {
                    CrashFileUtils.deleteRecursively(file);
                    continue;
                }

                JSONArray log = null;
                try {
                    String jsonStr = CrashFileUtils.readFileText(commonInfoFile);
                    log = new JSONArray(jsonStr);
                } catch (Throwable e) {
                    continue;
                }

                // Launch reports are wrapped by processCrashFile in a one-element array, so their
                // event is that first element; every other type uses the report itself.
                final JSONObject latestEventAndState = crashType == CrashType.LAUNCH ? ((JSONArray) crash.opt(ReflectHelper.decodeString(""))).optJSONObject(0) : crash;
                // Flushed or selected files without the marker are sent as they are, unless the
                // filter rejects them, which deletes the folder. Every other file gets a copied
                // header value, a flag for whether its name has the marker, and the header code
                // 2010.
                if ((flush || sessionGroup.selectedFile == pendingFile) && !pendingFile.name.contains(ReflectHelper.decodeString(""))) {
                    if (filter != null && !filter.accept(latestEventAndState.optString(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")))) {
                        CrashFileUtils.deleteRecursively(pendingFile.file);
                        continue;
                    }
                } else {
                    try {
                        CrashData.putNested(latestEventAndState, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), String.valueOf(header.opt(ReflectHelper.decodeString(""))));
                        CrashData.putNested(latestEventAndState, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), String.valueOf(pendingFile.name.contains(ReflectHelper.decodeString(""))));

                        header.put(ReflectHelper.decodeString(""), 2010);
                    } catch (Throwable e) {
                        ErrorLogger.getInstance().reportError(ReflectHelper.decodeString(""), e);
                    }
                }

                CrashData.putNested(latestEventAndState, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), sessionGroup.sessionName);
                // nativeCount comes from loadNativeSessions, so every Java report shows how many
                // native entries its session held.
                CrashData.putNested(latestEventAndState, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), String.valueOf(sessionGroup.nativeCount));
                CrashData.putNested(latestEventAndState, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), latestEventAndState.optString(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));

                JsonUtils2.prepare(crash);

                final File crashDir = file;
                // The callback posts the merged report together with one file from the crash
                // folder and the session's files subfolder.
                CommonInfo.merge(crash, log, new CommonInfo.Callback() {
                    @Override
                    public void onResult(JSONObject newReport) {

                        dispatch.postWithFiles(info.getUrl(), newReport.toString(), new File(crashDir, ReflectHelper.decodeString("")), PathUtils.getFilesSubDir(context, sessionGroup.sessionName));
                    }
                });
                // When deletion fails, the path is recorded so that collectCrashDirs deletes it
                // next time instead of uploading it again.
                if (!CrashFileUtils.deleteRecursively(file)) {
                    UploadDispatcher.getInstance().addRecord(EventRecord.fromPath(file.getAbsolutePath()));
                }
                CrashCallback.dispatch(crashType, crash);

            } catch (Throwable e) {
                // Any failure reports the error and deletes this crash folder, then goes on with
                // the next file.
                ErrorLogger.getInstance().reportError(ReflectHelper.decodeString(""), e);
                CrashFileUtils.deleteRecursively(pendingFile.file);
            }
        }
    }

    private void deleteSessionDir(SessionGroup sessionGroup) {
        // Called only after both passes for all groups, because native merge callbacks write into
        // this folder and Java posts send it as an attachment.
        File dir = PathUtils.getFilesSubDir(context, sessionGroup.sessionName);
        CrashFileUtils.deleteRecursively(dir);

    }

    /**
     * A plain file is deleted and null is returned. A null type parses the inner report as it is,
     * and ANR reports are returned without enrichment. Other types get timestamps, header-derived
     * and session flags, device id, folder name, runtime info and a settings-time check, and
     * launch reports are wrapped in an outer object. A report with null JSON, or any exception,
     * deletes the folder, and whatever crashInfo was built so far is returned.
     */
    @Nullable
    private CrashInfo processCrashFile(File file, CrashType crashType, String sessionName, long timeStamp, long processStartTime) {
        CrashInfo crashInfo = null;
        try {
            if (file.isFile()) {
                CrashFileUtils.deleteRecursively(file);
                return null;
            }

            boolean launch = crashType == CrashType.LAUNCH;

            if (crashType == null) {
                // 没有类型的目录直接解析其中的报告
                return CrashFileUtils.parseCrashReport(new File(file, file.getName()).getAbsolutePath());
            }

            crashInfo = CrashFileUtils.buildCrashReport(file, crashType);

            JSONObject report = crashInfo.getJson();
            if (report == null) {
                CrashFileUtils.deleteRecursively(file);
                return crashInfo;
            }

            if (crashType == CrashType.ANR) {
                return crashInfo;
            }

            report.put(ReflectHelper.decodeString(""), timeStamp);
            report.put(ReflectHelper.decodeString(""), processStartTime);
            JSONObject header = report.optJSONObject(ReflectHelper.decodeString(""));
            // A report without a header gets one built from the context and crash timestamp;
            // launch reports drop their embedded header here because the wrapper built below
            // carries it.
            if (header == null) {
                header = Header.create(context, timeStamp).toJson();
            } else if (launch) {
                report.remove(ReflectHelper.decodeString(""));
            }

            String unregisterAt = header.optString(ReflectHelper.decodeString(""), null);

            // A missing header value is replaced by a fixed fallback string, so the nested field
            // is always present.
            CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), (unregisterAt == null) ? ReflectHelper.decodeString("") : unregisterAt);

            JSONArray images = report.optJSONArray(ReflectHelper.decodeString(""));
            // An empty or missing array is filled from the session name through
            // Codec.decodeSession.
            if (CrashFileUtils.isEmptyArray(images)) {
                report.put(ReflectHelper.decodeString(""), Codec.decodeSession(sessionName));
            }
            CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));

            CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), String.valueOf(!JsonUtils.isEmptyField(report, ReflectHelper.decodeString(""))));
            CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), String.valueOf(CrashData.readSessionFlag(sessionName)));
            CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), String.valueOf(CrashData.readSessionTag(sessionName)));
            CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), String.valueOf(CrashData.readSessionMark(sessionName)));

            CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), String.valueOf(Header.getCacheState()));
            CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), String.valueOf(NativeImpl.getInitState()));

            CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), String.valueOf(Header.getLoadState()));

            CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), String.valueOf(CrashData.readSessionState(sessionName)));

            CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), String.valueOf(NativeCrashFile.getCrashCount()));
            report.put(ReflectHelper.decodeString(""), DeviceUuid.getDeviceId(context));
            report.put(ReflectHelper.decodeString(""), file.getName());
            report.put(ReflectHelper.decodeString(""), RuntimeInfo.INSTANCE.collect());
            try {
                String settings = RuntimeConfig.getSettingsTime(timeStamp, sessionName);
                long settingsTimeStamp = Long.parseLong(settings);
                // Compares the settings time with the crash time within 60,000 ms; for example,
                // settings at 1,000 and a crash at 50,000 differ by 49,000, so the first value is
                // chosen.
                CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString((Math.abs(settingsTimeStamp - timeStamp) < 60 * 1000) ? "" : ""));
                report.put(ReflectHelper.decodeString(""), String.valueOf(settingsTimeStamp));

            } catch (Throwable e) {
                report.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
            report.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));

            // Context info is collected now only when the report has none.
            if (report.opt(ReflectHelper.decodeString("")) == null) {
                CrashData.putContext(report, ContextInfo.collect(AppHolder.getContext()));
            }

            if (Header.isCustomHeader(header)) {
                CrashData.putNested(report, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }

            ReportWriter.b(report);
            crashInfo.getJson().put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            // Non-launch reports get the value 1. Launch reports become a new object holding a
            // one-element array with the report plus the header, which is why sendJavaReports
            // reads element 0 for LAUNCH.
            if (!launch) {
                report.put(ReflectHelper.decodeString(""), 1);
            } else {
                /**
                 * 启动类型的话要拼接一下json
                 */
                JSONObject jsonObject = new JSONObject();
                report.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                report.put(ReflectHelper.decodeString(""), report.remove(ReflectHelper.decodeString("")));
                jsonObject.put(ReflectHelper.decodeString(""), new JSONArray().put(report));
                jsonObject.put(ReflectHelper.decodeString(""), header);
                crashInfo.setJson(jsonObject);
            }

            return crashInfo;
        } catch (Throwable e) {
            CrashFileUtils.deleteRecursively(file);
            ErrorLogger.getInstance().reportError(ReflectHelper.decodeString(""), e);
        }
        return crashInfo;
    }

    /**
     * Static entry point so other classes can start the gated upload on a given instance.
     */
    public static void runScheduledUpload(CrashUploader ins) {
        ins.scheduleUpload();
    }

    /**
     * Waits 5 s and checks again while there is no network, or while the app is at most 5000 ms
     * old with APM config present and no crash this run. For example, at 3000 ms it re-posts, and
     * at about 8000 ms it proceeds.
     */
    private void scheduleUpload() {
        if (finished) {
            return;
        }


        if (!NetworkUtils.isNetworkAvailable(context) || ((System.currentTimeMillis() - AppHolder.getStartTime()) <= 5000 && AppHolder.getConfigManager().isApmExists() && !Npth.hasCrash())) {
            Scheduler.getInstance().postDelayed(uploadRunnable, 5 * 1000);
        } else {
            doUpload();
        }
    }

    /**
     * Sets finished first so queued runnables exit; clearing sessionMap drops the groups even when
     * their files remain on disk for the next scan.
     */
    private void release() {
        finished = true;
        sessionMap = null;
        NativeImpl.onUploadFinished();

    }

    /**
     * Returns when finished or when there is no map, and releases without uploading when there is
     * no network, which leaves files on disk for the next flushing scan.
     */
    private void doUpload() {
        if (finished) {
            return;
        }
        if (sessionMap == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            release();
            return;
        }

        final UploadFilter filter = new UploadFilter(context);
        // The native-support flag is passed as flush: when native handling is on, every report is
        // sent unmarked; when off, per-session selection and marking apply.
        boolean nativeSupport = checkNativeSupport();

        Collection<SessionGroup> sessionGroups = sessionMap.values();
        // All native groups go before any Java group, because the native pass settles each group's
        // selectedFile.
        for (SessionGroup sessionGroup : sessionGroups) {
            sendNativeReports(sessionGroup, nativeSupport, filter);

        }

        for (SessionGroup sessionGroup : sessionGroups) {
            sendJavaReports(sessionGroup, nativeSupport, filter);

        }

        for (SessionGroup sessionGroup : sessionGroups) {
            deleteSessionDir(sessionGroup);
        }
        // Saves the filter's state and resets runtime config before release, so each upload round
        // starts from a fresh RuntimeConfig.
        filter.save();
        RuntimeConfig.reset();
        release();
    }


    private boolean checkNativeSupport() {
        // Computed on the first call only; later changes in CrashController are not picked up by
        // this instance.
        if (nativeSupport == -1) {
            if (!CrashController.isEnabled() || !CrashController.isNativeEnabled()) {
                nativeSupport = 0;
            } else {
                nativeSupport = 1;
            }
        }

        return nativeSupport == 1;

    }

    /**
     * Handles at most the first five entries under the ANR root. Names with the suffix go to
     * AnrFileHandler; others are parsed and posted, and both the file and its dump are deleted
     * only when the post succeeds. Unparseable entries are deleted, and a failed post keeps them
     * for retry.
     */
    private void cleanExpiredFiles() {
        // clean old anr files

        File anrDir = PathUtils.getAnrRootDir(context);
        File[] files = anrDir.listFiles();
        if (files == null) {
            return;
        }

        for (int i = 0; i < files.length; i++) {
            if (i >= 5) return;
            File file = files[i];
            if (file.getName().endsWith(ReflectHelper.decodeString(""))) {
                AnrFileHandler.getInstance().handle(file.getAbsolutePath());
            } else {
                try {
                    CrashInfo crashInfo = CrashFileUtils.parseCrashEntity(file.getAbsolutePath());
                    if (crashInfo != null) {
                        if (crashInfo.getJson() != null) {
                            crashInfo.getJson().put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                        }

                        // 上传成功后删除两个文件
                        if (dispatch.postAnr(dispatch.getAnrUrl(), crashInfo.getBody(), crashInfo.getParams(), crashInfo.getFile(), crashInfo.getExtraFiles())) {
                            CrashFileUtils.deleteRecursively(file);
                            CrashFileUtils.deleteRecursively(crashInfo.getDumpFile());
                        }
                    } else {
                        CrashFileUtils.deleteRecursively(file);
                    }
                } catch (Throwable e) {
                    ErrorLogger.getInstance().reportError(ReflectHelper.decodeString(""), e);
                }
            }
        }
    }

    /**
     * Does nothing when uploading is stopped; a non-flushing call also does nothing.
     */
    public void sendReports(boolean flush) {
        if (Npth.isStopUpload()) {
            return;
        }
        if (flush) {
            // The ANR cleanup and old-file pruning run after the scan, whether or not initAndSend
            // started a delayed upload.
            initAndSend();
            cleanExpiredFiles();
            FileCleaner.clearOldFiles();

        }
    }

    public void scheduleDelayedUpload() {
        try {
            // Runs only in the main process and only before release; exceptions, including one
            // from the process check, are swallowed.
            if (!finished && MemoryInfoCollector.isMainProcess(AppHolder.getContext())) {
                Scheduler.getInstance().post(delayedUploadRunnable);
            }
        } catch (Throwable e) {
        }

    }

    /**
     * True once release has run, either after an upload round, after an empty scan, or when
     * doUpload found no network.
     */
    public boolean isFinished() {
        return finished;
    }
}
