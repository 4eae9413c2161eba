/*
 * Bundles many small callbacks into one class: each shared instance stores an int selector from
 * its constructor, and every interface method switches on that selector to choose what to do. The
 * behaviours are SQLite and cursor readers, JsonReader parsers that build RangeRecord and Property
 * objects, Task continuations, a Context-based string chooser, and boolean callbacks that register
 * further features, set flags, send a remote request, or install a crash handler and upload crash
 * files. The twenty static instances hold selectors 0 to 19. A caller must use the instance whose
 * selector matches the interface method it calls, because any other selector falls into that
 * method's default branch.
 */
package com.applovin.impl.sdk.ad;

import net.brarizo.UserAgentFactory;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.impl.tl;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.BbBsTwMcvnGkn_2;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.vhMYHNzBtsBsxxn6wh_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.vungle.ads.internal.util.FileUtility;

import app.model.ApiModels;
import app.model.Property;
import app.model.RangeRecord;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import slots.TaskSlot;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

import storage.EventStore;

import core.ApiRequest;
import core.AppContext;
import core.EventQueue;
import core.ReportCallback;

import crashreport.CrashReporter;
import diagnostics.DiagnosticsState;
import diagnostics.Throwables;
import encoding.JsonEncoder;
import errors.ErrorHandler;
import events.EventCallback;
import cache.CacheHolder;
import logging.LogEvents;
import logging.LogReporter;
import reporting.Callback;
import reporting.RemoteReporter;
import reportjson.ReportJsonParser;
import crashutil.CrashUtils;
import crashutil.CrashFileFilter;
import state.FetchState;
import app.io.Checks;

public final class MZMHnMEr6rnBMxvxMMtx6N_2
        implements EventCallback,
        FeatureManager.rZnThwbhzn,
        EventStore.Function,
        UserAgentFactory.ContextResolver,
        LogEvents.Listener,
        ReportJsonParser.EntryParser,
        SuccessContinuation,
        FileUtility.ObjectInputStreamProvider {

    /**
     * Shared instances, one per selector value. They are handed out as callbacks, so the constant
     * chosen decides the branch. For example, case 2 of xxBTBnHvb passes vhMYHNzBtsBsxxn6wh,
     * selector 7, which no method here lists as a case, so it runs each method's default branch.
     */
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 xMNYnN6nYxkzQnwxYxwn = new MZMHnMEr6rnBMxvxMMtx6N_2(0);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 QNQzNwxNv6wrYv6zw = new MZMHnMEr6rnBMxvxMMtx6N_2(1);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 kxnNrBtEwGkjkhx = new MZMHnMEr6rnBMxvxMMtx6N_2(2);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 cwkchcYMwnjGnZwBnn6n = new MZMHnMEr6rnBMxvxMMtx6N_2(3);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 s6YcMnxnnQ = new MZMHnMEr6rnBMxvxMMtx6N_2(4);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 zZkHnHnB6YBrNnB = new MZMHnMEr6rnBMxvxMMtx6N_2(5);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 kwxMYjYMxvB = new MZMHnMEr6rnBMxvxMMtx6N_2(6);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 vhMYHNzBtsBsxxn6wh = new MZMHnMEr6rnBMxvxMMtx6N_2(7);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 BzZ6rbnjr = new MZMHnMEr6rnBMxvxMMtx6N_2(8);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 YTHnt6NsGrtTnTxt = new MZMHnMEr6rnBMxvxMMtx6N_2(9);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 kNnnYBxxTxZnvBrMjBs = new MZMHnMEr6rnBMxvxMMtx6N_2(10);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 nMhEwjnzshvHctnx = new MZMHnMEr6rnBMxvxMMtx6N_2(11);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 jcGNZsZxHbxnh = new MZMHnMEr6rnBMxvxMMtx6N_2(12);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 snQwHzhZx = new MZMHnMEr6rnBMxvxMMtx6N_2(13);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 zHGxYcZGsjZz = new MZMHnMEr6rnBMxvxMMtx6N_2(14);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 BbBsTwMcvnGkn = new MZMHnMEr6rnBMxvxMMtx6N_2(15);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 BnETsvQZG = new MZMHnMEr6rnBMxvxMMtx6N_2(16);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 HGTGhMsnGrjxMt = new MZMHnMEr6rnBMxvxMMtx6N_2(17);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 wGv6BrQjzhHzT6GxnhBT = new MZMHnMEr6rnBMxvxMMtx6N_2(18);
    public static final MZMHnMEr6rnBMxvxMMtx6N_2 wxtnhnYtsHBt = new MZMHnMEr6rnBMxvxMMtx6N_2(19);
    // Selects which of the bundled behaviours this shared instance performs.
    public final int hxzjHMn;

    /**
     * Any int is accepted without checking. A value that no switch lists simply takes the default
     * branch of whichever method is called.
     */
    public MZMHnMEr6rnBMxvxMMtx6N_2(int index) {
        hxzjHMn = index;
    }

    @Override
    public final void HhNEnHBkMQxkvhrYHMMMcEY(LogReporter event) {
        MZMHnMEr6rnBMxvxMMtx6N_2 task = TaskSlot.LISTENER;
    }

    /**
     * Explicit cases are 0, 1, 8, 9 and 10. Every other selector treats the input as a Cursor and
     * reads one nullable long. The cast to the expected input type throws ClassCastException if
     * the caller passes something else.
     */
    @Override
    public final Object apply(Object input) {
        switch (hxzjHMn) {
            case 0:
                return b.xMNYnN6nYxkzQnwxYxwn((tl) input);
            case 1:
                return b.zZkHnHnB6YBrNnB((tl) input);
            // Runs a raw query with no bind arguments and hands the resulting cursor to
            // EventStore.withCursor together with a function instance. The result is returned as a
            // List.
            case 8: {
                SQLiteDatabase database = (SQLiteDatabase) input;
                String unused = EventStore.LOG_TAG;
                return (List) EventStore.withCursor(database.rawQuery(ReflectHelper.decodeString(""), new String[0]), wcnrnB6thZwMZcnQBns_2.nMhEwjnzshvHctnx);
            }
            case 9: {
                Cursor cursor = (Cursor) input;
                String unused = EventStore.LOG_TAG;
                // Reads only the first row's first column. An empty cursor gives 0L rather than
                // null, which differs from the default branch.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            }
            case 10: {
                Cursor cursor = (Cursor) input;
                String unused = EventStore.LOG_TAG;
                ArrayList blobs = new ArrayList();

                // Uses two passes: first collect every blob and sum the lengths, then allocate one
                // array and copy into it. For blobs of 3 and 5 bytes the result has 8 bytes, and
                // the second blob starts at offset 3. An empty cursor yields a zero-length array.
                // The int sum wraps if the total exceeds Integer.MAX_VALUE, and the allocation
                // then throws NegativeArraySizeException.
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blobSessionInfo = cursor.getBlob(0);
                    blobs.add(blobSessionInfo);
                    totalLength += blobSessionInfo.length;
                }
                byte[] messages = new byte[totalLength];
                int i = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] blobSessionInfo2 = (byte[]) blobs.get(index);
                    // i is the running write offset. It advances by each blob's length, so the
                    // blobs sit back to back in cursor order.
                    System.arraycopy(blobSessionInfo2, 0, messages, i, blobSessionInfo2.length);
                    i += blobSessionInfo2.length;
                }
                return messages;
            }
            default: {
                Cursor cursor = (Cursor) input;
                String unused = EventStore.LOG_TAG;
                // Returns a boxed Long from the first row's first column, or null when the cursor
                // has no row.
                return cursor.moveToNext() ? cursor.getLong(0) : null;
            }
        }
    }

    /**
     * Ignores the selector and always delegates the stream to FileUtility.rZnThwbhzn.
     */
    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream fileInputStream) {
        return FileUtility.rZnThwbhzn(fileInputStream);
    }

    /**
     * Selector 14 delegates to ReportJsonParser.parseEntry, 15 builds a RangeRecord, and every
     * other value builds a Property. Each reads exactly one JSON object from the reader.
     */
    @Override
    public final Object rnYMwrGh(JsonReader jsonReader) throws IOException {
        switch (hxzjHMn) {

            case 14:
                return ReportJsonParser.parseEntry(jsonReader);
            case 15: {
                JsonEncoder typeAdapter = ReportJsonParser.ENCODER;
                RangeRecord.Builder builder = new RangeRecord.Builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // 65535 marks an unknown key. The hashCode switch narrows the choice and
                    // equals confirms it, because two different strings can share a hash. A key
                    // that matches no case keeps 65535 and is skipped.
                    char c = 65535;
                    switch (nextName.hashCode()) {
                        case 3373707:
                            if (nextName.equals(ReflectHelper.decodeString(""))) {
                                c = 0;
                                break;
                            }
                            break;
                        case 3530753:
                            if (nextName.equals(ReflectHelper.decodeString(""))) {
                                c = 2;
                                break;
                            }
                            break;
                        case 3601339:
                            if (nextName.equals(ReflectHelper.decodeString(""))) {
                                c = 3;
                                break;
                            }
                            break;
                        case 1153765347:
                            if (nextName.equals(ReflectHelper.decodeString(""))) {
                                c = 1;
                                break;
                            }
                            break;
                    }
                    // Code 0 sets label and requires a non-null string. Codes 1 and 2 read start
                    // and end as longs, and code 3 reads a Base64 note. nextLong throws if the
                    // token is not numeric.
                    if (c == 0) {
                        String nextString = jsonReader.nextString();
                        if (nextString != null) {
                            builder.label = nextString;
                        } else {
                            throw new NullPointerException(ReflectHelper.decodeString(""));
                        }
                    } else if (c == 1) {
                        builder.start = jsonReader.nextLong();
                    } else if (c == 2) {
                        builder.end = jsonReader.nextLong();
                    } else if (c != 3) {
                        // Skipping the value of an unrecognised key, nested objects included,
                        // keeps the reader aligned on the next name.
                        jsonReader.skipValue();
                    } else {
                        // Flag 2 is Base64.NO_WRAP. The decoded bytes become the note using
                        // ApiModels.CHARSET, and malformed Base64 throws IllegalArgumentException
                        // out of this method.
                        byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                        builder.note = new String(decode, ApiModels.CHARSET);
                    }
                }
                // endObject must consume the closing brace before build is called, so the reader
                // is left positioned after this object for the caller.
                jsonReader.endObject();
                return builder.build();
            }
            default: {
                JsonEncoder typeAdapter = ReportJsonParser.ENCODER;
                // Property objects take three string fields, value, name and type, using the same
                // hash-then-equals key matching as the RangeRecord branch.
                Property.Builder builder = new Property.Builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    char c = 65535;
                    switch (nextName.hashCode()) {
                        case -609862170:
                            if (nextName.equals(ReflectHelper.decodeString(""))) {
                                c = 0;
                                break;
                            }
                            break;
                        case 3002454:
                            if (nextName.equals(ReflectHelper.decodeString(""))) {
                                c = 1;
                                break;
                            }
                            break;
                        case 230943785:
                            if (nextName.equals(ReflectHelper.decodeString(""))) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    // Code 0 fills value, 1 fills name and 2 fills type. Each requires a non-null
                    // string, and any other key is skipped.
                    if (c == 0) {
                        String nextString = jsonReader.nextString();
                        if (nextString != null) {
                            builder.value = nextString;
                        } else {
                            throw new NullPointerException(ReflectHelper.decodeString(""));
                        }
                    } else if (c == 1) {
                        String nextString2 = jsonReader.nextString();
                        if (nextString2 != null) {
                            builder.name = nextString2;
                        } else {
                            throw new NullPointerException(ReflectHelper.decodeString(""));
                        }
                    } else if (c != 2) {
                        jsonReader.skipValue();
                    } else {
                        String nextString3 = jsonReader.nextString();
                        if (nextString3 != null) {
                            builder.type = nextString3;
                        } else {
                            throw new NullPointerException(ReflectHelper.decodeString(""));
                        }
                    }
                }
                jsonReader.endObject();
                return builder.build();
            }
        }
    }

    /**
     * Both branches cast the input to the expected type and return an already completed Task whose
     * result is null, so a continuation chain proceeds at once. A wrong input type throws
     * ClassCastException before the Task is built.
     */
    @Override
    public final Task then(Object input) {
        switch (hxzjHMn) {
            case 17: {
                CacheHolder event = (CacheHolder) input;
                int i = FetchState.code;
                return Tasks.forResult(null);
            }

            default: {
                com.google.firebase.remoteconfig.internal.rZnThwbhzn.rZnThwbhzn_2 input2 = (com.google.firebase.remoteconfig.internal.rZnThwbhzn.rZnThwbhzn_2) input;
                int i2 = FetchState.code;
                return Tasks.forResult(null);
            }
        }
    }

    /**
     * Checks four package-manager system features in a fixed order and returns the string paired
     * with the first one present, so an earlier match wins. The third check needs API 23 or higher
     * and the fourth needs API 26 or higher. For example, on API 24 with none of the first three
     * features, the fourth check is skipped and the result is the empty string literal.
     */
    @Override
    public final String castBasicClass(Object input) {
        Context context = (Context) input;
        String str = FirebaseCommonRegistrar.rZnThwbhzn;
        int sdkInt = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature(ReflectHelper.decodeString("")) ? ReflectHelper.decodeString("") : context.getPackageManager().hasSystemFeature(ReflectHelper.decodeString("")) ? ReflectHelper.decodeString("") : (sdkInt < 23 || !context.getPackageManager().hasSystemFeature(ReflectHelper.decodeString(""))) ? (sdkInt < 26 || !context.getPackageManager().hasSystemFeature(ReflectHelper.decodeString(""))) ? "" : ReflectHelper.decodeString("") : ReflectHelper.decodeString("");
    }

    /**
     * Receives a boolean result. Every branch does nothing when enabled is false.
     */
    @Override
    public final void xxBTBnHvb(boolean enabled) {

        switch (hxzjHMn) {
            case 2: {
                AppContext appContext = AppContext.INSTANCE;
                // Only runs when enabled and AppContext reports active. It registers three more
                // features, each paired with a shared callback instance, so enabling one feature
                // cascades into the handling of the others.
                if (enabled && AppContext.isActive()) {
                    FeatureManager manager = FeatureManager.rZnThwbhzn;
                    FeatureManager.rZnThwbhzn(FeatureManager.Feature.wGv6BrQjzhHzT6GxnhBT, vhMYHNzBtsBsxxn6wh);
                    FeatureManager.rZnThwbhzn(FeatureManager.Feature.wYvBjn6ntkj, wcnrnB6thZwMZcnQBns_2.kNnnYBxxTxZnvBrMjBs);
                    FeatureManager.rZnThwbhzn(FeatureManager.Feature.jzBMTvHMsQnQZ, com.applovin.impl.adview.HhNEnHBkMQxkvhrYHMMMcEY_2.YTHnt6NsGrtTnTxt);
                    return;
                }
                return;
            }
            case 3: {
                AppContext appContext = AppContext.INSTANCE;
                if (enabled) {
                    // Sets the flag only on true and never clears it on false, so once set it
                    // stays set.
                    AppContext.featureEnabled = true;
                }
                return;
            }
            case 5:
                if (enabled) {
                    ModelManager manager = ModelManager.rZnThwbhzn_4;
                    // Skipped entirely when ErrorHandler marks ModelManager disabled. Any
                    // Throwable from the call is passed to ErrorHandler.handleThrowable instead of
                    // propagating.
                    if (!ErrorHandler.isDisabled(ModelManager.class)) {
                        try {
                            BbBsTwMcvnGkn_2 sdk = BbBsTwMcvnGkn_2.rZnThwbhzn_4;
                            BbBsTwMcvnGkn_2.vMrGnNvtsBNZwYHwBYnc(com.facebook.appevents.rnYMwrGh_2.kxnNrBtEwGkjkhx);
                            return;
                        } catch (Throwable th) {
                            ErrorHandler.handleThrowable(th, ModelManager.class);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                if (enabled) {
                    RemoteReporter instance = RemoteReporter.INSTANCE;
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        Callback callback = Callback.INSTANCE;
                        Object unused = ApiRequest.SHARED;
                        AppContext appContext = AppContext.INSTANCE;

                        // The request path is the application id joined with RemoteReporter.PATH.
                        // The call is logged through the logger with the request before
                        // executeAsync sends it without blocking this callback.
                        ApiRequest request = new ApiRequest(null, Checks.concat(AppContext.getApplicationId(), RemoteReporter.PATH), null, HttpMethod.hxzjHMn, callback, 32);
                        vhMYHNzBtsBsxxn6wh_2.rZnThwbhzn logger = vhMYHNzBtsBsxxn6wh_2.wrsGnksBtHjYkGZTkzbE;
                        LoggingBehavior loggingBehavior = LoggingBehavior.kxnNrBtEwGkjkhx;
                        String str = RemoteReporter.TAG;
                        if (str != null) {
                            logger.sYMYNjZsjrNBYEcTsvs6(loggingBehavior, str, ReflectHelper.decodeString(""), request);
                            request.executeAsync();
                            return;
                        }
                        // A null TAG throws NullPointerException before any request is sent.
                        throw new NullPointerException(ReflectHelper.decodeString(""));
                    } catch (JSONException e) {
                        vhMYHNzBtsBsxxn6wh_2.rZnThwbhzn logger2 = vhMYHNzBtsBsxxn6wh_2.wrsGnksBtHjYkGZTkzbE;
                        LoggingBehavior loggingBehavior2 = LoggingBehavior.kxnNrBtEwGkjkhx;
                        String str2 = RemoteReporter.TAG;
                        if (str2 != null) {
                            logger2.sYMYNjZsjrNBYEcTsvs6(loggingBehavior2, str2, ReflectHelper.decodeString(""), Throwables.stackTraceOf(e));
                            return;
                        }
                        throw new NullPointerException(ReflectHelper.decodeString(""));
                    }
                } else {
                    return;
                }
            default:
                if (enabled) {
                    // Holding the sender's lock makes sending pending crash logs and installing
                    // the handler one step, so two concurrent callbacks cannot both install a
                    // handler.
                    CrashReporter.CrashLogSender lock = CrashReporter.sender;
                    synchronized (lock) {
                        AppContext appContext2 = AppContext.INSTANCE;
                        if (AppContext.isActive()) {
                            lock.sendCrashLogs();
                        }
                        // CrashReporter.instance guards installation. A second call leaves the
                        // existing handler in place instead of wrapping it again.
                        if (CrashReporter.instance != null) {
                            String str3 = CrashReporter.TAG;
                            ReflectHelper.decodeString("");
                        } else {
                            // The previous default handler is passed to the new CrashReporter's
                            // constructor before it replaces the process-wide default.
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler =
                                    Thread.getDefaultUncaughtExceptionHandler();
                            Thread.setDefaultUncaughtExceptionHandler(
                                    CrashReporter.instance = new CrashReporter(defaultUncaughtExceptionHandler));
                        }
                    }
                    FeatureManager manager2 = FeatureManager.rZnThwbhzn;
                    // Crash file upload and ErrorHandler enabling only happen when FeatureManager
                    // reports feature wxtnhnYtsHBt on. DiagnosticsState.started is set even if
                    // AppContext is inactive.
                    if (FeatureManager.HhNEnHBkMQxkvhrYHMMMcEY(FeatureManager.Feature.wxtnhnYtsHBt)) {
                        DiagnosticsState.started = true;
                        if (AppContext.isActive()) {
                            BbBsTwMcvnGkn_2 sdk2 = BbBsTwMcvnGkn_2.rZnThwbhzn_4;
                            if (!BbBsTwMcvnGkn_2.HGTGhMsnGrjxMt()) {
                                CrashUtils utils = CrashUtils.INSTANCE;
                                File file = CrashUtils.getCrashDir();
                                // A missing crash directory or a failed listing both become an
                                // empty array, so the loop below simply runs zero times.
                                File[] listFiles = file == null ? new File[0] : file.listFiles(CrashFileFilter.FILTER);
                                if (listFiles == null) {
                                    listFiles = new File[0];
                                }
                                ArrayList arrayList = new ArrayList();
                                for (File file2 : listFiles) {
                                    InstrumentData data = ((InstrumentData.rZnThwbhzn) null).rZnThwbhzn(file2);
                                    // Only entries whose HhNEnHBkMQxkvhrYHMMMcEY check is true
                                    // become requests. Each payload is a JSON object holding the
                                    // entry's toString under one key.
                                    if (data.HhNEnHBkMQxkvhrYHMMMcEY()) {
                                        JSONObject jSONObject = new JSONObject();
                                        try {
                                            jSONObject.put(ReflectHelper.decodeString(""), data.toString());
                                            ApiRequest.RequestFactory factory = ApiRequest.FACTORY;
                                            String decodeString = ReflectHelper.decodeString("");
                                            Object[] objArr = new Object[1];
                                            AppContext appContext3 = AppContext.INSTANCE;
                                            objArr[0] = AppContext.getApplicationId();
                                            // The endpoint comes from a format string filled with
                                            // the application id, and checkNotNull guards the
                                            // formatted result. A JSONException drops only that
                                            // file, and the loop continues.
                                            String format = String.format(decodeString, Arrays.copyOf(objArr, 1));
                                            Checks.checkNotNull(format, ReflectHelper.decodeString(""));
                                            arrayList.add(factory.newRequest(null, format, jSONObject, new ReportCallback(data, 1)));
                                        } catch (JSONException unused2) {
                                        }
                                    }
                                }
                                // All requests go out together as one EventQueue batch, and no
                                // batch is sent when no file qualified.
                                if (!arrayList.isEmpty()) {
                                    EventQueue queue = new EventQueue(arrayList);
                                    ApiRequest.FACTORY.executeBatch(queue);
                                }
                            }
                        }
                        ErrorHandler errorHandler = ErrorHandler.INSTANCE;
                        // Enabled after the upload attempt, and only inside the feature check
                        // above.
                        ErrorHandler.enabled = true;
                    }
                    FeatureManager manager3 = FeatureManager.rZnThwbhzn;
                    FeatureManager.HhNEnHBkMQxkvhrYHMMMcEY(FeatureManager.Feature.BGYBjnz6z6hnxGYB);
                    return;
                } else {
                    return;
                }
        }
    }
}
