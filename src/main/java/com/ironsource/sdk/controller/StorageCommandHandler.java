/*
 * Runs file-storage commands that arrive as JSON: handleCommand parses the request, requires two
 * parameters naming a directory and a file under cacheRoot, resolves them into a file object, then
 * picks one action by command name. Download work goes through the shared host and answers later
 * through DownloadCallbackListener; the other actions answer at once. Every reply is built by one
 * of the static put helpers, and any exception inside handleCommand becomes an error reply
 * carrying its message.
 */
package com.ironsource.sdk.controller;

import android.os.Message;
import android.text.TextUtils;

import com.ironsource.environment.a_2$1;
import com.ironsource.environment.h;
import com.ironsource.sdk.h.b$1;
import com.ironsource.sdk.utils.IronSourceStorageUtils;
import com.ironsource.sdk.utils.SDKUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class StorageCommandHandler {
    /**
     * cacheRoot is the base every resolved path is built from; host is shared by every call and is
     * reached only through its one-letter fields.
     */
    public final String cacheRoot; public final com.ironsource.sdk.h.b host;

    public StorageCommandHandler(String path, com.ironsource.sdk.h.b cacheManager) {
        this.cacheRoot = path; this.host = cacheManager;
    }

    /**
     * Builds the request and callback objects once per call, so the same request is echoed in
     * every reply, whether immediate, failed or sent later by a download.
     */
    public final void handleCommand(JSONObject jsonObject, x.d.a listener) {
        final n commandRequest = new n(jsonObject);
        o commandCallback = new o(listener);
        try {
            String commandName = commandRequest.rZnThwbhzn;
            String root = this.cacheRoot;
            JSONObject params = commandRequest.sYMYNjZsjrNBYEcTsvs6;
            // Both required keys must be present before any path is resolved; missing either
            // throws, and the catch below turns that into an error reply.
            if (!params.has(ReflectHelper.decodeString("")) || !params.has(ReflectHelper.decodeString(""))) {
                throw new Exception(ReflectHelper.decodeString(""));
            }
            String dirName = params.getString(ReflectHelper.decodeString(""));
            // The directory name becomes an absolute path under root and is paired with the second
            // parameter to form fileInfo; getString throws if a value is unreadable, which also
            // ends in the catch.
            com.ironsource.sdk.h.c fileInfo = new com.ironsource.sdk.h.c(IronSourceStorageUtils.buildAbsolutePathToDirInCache(root,
                    dirName), params.getString(ReflectHelper.decodeString("")));
            // Runs right after resolution, so no branch below touches fileInfo until
            // ensurePathSafety has seen it against cacheRoot; if it throws, no action runs.
            IronSourceStorageUtils.ensurePathSafety(fileInfo, this.cacheRoot);
            // map the command name to an index, matching on its hash code first
            int command = -1;
            // The hash case only narrows the choice; equals must still match, so a colliding name
            // stays at -1. An unknown name reaches the default of the next switch and returns with
            // neither callback invoked.
            switch (commandName.hashCode()) {
                case -2073025383:
                    if (commandName.equals(ReflectHelper.decodeString(""))) {
                        command = 0;
                    }
                    break;
                case -1137024519:
                    if (commandName.equals(ReflectHelper.decodeString(""))) {
                        command = 2;
                    }
                    break;
                case -318115535:
                    if (commandName.equals(ReflectHelper.decodeString(""))) {
                        command = 4;
                    }
                    break;
                case 537556755:
                    if (commandName.equals(ReflectHelper.decodeString(""))) {
                        command = 5;
                    }
                    break;
                case 1764172231:
                    if (commandName.equals(ReflectHelper.decodeString(""))) {
                        command = 1;
                    }
                    break;
                case 1953259713:
                    if (commandName.equals(ReflectHelper.decodeString(""))) {
                        command = 3;
                    }
                    break;
                default:
                    break;
            }
            switch (command) {
                case 0: {
                    // Index 0: the url is required, while the two ints fall back to 0 when absent,
                    // as optInt does, and are passed to the downloader unchanged.
                    String url = params.optString(ReflectHelper.decodeString(""));
                    int optInt = params.optInt(ReflectHelper.decodeString(""));
                    int optInt2 = params.optInt(ReflectHelper.decodeString(""));
                    DownloadCallbackListener downloadListener = new DownloadCallbackListener(this, commandCallback, commandRequest);
                    com.ironsource.sdk.h.b cacheManager = this.host;
                    // Four preconditions are checked in order before anything is registered, so a
                    // failure here leaves no pending listener stored.
                    if (TextUtils.isEmpty(url)) {
                        throw new Exception(ReflectHelper.decodeString(""));
                    }
                    if (h.a(cacheManager.b.b) <= 0L) {
                        throw new Exception(ReflectHelper.decodeString(""));
                    }
                    if (!SDKUtils.isExternalStorageAvailable()) {
                        throw new Exception(ReflectHelper.decodeString(""));
                    }
                    if (!a_2$1.b(cacheManager.a)) {
                        throw new Exception(ReflectHelper.decodeString(""));
                    }
                    String path = fileInfo.getPath();
                    b$1 pendingListener = new b$1(cacheManager, downloadListener);
                    // The wrapper is stored under the file path before either branch below, so the
                    // result reaching cacheManager.c can be matched by path; a null path skips
                    // registration.
                    if (path != null) {
                        cacheManager.c.a.put(path, pendingListener);
                    }
                    if (!fileInfo.exists()) {
                        // A missing file starts a fetch with the url, both ints and cacheManager.c
                        // as the target.
                        cacheManager.b.a(fileInfo, url, optInt, optInt2, cacheManager.c).start();
                    } else {
                        // file is already there: hand it straight to the handler
                        Message message = new Message();
                        message.obj = fileInfo;
                        // An existing file is posted with code 1015 to cacheManager.c instead of
                        // fetched; no reply is sent from this method.
                        message.what = 1015;
                        cacheManager.c.sendMessage(message);
                    }
                    break;
                }
                case 3: {
                    com.ironsource.sdk.h.b cacheManager = this.host;
                    // Index 3 needs an existing target; its reply data is the map
                    // buildFilesMapOfDirectory builds from fileInfo and cacheManager.d.a().
                    if (!fileInfo.exists()) {
                        throw new Exception(ReflectHelper.decodeString(""));
                    }
                    commandCallback.a(commandRequest, putData(commandRequest,
                            IronSourceStorageUtils.buildFilesMapOfDirectory(fileInfo, cacheManager.d.a())));
                    break;
                }
                case 5: {
                    // Index 5 needs an object parameter and an existing file; each of its three
                    // failures, including a false result from cacheManager.d.b for the name,
                    // throws, so it never falls through into index 1.
                    JSONObject optJSONObject = params.optJSONObject(ReflectHelper.decodeString(""));
                    com.ironsource.sdk.h.b cacheManager2 = host;
                    if (optJSONObject == null) {
                        throw new Exception(ReflectHelper.decodeString(""));
                    } else if (!fileInfo.exists()) {
                        throw new Exception(ReflectHelper.decodeString(""));
                    } else if (cacheManager2.d.b(fileInfo.getName(), optJSONObject)) {
                        commandCallback.a(commandRequest, putData(commandRequest, fileInfo.a()));
                        break;
                    } else {
                        throw new Exception(ReflectHelper.decodeString(""));
                    }
                }
                case 1: {
                    com.ironsource.sdk.h.b cacheManager3 = this.host;
                    // Index 1 reports success even when the file was already absent; only a failed
                    // delete of an existing file is an error, and cacheManager.d.a gets the name
                    // only after the delete succeeds.
                    if (fileInfo.exists()) {
                        if (fileInfo.delete()) {
                            cacheManager3.d.a(fileInfo.getName());
                        } else {
                            throw new Exception(ReflectHelper.decodeString(""));
                        }
                    }
                    commandCallback.a(commandRequest, putData(commandRequest, fileInfo.a()));
                    break;
                }
                case 4: {
                    if (!fileInfo.exists()) {
                        throw new Exception(ReflectHelper.decodeString(""));
                    }
                    // Index 4 requires an existing target and replies with the total size
                    // putAndGet computes.
                    commandCallback.a(commandRequest, putAndGet(commandRequest, fileInfo));
                    break;
                }
                case 2: {
                    com.ironsource.sdk.h.b cacheManager4 = this.host;
                    if (fileInfo.exists()) {
                        // The list is taken before deleting, since nothing would be left to
                        // enumerate afterwards; it reaches cacheManager.d.a only when both the
                        // contents and the folder itself were removed. A missing folder still
                        // counts as success.
                        ArrayList<com.ironsource.sdk.h.c> filesInFolderRecursive = IronSourceStorageUtils.getFilesInFolderRecursive(fileInfo);
                        if (IronSourceStorageUtils.deleteFolderContentRecursive(fileInfo) && fileInfo.delete()) {
                            cacheManager4.d.a(filesInFolderRecursive);
                        } else {
                            throw new Exception(ReflectHelper.decodeString(""));
                        }
                    }
                    commandCallback.a(commandRequest, putData(
                            commandRequest, fileInfo.a()));
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions from validation, resolution or any branch end here; a null message is
            // passed as is, and org.json's put removes the key when the value is null.
            commandCallback.b(commandRequest, putMessage(commandRequest, e.getMessage()));
        }
    }

    /**
     * Each put helper writes one value into commandRequest.a() and returns that object; if a() or
     * put throws, the trace is printed and an empty JSONObject is returned, so callers never
     * receive null.
     */
    public static JSONObject putMessage(n commandRequest, String str) {
        try {
            return commandRequest.a().put(ReflectHelper.decodeString(""), str);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    private static JSONObject putAndGet(n commandRequest, com.ironsource.sdk.h.c info) {
        // The size is computed outside the try, so an exception from getTotalSizeOfDir is not
        // caught here and reaches handleCommand's catch as an error reply.
        long totalSizeOfDir = IronSourceStorageUtils.getTotalSizeOfDir(info);
        try {
            return commandRequest.a().put(ReflectHelper.decodeString(""), totalSizeOfDir);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public static JSONObject putData(n commandRequest, JSONObject jSONObject) {
        try {
            return commandRequest.a().put(ReflectHelper.decodeString(""), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
