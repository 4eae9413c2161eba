// Stand-in for the IronSource SDK's file cache under its short name: its context, downloader (fails: no server),
// download result handler and file store (the SDK's JsonFileStore).
package com.ironsource.sdk.h;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ironsource.environment.a_2$1;
import com.ironsource.sdk.k.f;
import com.ironsource.sdk.model.e;
import com.ironsource.sdk.storage.FileInfo;
import com.ironsource.sdk.storage.JsonFileStore;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class b {
    private static final int FILE_STORED = 1015;
    private static final int DOWNLOAD_FAILED = 1019;
    public final Context a;
    public final Downloader b;
    public final ResultHandler c = new ResultHandler();
    public final Store d;

    public b(Context context, String cacheDir, JsonFileStore store) {
        this.a = context;
        this.b = new Downloader(cacheDir);
        this.d = new Store(store);
    }

    public static final class Downloader {
        public final String b;

        Downloader(String cacheDir) {
            this.b = cacheDir;
        }

        public Thread a(c file, String url, int connectTimeout, int readTimeout, Handler handler) {
            return new Thread(() -> handler.sendMessage(Message.obtain(handler, DOWNLOAD_FAILED, file)));
        }
    }

    public static final class ResultHandler extends Handler {
        public final Map<String, f> a = new ConcurrentHashMap<>();

        ResultHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message message) {
            c file = (c) message.obj;
            f listener = a.remove(file.getPath());
            if (listener == null) {
                return;
            }
            if (message.what == FILE_STORED) {
                listener.a(file);
            } else {
                listener.a(file, new e(message.what, a_2$1.a(message.what)));
            }
        }
    }

    public static final class Store {
        private final JsonFileStore store;

        Store(JsonFileStore store) {
            this.store = store;
        }

        public JSONObject a() throws Exception {
            return store.readJson();
        }

        public boolean b(String name, JSONObject value) throws Exception {
            return store.mergeJson(name, value);
        }

        public boolean a(String name) throws Exception {
            return store.removeKey(name);
        }

        public boolean a(ArrayList<c> files) throws Exception {
            ArrayList<FileInfo> infos = new ArrayList<>();
            for (c file : files) {
                infos.add(new FileInfo(file.getPath()));
            }
            return store.removeAll(infos);
        }
    }
}
