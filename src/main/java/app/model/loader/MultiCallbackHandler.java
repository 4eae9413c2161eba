/*
 * Adapts one object to many callback interfaces. Each instance holds a target and an integer kind.
 * Each callback method casts target to the type it expects, and methods that serve several callers
 * choose a branch by kind. The two final fields are the only state, so the target's type must
 * match the callback the instance is registered for. The longest paths read a binary weight file
 * into named tensors and build a model from it, pass committed keyboard content to a view, and
 * send a gzip-compressed backend request, mapping the HTTP outcome to a response.
 */
package app.model.loader;

import reports.ReportSender;
import reports.SessionReport;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.crashreport.EventHub;
import callbacks.ActionHandler;
import callbacks.DefaultActionHandler;
import callbacks.ResultCallback;
import checks.NullChecks;
import app.text.CommonUtils;
import consent.ump.ConsentTask;
import crashutil.CrashUtils;
import errorreport.ReportEntry;
import logging.Logger;
import logs.TransportLog;
import ml.Tensor;
import app.coroutine.failure.TextHelper;
import ml.WeightModel;
import nativead.InflateCallback;
import responses.ParsedResponse;
import responses.ResponseParser;
import safety.ErrorHandler;
import kotlin.text.Charsets;
import transport.BackendClient;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig;
import com.telvatro.phoneclean.ui.home.main.newjunk.NewJunkCleanerAct;
import com.telvatro.phoneclean.utils.UsagePermissionUtils;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.facebook.login.LoginClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.encoders.EncodingException;
import com.vungle.ads.BannerView;
import com.vungle.ads.NativeAd;
import com.vungle.ads.internal.ImpressionTracker;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import strings.StringDecoder;

import com.google.android.datatransport.runtime.retries.Function;

import download.DownloadTask;

import tasks.TaskWatcher;

/**
 * A target of the wrong type for a given kind is not caught at construction. It surfaces only as a
 * ClassCastException when that callback fires.
 */
public final class MultiCallbackHandler
        implements InputConnectionCompat.OnCommitContentListener,
        InflateCallback,
        OnCompleteListener,
        ActivityResultCallback,
        FeatureManager.rZnThwbhzn,
        DownloadTask.Callback,
        LoginClient.HhNEnHBkMQxkvhrYHMMMcEY_2,
        Function,
        ActionHandler,
        Continuation,
        ImpressionTracker.ImpressionListener
{

    // Selects which of the wrapped callbacks this instance runs.
    public final int kind;
    /**
     * The object each callback forwards to or works on. Its required type depends on which
     * interface method is called and, for the branching methods, on kind.
     */
    public final Object target;

    /**
     * Stores both values unchanged, and nothing checks that kind and target agree.
     */
    public MultiCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handle(ResultCallback callback) {
        EventHub eventHub = (EventHub) target;
        // Locking the EventHub makes the listener add and the store call one step for any other
        // code that synchronizes on the same hub. The callback is kept in listeners only while the
        // store is a DefaultActionHandler, but the store receives it in every case.
        synchronized(eventHub) {
            if (eventHub.store instanceof DefaultActionHandler) {
                eventHub.listeners.add(callback);
            }

            eventHub.store.handle(callback);
        }
    }

    @Override
    public final void loadModelFiles(File file) {
        // Target must be a list of ModelManager.rZnThwbhzn entries. The file becomes a map of
        // tensors, keys are remapped, a WeightModel is built, and only then is each list entry
        // given its asset.
        List list = (List) target;
        NullChecks.checkParameter(list, StringDecoder.decode(""));
        NullChecks.checkParameter(file, StringDecoder.decode(""));
        StringDecoder.decode("");
        Map<String, Tensor> map = null;
        // Parsing is skipped entirely while TextHelper is flagged as crashing. An Exception inside
        // the inner try is swallowed and leaves map null, so no model is built.
        if (!ErrorHandler.isCrashing(TextHelper.class)) {
            try {
                StringDecoder.decode("");
                try {
                    InputStream fis = new FileInputStream(file);
                    // The whole file is read into memory at once, and modelDataLength is the byte
                    // count behind every later bound check.
                    int modelDataLength = fis.available();
                    DataInputStream di = new DataInputStream(fis);
                    byte[] modelData = new byte[modelDataLength];
                    di.readFully(modelData);
                    di.close();
                    // Layout: 4-byte little-endian header length, a JSON header with each tensor's shape, then the float data.
                    if (modelDataLength >= 4) {
                        ByteBuffer buffer = ByteBuffer.wrap(modelData, 0, 4);
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        int jsonSize = buffer.getInt();
                        // offset is where the float data begins. For example, a header length of
                        // 20 puts the first tensor at byte 24.
                        int offset = 4 + jsonSize;
                        // A header length that runs past the end of the file leaves map null.
                        if (modelDataLength >= offset) {
                            String jsonStr = new String(modelData, 4, jsonSize, Charsets.UTF_8);
                            JSONObject contents = new JSONObject(jsonStr);
                            JSONArray jsonNames = contents.names();
                            int index = jsonNames.length();
                            String[] names = new String[index];
                            for (int i = 0; i < index; i++) {
                                names[i] = jsonNames.getString(i);
                            }

                            StringDecoder.decode("");
                            // Sorting fixes the read order. Tensors are taken from the data block
                            // in alphabetical order of their keys, not in JSON order.
                            if (index > 1) {
                                Arrays.sort(names);
                            }

                            HashMap<String, Tensor> out = new HashMap<>();
                            boolean complete = true;
                            for (String key : names) {
                                if (key == null) {
                                    continue;
                                }

                                JSONArray json = contents.getJSONArray(key);
                                int rank = json.length();
                                int[] shape = new int[rank];
                                int productSize = 1;
                                for (int i = 0; i < rank; i++) {
                                    shape[i] = json.getInt(i);
                                    productSize *= shape[i];
                                }

                                // productSize is the element count and each float takes 4 bytes. A
                                // shape of [3, 4] gives 12 floats and a dataLength of 48.
                                int dataLength = productSize * 4;
                                // If any tensor would run past the end of the file, the whole map
                                // is discarded rather than returned in part.
                                if (offset + dataLength > modelDataLength) {
                                    complete = false;
                                    break;
                                }

                                ByteBuffer data = ByteBuffer.wrap(modelData, offset, dataLength);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                Tensor tensor = new Tensor(shape);
                                // Copies productSize floats into the Tensor's results array. The
                                // offset then advances so the next key's tensor starts right after
                                // this one.
                                data.asFloatBuffer().get(tensor.results, 0, productSize);
                                out.put(key, tensor);
                                offset += dataLength;
                            }

                            if (complete) {
                                map = out;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            } catch (Throwable e) {
                ErrorHandler.handleThrowable(e, TextHelper.class);
            }
        }

        HashMap mapped = null;
        // Every renamed key must map to a non-null name, else no model is built.
        remap: {
            if (map != null) {
                HashMap out = new HashMap();
                Map keyMapping = null;
                // The mapping table is read only when WeightModel is not flagged as crashing. Any
                // Throwable from reading it goes to ErrorHandler.
                if (!ErrorHandler.isCrashing(WeightModel.class)) {
                    try {
                        keyMapping = WeightModel.keyMapping;
                    } catch (Throwable e) {
                        ErrorHandler.handleThrowable(e, WeightModel.class);
                    }
                }

                for (Map.Entry entry : (Set<Map.Entry>) (Set) map.entrySet()) {
                    String key = (String) entry.getKey();
                    // Keys that are absent from keyMapping are kept under their own name.
                    if (keyMapping.containsKey(entry.getKey())) {
                        key = (String) keyMapping.get(entry.getKey());
                        if (key == null) {
                            break remap;
                        }
                    }

                    out.put(key, entry.getValue());
                }

                mapped = out;
            }
        }

        WeightModel model = null;
        if (mapped != null) {
            try {
                // If construction throws, model stays null and no list entry is processed.
                model = new WeightModel(mapped, null);
            } catch (Exception e) {
                model = null;
            }
        }

        if (model != null) {
            for (ModelManager.rZnThwbhzn ks : (List<ModelManager.rZnThwbhzn>) list) {
                // The cache file name is the entry's rZnThwbhzn value and an underscore, followed
                // by rnYMwrGh, added through CommonUtils.appendIntAndDecoded.
                String assetName = CommonUtils.appendIntAndDecoded((new StringBuilder()).append(ks.rZnThwbhzn).append('_'), ks.rnYMwrGh, "");
                String ckey = ks.HhNEnHBkMQxkvhrYHMMMcEY;
                ConsentTask consentTask = new ConsentTask(ks, model, 1);
                File assetFile = new File(TextHelper.getCacheDir(), assetName);
                // A download starts only when the entry has a non-null HhNEnHBkMQxkvhrYHMMMcEY
                // value and the file is not cached yet. The ConsentTask then waits as the
                // download's callback. Otherwise the ConsentTask is given the file directly, even
                // when no source exists and the file does not.
                if (ckey != null && !assetFile.exists()) {
                    new DownloadTask(ckey, assetFile, consentTask).execute(new String[0]);
                    continue;
                }

                consentTask.onFileReady(assetFile);
            }
        }

    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContent, int flags, Bundle extras) {
        boolean handled = false;
        // Target must be the View that receives the content.
        View target = (View) this.target;
        int someDegree = Build.VERSION.SDK_INT;

        // Bit 1 of flags asks for read permission on the content URI, and permission is requested
        // only from API 25 up. If the request throws, false is returned and the view never sees
        // the content.
        if (someDegree >= 25 && (flags & 1) != 0) {
            try {
                inputContent.requestPermission();
            } catch (Exception e) {
                StringDecoder.decode("");
                return handled;
            }

            InputContentInfo contentInfo = (InputContentInfo) inputContent.unwrap();
            // The caller's extras are copied rather than modified. The platform InputContentInfo
            // is then added under InputConnectionHelper.EXTRA_CONTENT_INFO.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }

            extras.putParcelable(InputConnectionHelper.EXTRA_CONTENT_INFO, contentInfo);
        }

        ClipData originalClip = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        // Source 2 marks the content as coming from an input method.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(originalClip, 2);

        builder.setLinkUri(inputContent.getLinkUri());
        builder.setExtras(extras);
        ContentInfoCompat clip = builder.build();
        // performReceiveContent returns whatever the view did not consume. A null return means the
        // view took all of it, so the commit counts as handled.
        handled = ViewCompat.performReceiveContent(target, clip) == null;
        return handled;
    }

    @Override
    public final void onActivityResult(Object result) {
        // For kind 3, the target is a Function1 and the result maps keys to Boolean flags. It is
        // invoked with true only when every flag is true. With two entries of which one is false,
        // the sizes 1 and 2 differ and the call gets false, while an empty map gives 0 == 0 and
        // true.
        switch (this.kind) {
            case 3:
                Function1 callback = (Function1) this.target;
                Map result1 = (Map) result;
                Map success = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) result1.entrySet()) {
                    if ((Boolean) entry.getValue()) {
                        success.put(entry.getKey(), entry.getValue());
                    }
                }

                boolean b = success.size() == result1.size();
                callback.invoke(b);
                break;
            default:
                NewJunkCleanerAct target = (NewJunkCleanerAct) this.target;

                // For any other kind, the target is an activity that is recreated only once usage
                // permission is granted. Without the grant the result is ignored.
                if (UsagePermissionUtils.instance.hasUsagePermission((Activity) target)) {
                    target.recreate();
                }
        }
    }

    @Override
    public final void xxBTBnHvb(boolean version) {
        // Target is a raw report string, parsed only when the flag is true. It is saved under the
        // entry's fileName only if both message and timestamp came out non-null. Any Exception
        // from parsing or saving is dropped.
        String message = (String) this.target;
        if (version) {
            try {
                ReportEntry parser = new ReportEntry(message);
                boolean valid = parser.message != null && parser.timestamp != null;
                if (valid) {
                    CrashUtils.saveReport(parser.fileName, parser.toString());
                }

            } catch (Exception exception) {
            }
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            // For kind 12, a successful task's SessionReport file is deleted and true is returned,
            // while a failed task returns false and deletes nothing. Whether the delete succeeds
            // changes only the log level checked, not the result.
            case 12 -> {
                ReportSender target = (ReportSender) this.target;
                Objects.requireNonNull(target);

                boolean sent;
                if (task.isSuccessful()) {
                    SessionReport result = (SessionReport) task.getResult();
                    Logger gate = Logger.DEFAULT;
                    StringDecoder.decode("");
                    result.getSessionId();
                    gate.isLoggable(3);
                    File reportFile = result.getReportFile();
                    if (reportFile.delete()) {
                        StringDecoder.decode("");
                        reportFile.getPath();
                        gate.isLoggable(3);
                    } else {
                        StringDecoder.decode("");
                        reportFile.getPath();
                        gate.isLoggable(5);
                    }

                    sent = true;
                } else {
                    Logger gate = Logger.DEFAULT;
                    StringDecoder.decode("");
                    task.getException();
                    gate.isLoggable(5);
                    sent = false;
                }

                return sent;
            } default -> {
                // Other kinds copy the task's outcome into the TaskCompletionSource. The trySet
                // calls do nothing if the source is already complete, so a late or repeated
                // completion does not throw.
                TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
                if (task.isSuccessful()) {
                    completionSource.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task must carry an exception, or requireNonNull throws here instead
                    // of completing the source.
                    Objects.requireNonNull(exception);
                    completionSource.trySetException(exception);
                }

                return null;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 2 passes its config object and the task to that config class's static completion
        // handler. Every other kind only calls onFinished on its listener and ignores the task's
        // outcome.
        switch (this.kind) {
            case 2:
                PhoneManagerProConfig configSetting = (PhoneManagerProConfig) this.target;
                PhoneManagerProConfig.onConfigTaskComplete(configSetting, task);
                break;
            default:
                TaskWatcher.Listener owner = (TaskWatcher.Listener) this.target;
                owner.onFinished();
        }
    }

    @Override
    public final void onImpression(View view) {
        // Kind 15 passes the impression view to a static helper on BannerView. Every other kind
        // passes it to one on NativeAd, with the target as first argument.
        switch (this.kind) {
            case 15:
                BannerView bannerView = (BannerView) this.target;
                BannerView.rZnThwbhzn(bannerView, view);
                break;
            default:
                NativeAd target = (NativeAd) this.target;
                NativeAd.HhNEnHBkMQxkvhrYHMMMcEY(target, view);
        }
    }

    @Override
    public final Object apply(Object input) {
        try {
            // Kind 1 delegates to a static method of the native ad implementation, passing the
            // target callback. Every other kind runs one HTTP exchange for a BackendClient.Request
            // and returns a BackendClient.Response.
            switch (this.kind) {
                case 1:
                    InflateCallback callback = (InflateCallback) this.target;
                    return AppLovinNativeAdImpl.rnYMwrGh(callback, (tl) input);
                default: {
                    BackendClient target1 = (BackendClient) this.target;
                    BackendClient.Request request = (BackendClient.Request) input;
                    Objects.requireNonNull(target1);
                    String logTag = BackendClient.LOG_TAG;
                    TransportLog.debug(logTag, StringDecoder.decode(""), request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the client. Redirects are not followed automatically, so 301, 302 and
                    // 307 reach the redirect branch below.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(target1.readTimeout);
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod(StringDecoder.decode(""));
                    connection.setRequestProperty(StringDecoder.decode(""), String.format(StringDecoder.decode(""), StringDecoder.decode("")));
                    String encodingHeader = BackendClient.CONTENT_ENCODING_HEADER;
                    String gzip = BackendClient.GZIP;
                    connection.setRequestProperty(encodingHeader, gzip);
                    String contentTypeHeader = BackendClient.CONTENT_TYPE_HEADER;
                    connection.setRequestProperty(contentTypeHeader, BackendClient.CONTENT_TYPE_VALUE);
                    connection.setRequestProperty(BackendClient.ACCEPT_ENCODING_HEADER, gzip);
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty(BackendClient.API_KEY_HEADER, apiKey);
                    }

                    // The request body is always sent gzip-compressed.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        target1.encoder.encode(request.payload, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        String errorTag = BackendClient.LOG_TAG;
                        StringDecoder.decode("");
                        TransportLog.error(errorTag);
                        return new BackendClient.Response(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        String errorTag = BackendClient.LOG_TAG;
                        StringDecoder.decode("");
                        TransportLog.error(errorTag);
                        return new BackendClient.Response(400, null, 0L);
                    }

                    int responseCode = connection.getResponseCode();
                    TransportLog.debug(logTag, StringDecoder.decode(""), responseCode);
                    TransportLog.trace(logTag, StringDecoder.decode(""), connection.getHeaderField(contentTypeHeader));
                    TransportLog.trace(logTag, StringDecoder.decode(""), connection.getHeaderField(encodingHeader));
                    // Any status other than 200 that is not one of the three redirects is returned
                    // with no URL and zero wait.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new BackendClient.Response(responseCode, null, 0L);
                        }

                        BackendClient.Response result;
                        // The response is only unzipped when the server marks it as gzip.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = gzip.equals(connection.getHeaderField(encodingHeader)) ? new GZIPInputStream(inputStream) : inputStream) {
                            // Only waitMillis is kept from the parsed body. If reading or parsing
                            // the body throws, the error reaches the outer catch and is rethrown.
                            long waitMillis = ((ParsedResponse) ResponseParser.parse(new BufferedReader(new InputStreamReader(stream)))).waitMillis;
                            result = new BackendClient.Response(responseCode, null, waitMillis);
                        }

                        return result;
                    }

                    String location = connection.getHeaderField(StringDecoder.decode(""));
                    // For a redirect, the header value becomes the response URL. The URL
                    // constructor throws if the value is missing or malformed, and that exception
                    // propagates through the outer catch.
                    return new BackendClient.Response(responseCode, new URL(location), 0L);
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, is rethrown as it is, because apply cannot
            // declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable object propagates. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
