/*
 * Saves crash, ANR and event records as JSON under the app's files directory, then uploads each
 * one through CrashTransport. The saved copy is deleted only when the upload reports success, so a
 * failed send leaves the record on disk. Native crashes are sent directly without being written
 * first. saveAsync posts a send to the scheduler's task queue and stores nothing. A single lazily
 * created instance holds the application context that every path is resolved against.
 */
package com.ralnevan.insight.upload;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.library.AppFileCache;
import com.ralnevan.insight.filestore.CrashFileUtils;
import com.ralnevan.insight.filestore.DebugLogUtils;
import com.ralnevan.insight.filestore.JsonUtils2;
import com.ralnevan.insight.filestore.MemoryInfoCollector;
import com.ralnevan.insight.filestore.PathUtils;
import com.ralnevan.insight.runtime.CrashController;
import com.ralnevan.insight.runtime.Scheduler;
import com.ralnevan.insight.runtime.SessionUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class CrashFileWriter {
    @SuppressLint("StaticFieldLeak")
    private static volatile CrashFileWriter instance;
    private volatile Context context;

    private CrashFileWriter(@NonNull Context context) {
        this.context = context;

    }

    /**
     * Returns the cached writer, building it from AppHolder's context on the first call.
     */
    public static CrashFileWriter getInstance() {
        if (instance == null) {
            instance = new CrashFileWriter(AppHolder.getContext());
        }
        return instance;
    }

    /**
     * Null or empty JSON is ignored. The record goes into a directory named by the formatted
     * version under the files root, and that directory is deleted only if sendJava succeeds. Any
     * throwable is logged and swallowed, so the caller never sees an exception.
     */
    public void saveCrash(JSONObject jsonData) {
        if (jsonData != null && jsonData.length() > 0) {
            try {
                String dbgHeader = CrashTransport.getJavaSessionHeader();
                // The directory's own name is also passed as the record name to
                // saveJsonRecordWithoutExtra.
                File crashDir = new File(PathUtils.getFilesRootDir(context), PathUtils.getFormattedVersion());
                CrashFileUtils.saveJsonRecordWithoutExtra(crashDir
                        , crashDir.getName()
                        , dbgHeader
                        , jsonData
                        , CrashTransport.isCompressCrash());
                if (CrashTransport.sendJava(dbgHeader, jsonData.toString()).isSuccess()) {
                    CrashFileUtils.deleteRecursively(crashDir);
                }
            } catch (Throwable e) {
                DebugLogUtils.debugThrowable(e);
            }
        }
    }

    /**
     * The ANR record is always written first. The upload half runs only when dumpTombStone is true
     * and uploading has not been stopped. Throwables are swallowed without logging.
     */
    public void saveAnr(JSONObject anrData, long time, boolean dumpTombStone) {
        if (anrData != null && anrData.length() > 0) {
            try {
                String dbgHeader = CrashTransport.getSessionHeader();
                File anrDir = new File(PathUtils.getFilesRootDir(context)
                        , AppHolder.createFileName(time, CrashType.ANR, false, false));
                CrashFileUtils.saveJsonRecordWithoutExtra(anrDir
                        , anrDir.getName()
                        , dbgHeader
                        , anrData
                        , CrashTransport.isCompressCrash());

                if (dumpTombStone && !Npth.isStopUpload()) {
                    // Adds two decoded fields, one of them the ANR directory name, then the common
                    // fields, before the body is sent.
                    anrData.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                    anrData.put(ReflectHelper.decodeString(""), anrDir.getName());
                    JsonUtils2.addCommonFields(anrData);
                    File[] attachFiles = null;
                    if (CrashController.hasSessions()) {
                        Map<String, SessionUtils.SessionInfo> map = SessionUtils.getSessionMap(time, ReflectHelper.decodeString(""));
                        // The last two slots are reserved for the session file and the log
                        // directory, and the loop fills from index 0. Skipped entries leave null
                        // slots just before those two. For example, 3 sessions with the current
                        // process's own skipped give 5 slots: two directories, one null, then the
                        // session file and the log directory.
                        File[] crashFiles = new File[map.size() + 2];
                        int i = 0;
                        for (Map.Entry<String, SessionUtils.SessionInfo> item : map.entrySet()) {
                            // 跳过当前进程自身的会话
                            if (item.getKey().equals(MemoryInfoCollector.getProcessName(context))) {
                                continue;
                            }
                            File appSessionDir = PathUtils.getFilesSubDir(context, item.getValue().dirName);
                            crashFiles[i] = appSessionDir;
                            i++;
                        }
                        attachFiles = crashFiles;
                    } else {
                        // Without sessions, only the two fixed attachments are sent.
                        attachFiles = new File[2];
                    }
                    attachFiles[attachFiles.length - 1] = PathUtils.getFilesSubDir(context, AppHolder.getLogFileName());
                    attachFiles[attachFiles.length - 2] = SessionUtils.getSessionFile(time);
                    if (CrashTransport.sendJavaWithFiles(dbgHeader, anrData.toString(), attachFiles).isSuccess()) {
                        CrashFileUtils.deleteRecursively(anrDir);
                        // After a successful ANR send, the version directory is also removed
                        // unless Npth.hasCrash reports a crash.
                        if (!Npth.hasCrash()) {
                            File versionDir =
                                    PathUtils.getOrCreateVersionDir(AppHolder.getContext());
                            CrashFileUtils.deleteRecursively(versionDir);
                        }
                    }
                }
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Returns true only when the event was saved, sent and then deleted locally. Empty input, a
     * failed send or any throwable returns false and leaves whatever was written. Compression
     * follows isCompressEnabled rather than isCompressCrash.
     */
    public boolean saveEvent(long now, JSONObject eventData) {
        if (eventData != null && eventData.length() > 0) {
            try {
                String dbgHeader = CrashTransport.getSessionHeader();
                File eventDir = new File(PathUtils.getFilesRootDir(context)
                        , PathUtils.buildPathName(AppHolder.getEventFileName()));
                CrashFileUtils.saveJsonRecordWithoutExtra(eventDir
                        , eventDir.getName()
                        , dbgHeader
                        , eventData
                        , CrashTransport.isCompressEnabled());
                eventData.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                JsonUtils2.addCommonFields(eventData);
                if (CrashTransport.sendEvent(dbgHeader, eventData.toString()).isSuccess()) {
                    CrashFileUtils.deleteRecursively(eventDir);
                    return true;
                }
                return false;
            } catch (Throwable throwable) {
                DebugLogUtils.debugThrowable(throwable);
            }
        }
        return false;
    }

    /**
     * Writes no local record. crashData gains the common fields in place and is sent with
     * storeDir, the minidump, the current session file and the cached files directory. Returns
     * false on a failed send or any throwable.
     */
    public boolean saveNative(JSONObject crashData, File storeDir, File minidump) {
        try {
            String dbgMetaData = CrashTransport.getNativeHeader();
            JsonUtils2.addCommonFields(crashData);
            return CrashTransport.sendNative(dbgMetaData, crashData.toString(), storeDir, minidump
                    , SessionUtils.getSessionFile(System.currentTimeMillis())
                    , new File(AppFileCache.getFilesDirPath())).isSuccess();
        } catch (Throwable e) {
            DebugLogUtils.debugThrowable(e);
        }
        return false;
    }

    /**
     * Null or empty objects are dropped before posting. The runnable adds a decoded field to the
     * caller's object on the task-queue thread, then sends it. The send result is ignored and
     * nothing is stored, so a failed send loses the event.
     */
    public void saveAsync(final JSONObject object) {
        if (object == null || object.length() == 0) {
            return;
        }
        Scheduler.getTaskQueue().post(new Runnable() {
            @Override
            public void run() {
                String requestHeader = CrashTransport.getSessionHeader();
                try {
                    object.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CrashTransport.sendEvent(requestHeader, object.toString());
            }
        });
    }

}
