/*
 * Handles a finished click on an ad view, unless the inherited eight-argument check reports it as
 * already handled. It first updates the ad model's click state, gathers video progress and report
 * parameters in the shared Sg map, and sends provider progress to a tracker chosen by the area
 * label that Hv wrote into the view. It then either hands the click to the parent class for video
 * views in qualifying modes, or dispatches on the model's creative type: a link handler, Dxf
 * handling, opening IR() through syZ, or a VuF_2 callback. Outcomes are reported through eQG_2,
 * and VP_2 is then told which type ran.
 */
package com.bytedance.sdk.openadsdk.core.rMN;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.oLK;
import com.bytedance.sdk.openadsdk.core.Dxf;
import com.bytedance.sdk.openadsdk.core.VuF;
import com.bytedance.sdk.openadsdk.core.model.CS;
import com.bytedance.sdk.openadsdk.core.model.Oy;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.rMN.eQG_2;
import com.bytedance.sdk.openadsdk.utils.syZ;
import com.bytedance.sdk.openadsdk.utils.uQ;
import com.bytedance.sdk.openadsdk.utils.uwx;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class cfe extends rMN {
    /**
     * Held weakly so that this listener does not keep the progress provider alive. A cleared
     * provider yields a progress of 0.
     */
    private WeakReference<cfe_2> RU;
    /**
     * Gates some reports. When false, the reports after a successful link handler, after Dxf
     * handling and in type 4 are skipped. The web-success report, the optional type 2/3/8 report
     * driven by uwx_2 or rMN_5, and the type-5 reports are still sent.
     */
    private boolean cfe = true;
    /**
     * Interaction mode read from WT() on first use. The value 0 means not read yet, so a real 0 is
     * read again on every call.
     */
    private int syZ_2;
    /**
     * When true, types 2, 3 and 8 send their extra report even if uwx_2 is null.
     */
    private boolean rMN_5 = false;
    /**
     * When true, the parent-class path is never taken, even for video views.
     */
    private boolean eQG_5 = false;

    public cfe(@NonNull Context context, @NonNull CS adModel, @NonNull String tag, int sourceType) {
        super(context, adModel, tag, sourceType);
    }

    private boolean HEx() {
        return this instanceof com.bytedance.sdk.openadsdk.core.nativeexpress.ymc;
    }

    /**
     * Decides whether a video click goes to the parent class. Only models with kEc() equal to 5 or
     * 15 qualify, and then only modes 1, 2 or 5; for example kEc() 15 with WT() 2 gives true. Mode
     * 5 is refused when SY() holds, cfe() allows the network, and both rMN() and eQG() return
     * false, which is always the case in this class.
     */
    private boolean NV() {
        if (this.ymc_4 == null) {
            return false;
        }
        if (HEx()) {
            return false;
        }
        if (this.ymc_4.kEc() == 5 || this.ymc_4.kEc() == 15) {
            if (this.syZ_2 == 0) {
                this.syZ_2 = this.ymc_4.WT();
            }
            ReflectHelper.decodeString("");
            rMN();
            ReflectHelper.decodeString("");
            cfe();
            ReflectHelper.decodeString("");
            eQG();

            if (this.syZ_2 == 5 && SY()) {
                if (cfe() && !rMN() && !eQG()) {
                    return false;
                }
            }
            return this.syZ_2 == 1 || this.syZ_2 == 2 || this.syZ_2 == 5;
        }
        return false;
    }

    /**
     * Used only for the mode-5 exception. It needs the model to pass CS.JHs and QG() to equal 1.
     */
    private boolean SY() {
        return CS.JHs(this.ymc_4) && this.ymc_4.QG() == 1;
    }

    /**
     * Depth-first search of the view and its descendants for a NativeVideoTsView or one of the
     * listed ids. It stops at the first hit and returns false for null.
     */
    private boolean jiP(View view) {
        if (view == null) {
            return false;
        }
        if (view instanceof NativeVideoTsView) {
            return true;
        }
        if (view.getId() == uwx.qYQ || view.getId() == uwx.yty
                || view.getId() == uwx.oxt || view.getId() == uwx.fMS
                || view.getId() == uwx.CGt || view.getId() == 520093726
                || view.getId() == uwx.wO) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (jiP(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps one of five known names to an event name by the usual hash-then-equals string switch. A
     * different string with a matching hash fails the equals check, and any unknown name yields an
     * empty string.
     */
    private String rMN(String name) {
        int index;
        switch (name.hashCode()) {
            case -1695837674:
                index = name.equals(ReflectHelper.decodeString("")) ? 1 : -1;
                break;
            case -1263194568:
                index = name.equals(ReflectHelper.decodeString("")) ? 4 : -1;
                break;
            case -712491894:
                index = name.equals(ReflectHelper.decodeString("")) ? 0 : -1;
                break;
            case 1844104722:
                index = name.equals(ReflectHelper.decodeString("")) ? 3 : -1;
                break;
            case 2091589896:
                index = name.equals(ReflectHelper.decodeString("")) ? 2 : -1;
                break;
            default:
                index = -1;
                break;
        }
        String eventName;
        switch (index) {
            case 0:
                eventName = ReflectHelper.decodeString("");
                break;
            case 1:
                eventName = ReflectHelper.decodeString("");
                break;
            case 2:
                eventName = ReflectHelper.decodeString("");
                break;
            case 3:
                eventName = ReflectHelper.decodeString("");
                break;
            case 4:
                eventName = ReflectHelper.decodeString("");
                break;
            default:
                eventName = "";
                break;
        }
        return eventName;
    }

    @Override
    public void cfe(View view, float downRawX, float downRawY, float rawX, float rawY, SparseArray<eQG.cfe> touchEvents, boolean clickable) {
        // A true result means the click was already handled, so nothing below runs.
        if (cfe(view, 2, downRawX, downRawY, rawX, rawY, touchEvents, clickable)) {
            return;
        }
        this.ymc_4.JHs(true);
        this.ymc_4.DRM();
        if (!this.ymc_4.ymc()) {
            this.ymc_4.cfe(true);
        }
        if (CS.JHs(this.ymc_4)) {
            eQG_2.rMN(this.ymc_4, this.Hv, this.ymc_4.bIa());
        }
        if (this.VfJ != null) {
            if (this.Sg == null) {
                this.Sg = new HashMap<>();
            }
            this.Sg.put(ReflectHelper.decodeString(""), this.VfJ.JHs());
        }
        // The progress is read and then reset to 0, so the value is used for one click only. A
        // negative reading is passed to VuF_2 as 0.
        int videoProgress = this.ymc_4.ZFv();
        this.ymc_4.bYb(0);
        if (this.VuF_2 != null) {
            this.VuF_2.cfe(videoProgress > 0 ? videoProgress : 0);
        }
        // Clears progress keys left by an earlier click before the branches below may add them
        // again.
        if (this.Sg != null) {
            this.Sg.remove(ReflectHelper.decodeString(""));
            this.Sg.remove(ReflectHelper.decodeString(""));
            this.Sg.remove(ReflectHelper.decodeString(""));
        }
        if (videoProgress > 0) {
            if (this.Sg == null) {
                this.Sg = new HashMap<>();
            }
            // Below 11, the raw value is stored only when yBv() holds. From 11 up, it is converted
            // by ymc.cfe only when qqS() is 0. For example, 5 with yBv() true stores 5, while 30
            // with qqS() equal to 1 stores nothing.
            if (this.ymc_4.yBv() && videoProgress < 11) {
                this.Sg.put(ReflectHelper.decodeString(""), videoProgress);
            }
            if (videoProgress >= 11 && this.ymc_4.qqS() == 0) {
                int mappedProgress = com.bytedance.sdk.openadsdk.core.model.ymc.cfe(videoProgress);
                this.Sg.put(ReflectHelper.decodeString(""), mappedProgress);
            }
        }
        if (this.ymc_4.yBv()) {
            // Tag id 570425345 is set by Hv with the clicked area.
            String viewTag = ReflectHelper.decodeString("");
            Object tagObject = view != null ? view.getTag(570425345) : null;
            if (tagObject instanceof String) {
                viewTag = (String) tagObject;
            }

            this.ymc_4.CgT().JHs(viewTag);
            if (!TextUtils.isEmpty(viewTag)) {
                cfe(viewTag);
            }
            long progress = 0;
            if (this.RU != null && this.RU.get() != null) {
                progress = this.RU.get().getVideoProgress();
            }
            // Two specific labels send the provider progress to their own trackers, and nothing
            // happens if a tracker is null. Every other label goes to the default tracker.
            if (ReflectHelper.decodeString("").equals(viewTag)) {
                if (this.ymc_4.CgT().rMN() != null) {
                    this.ymc_4.CgT().rMN().cfe(progress);
                }
            } else if (ReflectHelper.decodeString("").equals(viewTag)) {
                if (this.ymc_4.CgT().eQG() != null) {
                    this.ymc_4.CgT().eQG().cfe(progress);
                }
            } else {
                this.ymc_4.CgT().cfe().Hv(progress);
            }
        }
        // The parent path needs a qualifying mode from NV(), a video view somewhere in the clicked
        // subtree, and eQG_5 unset.
        if (NV() && jiP(view) && !this.eQG_5) {
            super.cfe(view, downRawX, downRawY, rawX, rawY, touchEvents, clickable);
        } else {
            // Without a context the click is dropped. The inherited cfe(view, clickable) check can
            // also drop it.
            if (this.jiP == null) {
                this.jiP = VuF.cfe();
            }
            if (this.jiP == null) {
                return;
            }
            if (!cfe(view, clickable)) {
                return;
            }

            JSONObject clickArea = NativeExpressView.cfe(view);
            int responseAction = -1;
            JSONObject splashShakeDict = null;
            boolean loadWebSuccess = false;
            // When JHs_4 is present, its values replace the computed click area and the defaults.
            if (this.JHs_4 != null) {
                responseAction = this.JHs_4.VP;
                clickArea = this.JHs_4.uwx;
                splashShakeDict = this.JHs_4.Sg;
                loadWebSuccess = this.JHs_4.CS;
            }

            long downTimestamp = this.QG;
            long upTimestamp = this.mPP;
            View targetView = this.HEx == null ? jiP() : this.HEx.get();
            View otherView = this.NV == null ? JHs() : this.NV.get();
            this.uw = cfe(downRawX, downRawY, rawX, rawY, touchEvents, downTimestamp, upTimestamp, targetView, otherView, ymc(), uQ.JHs(this.jiP), uQ.Hv(this.jiP), uQ.ymc(this.jiP), responseAction, clickArea, splashShakeDict);
            // If the web content already loaded, the click is reported as successful and no type
            // handling runs.
            if (loadWebSuccess) {
                eQG_2.cfe(ReflectHelper.decodeString(""), this.ymc_4, this.uw, this.Hv, true, this.Sg, clickable ? 1 : 2);
                return;
            }
            int creativeType = this.ymc_4.fMS();
            Activity activity = null;
            boolean handleSuccess = false;
            switch (creativeType) {
                case -1:
                    break;
                case 2:
                case 3:
                    // Type 3 first passes the link handler the text starting four characters after
                    // the marker's position. On success it breaks; otherwise it falls through into
                    // the type 2/8 handling, which type 2 always enters.
                    if (creativeType == 3) {
                        String linkValue = this.ymc_4.qEY();
                        if (!TextUtils.isEmpty(linkValue) && linkValue.contains(ReflectHelper.decodeString(""))) {
                            int startIndex = linkValue.indexOf(ReflectHelper.decodeString(""));
                            String linkUrl = linkValue.substring(startIndex + 4);
                            if (com.bytedance.sdk.openadsdk.oLK.cfe.cfe.eQG.cfe(this.jiP, linkValue, linkUrl, this.Hv, this.ymc_4)) {
                                if (this.cfe) {
                                    eQG_2.cfe(ReflectHelper.decodeString(""), this.ymc_4, this.uw, this.Hv, true, this.Sg, clickable ? 1 : 2);
                                }
                                break;
                            }
                        }
                    }
                case 8:
                    if (this.uwx_2 != null || this.rMN_5) {
                        eQG_2.cfe(ReflectHelper.decodeString(""), this.ymc_4, this.uw, this.Hv, true, this.Sg, clickable ? 1 : 2);
                    }
                    try {
                        // The flag is set for id 520093726, for a NativeVideoTsView, or for
                        // Boolean true under tag 520093762. Because && binds before ||, a null
                        // view still reaches getTag, and the resulting exception is caught below.
                        if (view != null && view.getId() == 520093726 || view instanceof NativeVideoTsView || (Boolean) view.getTag(520093762)) {
                            Dxf.cfe(true);
                        }
                    } catch (Exception e) {
                        // A missing tag leaves the flag unchanged.
                    }
                    if (view != null) {
                        activity = com.bytedance.sdk.component.utils.rMN.cfe(view);
                    }
                    handleSuccess = Dxf.cfe(activity == null ? this.jiP : activity, this.ymc_4, this.SY_2, this.uwx_2, this.CS_2, this.Hv, this.VuF_2, true, videoProgress);
                    // The Dxf flag is reset straight after handling, so it covers only this one
                    // call.
                    Dxf.cfe(false);
                    if (this.cfe) {
                        eQG_2.cfe(ReflectHelper.decodeString(""), this.ymc_4, this.uw, this.Hv, handleSuccess, this.Sg, clickable ? 1 : 2);
                    }
                    break;
                case 4:
                    // Type 4 runs Dxf handling only when Oy.rMN allows it and a listener is set.
                    // Otherwise it notifies VuF_2, adds a flag when ymc() is true and JHs() is
                    // false, and then calls rMN(false) on the model.
                    if (Oy.rMN(this.ymc_4) && (this.uwx_2 != null || this.CS_2 != null)) {
                        if (view != null) {
                            activity = com.bytedance.sdk.component.utils.rMN.cfe(view);
                        }
                        handleSuccess = Dxf.cfe(activity == null ? this.jiP : activity, this.ymc_4, this.SY_2, this.uwx_2, this.CS_2, this.Hv, this.VuF_2, true, videoProgress);
                        if (this.cfe) {
                            eQG_2.cfe(ReflectHelper.decodeString(""), this.ymc_4, this.uw, this.Hv, handleSuccess, this.Sg, clickable ? 1 : 2);
                        }
                    } else if (this.VuF_2 != null) {
                        this.VuF_2.jiP();
                        Map<String, Object> params = this.Sg;
                        if (this.ymc_4.ymc() && !this.ymc_4.JHs()) {
                            params.put(ReflectHelper.decodeString(""), Boolean.TRUE);
                            this.ymc_4.rMN(false);
                        }
                        if (this.cfe) {
                            eQG_2.cfe(ReflectHelper.decodeString(""), this.ymc_4, this.uw, this.Hv, true, params, clickable ? 1 : 2);
                        }
                    }
                    break;
                case 5:
                    // Type 5 sends one extra report under the mapped name if rMN finds one. It
                    // then opens IR() through syZ and reports the result under this listener's
                    // tag.
                    String mappedTag = this.rMN(this.Hv);
                    if (!TextUtils.isEmpty(mappedTag)) {
                        eQG_2.cfe(ReflectHelper.decodeString(""), this.ymc_4, this.uw, mappedTag, true, this.Sg, clickable ? 1 : 2);
                    }
                    handleSuccess = syZ.eQG(view.getContext(), this.ymc_4.IR());
                    eQG_2.cfe(ReflectHelper.decodeString(""), this.ymc_4, this.uw, this.Hv, handleSuccess, this.Sg, clickable ? 1 : 2);
                    break;
                default:
                    // Unknown types reach VP_2 as -1, the same value as type -1 itself.
                    creativeType = -1;
                    break;
            }

            // Runs on every path that gets past the switch, including failed handling. The earlier
            // returns skip it.
            if (this.VP_2 != null) {
                this.VP_2.cfe(view, creativeType);
            }
        }
    }

    public void cfe(cfe_2 provider) {
        this.RU = new WeakReference<>(provider);
    }

    public void cfe(boolean enabled) {
        this.cfe = enabled;
    }

    public void eQG(boolean disabled) {
        this.eQG_5 = disabled;
    }

    /**
     * Always false in this class; a subclass can override it to change the mode-5 exception in
     * NV(). rMN() behaves the same way.
     */
    public boolean eQG() {
        return false;
    }

    public void rMN(boolean enabled) {
        this.rMN_5 = enabled;
    }

    public boolean rMN() {
        return false;
    }

    /**
     * Looks up the settings policy for the model's tGz() value and tests the current network type.
     * Policy 1 accepts one kind of network, 5 accepts two, 2 accepts three and 3 accepts none. Any
     * other policy, or a null model, accepts all networks.
     */
    public boolean cfe() {
        if (this.ymc_4 == null) {
            return true;
        }
        int flow = this.ymc_4.tGz();
        int policy = VuF.jiP()
                .rMN(flow);
        int network = oLK.eQG(VuF.cfe());
        switch (policy) {
            case 1:
                return syZ.jiP(network);
            case 2:
                return syZ.JHs(network) || syZ.jiP(network) || syZ.ymc(network);
            case 3:
                return false;
            case 5:
                return syZ.jiP(network) || syZ.ymc(network);
            default:
                return true;
        }
    }

    /**
     * Supplies the playback position used by the area trackers; it is held through RU.
     */
    public interface cfe_2 {
        long getVideoProgress();
    }
}
