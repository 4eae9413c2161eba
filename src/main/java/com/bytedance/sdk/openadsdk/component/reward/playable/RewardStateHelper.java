/*
 * Carries the reward screen's state and ad model across activity launches and recreation.
 * prepareIntent fills the launch intent: when rMN_2.eQG() is true the model travels as JSON in an
 * extra, otherwise it is handed over through the uK singleton. restoreModel reverses this, then
 * prefers a model that saveToBundle cached under its hash code. restoreAll applies intent extras
 * first and saved-bundle values second, so the bundle wins for ul and the Oy.eQG flag, which both
 * set.
 */
package com.bytedance.sdk.openadsdk.component.reward.playable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.VP;
import com.bytedance.sdk.openadsdk.component.reward.playable.cfe;
import com.bytedance.sdk.openadsdk.core.uK;
import com.bytedance.sdk.openadsdk.core.model.CS;
import com.bytedance.sdk.openadsdk.core.model.DL;
import com.bytedance.sdk.openadsdk.multipro.rMN_2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import strings.StringDecoder;

public class RewardStateHelper {

    /**
     * Keyed by the model's hashCode. Weak references stop resolving once a model is collected, and
     * no code here removes entries. The static map starts empty in a new process, so lookups after
     * process death miss.
     */
    private static final SparseArray<WeakReference<CS>> contextCache = new SparseArray();

    public static void saveToBundle(cfe impl, Bundle outState) {
        if (outState == null) {
            return;
        }
        // Any failure is logged and the remaining puts are skipped, leaving outState only partly
        // filled.
        try {
            CS adModel = impl.rMN;
            CS model = adModel;
            // The same hash is written to the bundle so restoreModel can find this instance again
            // within the same process.
            contextCache.append(model.hashCode(),
                    new WeakReference<>(model));
            outState.putInt(StringDecoder.decodeString(""),
                    model.hashCode());
            outState.putString(StringDecoder.decodeString(""),
                    impl.ul);
            outState.putBoolean(StringDecoder.decodeString(""),
                    impl.Oy.uK());
            outState.putLong(StringDecoder.decodeString(""),
                    impl.Oy.Hv());
            outState.putBoolean(StringDecoder.decodeString(""),
                    impl.rcW);
            outState.putBoolean(StringDecoder.decodeString(""),
                    impl.LtI);
        } catch (Throwable t) {
            VP.cfe(StringDecoder.decodeString(""), StringDecoder.decodeString(""), t);
        }
    }

    public static CS restoreModel(Intent intent, Bundle bundle, com.bytedance.sdk.openadsdk.core.video.eQG.rMN restoreFactory) {
            CS target = null;
            // The branch taken must match the one prepareIntent used, since each path reads only
            // its own channel.
            if (rMN_2.eQG()) {
                if (intent != null) {
                    try {
                    String modelJson = intent.getStringExtra(StringDecoder.decodeString(""));
                    if (modelJson != null) {
                        target = new DL(com.bytedance.sdk.openadsdk.core.model.cfe.rMN(new JSONObject(modelJson)));
                    }
                    } catch (Exception e) {
                        VP.cfe(StringDecoder.decodeString(""), "", e);
                    }
                }
            } else {
                // Reads the model from uK, then calls uK.ymc(), which prepareIntent also calls
                // before storing a model.
                com.bytedance.sdk.openadsdk.core.model.cfe model = uK.cfe().Hv();
                if (model != null) {
                    target = new DL(model);
                }
                if (restoreFactory != null) {
                    restoreFactory.cfe(bundle);
                }
                uK.cfe().ymc();
            }

            // Prefer the instance cached when the state was saved
            if (bundle != null) {
                try {
                    // If the weak reference has been cleared or no entry exists, the model rebuilt
                    // above is kept.
                    int key = bundle.getInt(StringDecoder.decodeString(""));
                    WeakReference<CS> ref = contextCache.get(key);
                    CS cached = ref != null ? ref.get() : null;
                    if (cached != null) {
                        target = cached;
                    }
                } catch (Throwable t) {
                    VP.cfe(StringDecoder.decodeString(""), "", t);
                }
            }
            // Every returned model gets cfe(CS(), 7), whether it came from the intent, uK or the
            // cache.
            if (target != null) {
                target.cfe(target.CS(), 7);
            }
            return target;
    }

    public static void prepareIntent(Intent intent, Activity activity, boolean canClose,
            com.bytedance.sdk.openadsdk.core.model.cfe adModel, String source) {
        int orientation = 0;
            // Without an activity, a flag is added and orientation stays 0. Otherwise the display
            // rotation is sent, and a failure is logged with 0 kept.
            if (activity == null) {
                intent.addFlags(268435456);
            } else {
                try {
                    orientation = activity.getWindowManager().getDefaultDisplay().getRotation();
                } catch (Exception e) {
                    VP.cfe(StringDecoder.decodeString(""), "", e);
                }
            }

            intent.putExtra(StringDecoder.decodeString(""), orientation);
            intent.putExtra(StringDecoder.decodeString(""), canClose);
            if (rMN_2.eQG()) {
                JSONObject object = adModel.VP();
                // If the model yields no JSON, this logs and returns before the model and source
                // extras are written; orientation and canClose are already in the intent.
                if (object == null) {
                    VP.rMN(StringDecoder.decodeString(""));
                    return;
                }
                intent.putExtra(StringDecoder.decodeString(""), object.toString());
                intent.putExtra(StringDecoder.decodeString(""), source);
            } else {
                uK.cfe().ymc();
                uK.cfe().cfe(adModel);
            }
    }

    public static void restoreFromBundle(Bundle savedInstanceState, cfe ctx) {
        if (savedInstanceState == null) {
            return;
        }
        ctx.ul = savedInstanceState.getString(StringDecoder.decodeString(""));
        ctx.Oy.eQG(
                savedInstanceState.getBoolean(
                        StringDecoder.decodeString("")
                        , false));
        ctx.rcW = savedInstanceState.getBoolean(StringDecoder.decodeString(""));
        // The long is applied only when positive, so a missing or zero value leaves Oy unchanged.
        if (savedInstanceState.getLong(StringDecoder.decodeString("")) > 0) {
            ctx.Oy.cfe(savedInstanceState.getLong(StringDecoder.decodeString(""), 0));
        }
        ctx.cfe(savedInstanceState.getBoolean(StringDecoder.decodeString("")));
    }

    public static void restoreFromIntent(Intent intent, cfe ctx) {
        if (intent == null) {
            return;
        }
        ctx.Oy.eQG(
                intent.getBooleanExtra(StringDecoder.decodeString(""), false));
        ctx.ul = intent.getStringExtra(StringDecoder.decodeString(""));
        // cL is true only when the int extra equals 3; a missing extra reads as 0 and gives false.
        ctx.cL =
                intent.getIntExtra(StringDecoder.decodeString(""), 0) == 3;
    }

    public static void restoreAll(cfe impl, Intent intent, Bundle savedInstanceState) {
        // Order matters: bundle values are applied after the intent's and overwrite the fields
        // they share.
        restoreFromIntent(intent, impl);
        restoreFromBundle(savedInstanceState, impl);
    }
}
