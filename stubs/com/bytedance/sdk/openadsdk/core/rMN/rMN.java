// Stand-in for an obfuscated class of the Pangle SDK's click/touch listeners (the ad click listener base): holds the click settings its subclasses read, reports nothing; no view counts as a click target of its own.
package com.bytedance.sdk.openadsdk.core.rMN;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.CS;
import com.bytedance.sdk.openadsdk.core.model.NV;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class rMN extends eQG {
    public Context jiP;
    public CS ymc_4;
    public String Hv;
    public int SY_2;
    public Map<String, Object> Sg;
    public NV uw;
    public WeakReference<View> HEx;
    public WeakReference<View> NV;
    public Object uwx_2;
    public Object CS_2;
    public VideoControl VuF_2;
    public ProgressSource VfJ;
    public ClickInfo JHs_4;
    public ClickResultListener VP_2;

    public rMN(Context context, CS adModel, String tag, int sourceType) {
        this.jiP = context;
        this.ymc_4 = adModel;
        this.Hv = tag;
        this.SY_2 = sourceType;
    }

    public static boolean eQG(View view) {
        return false;
    }

    @Override
    public void cfe(View view, float downRawX, float downRawY, float rawX, float rawY, SparseArray<eQG.cfe> touchEvents, boolean clickable) {
    }

    public boolean cfe(View view, int clickType, float downRawX, float downRawY, float rawX, float rawY, SparseArray<eQG.cfe> touchEvents, boolean clickable) {
        return false;
    }

    public boolean cfe(View view, boolean clickable) {
        return true;
    }

    public NV cfe(float downRawX, float downRawY, float rawX, float rawY, SparseArray<eQG.cfe> touchEvents, long downTime, long upTime,
            View targetView, View otherView, boolean clickView, float density, int screenWidth, float screenHeight, int responseAction,
            JSONObject clickArea, JSONObject shakeDict) {
        return null;
    }

    public void cfe(String clickTag) {
    }

    public View jiP() {
        return null;
    }

    public View JHs() {
        return null;
    }

    public boolean ymc() {
        return false;
    }

    public interface VideoControl {
        void cfe(int progress);

        void jiP();
    }

    public interface ProgressSource {
        Object JHs();
    }

    public interface ClickResultListener {
        void cfe(View view, int creativeType);
    }

    public static class ClickInfo {
        public int VP;
        public JSONObject uwx;
        public JSONObject Sg;
        public boolean CS;
    }
}
