/*
 * Holds the settings for playing one video: a key, two rMN media descriptions, a type and source
 * type, timeouts, cache and position values, and a map of extra values. uw() decides which
 * description is active. The getters HEx, NV, VP, VfJ, eQG and uwx read from ymc when it returns
 * true and from JHs otherwise, and they return a fixed default when JHs is null.
 */
package com.bykv.vk.openvk.component.video.api.eQG;

import android.os.Build;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.eQG_2;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class eQG implements Serializable {
    public int jiP;
    public String cfe;
    private rMN JHs;
    private rMN ymc;
    private int uwx;
    private long oLK;

    private int SY = 200 * 1024;
    private int HEx = 0;
    private int NV = 0;
    private int CS = 0;
    private int yMc = 0;
    private int VP;
    /**
     * The synchronized JHs(String) and cfe(String, Object) lock this object around map access; a
     * null from JHs(String) means the key is absent or was stored with a null value.
     */
    public final HashMap<String, Object> eQG = new HashMap<>();
    /**
     * Connect, read and write timeouts (DL, EuP, Ut) each start at 10 * 1000; they are set by
     * jiP(int), JHs(int) and ymc(int) and returned by VuF(), Sg() and CS().
     */
    private int DL = 10 * 1000;
    private int EuP = 10 * 1000;
    private int Ut = 10 * 1000;
    private int Oy = 0;
    private JSONObject uK = new JSONObject();
    public int rMN;
    private boolean VuF;
    private String VfJ;
    private String uw;
    private boolean Sg;
    private String Hv;

    public int CS() {
        return Ut;
    }


    public rMN DL() {
        return JHs;
    }

    public rMN EuP() {
        return ymc;
    }


    /**
     * Returns the active description's JHs() value, which is the long set through rMN.cfe(long);
     * for example, with uw() false and JHs null the result is 0.
     */
    public long HEx() {
        final boolean p = uw();
        if (p) {
            return ymc.JHs();
        }
        if (JHs != null) {
            return JHs.JHs();
        }
        return 0;
    }

    public long Hv() {
        return oLK;
    }

    public void Hv(int offset) {
        this.Oy = offset;
    }

    public int JHs() {
        return VP;
    }

    public synchronized Object JHs(String k) {
        return eQG.get(k);
    }

    public void JHs(int readTimeout) {
        this.EuP = readTimeout;
    }


    /**
     * Defaults to true when no description applies, which matches rMN.EuP() returning true for its
     * default Sg of 0.
     */
    public boolean NV() {
        if (uw()) {
            return ymc.EuP();
        }

        if (JHs != null) {
            return JHs.EuP();
        }

        return true;
    }

    public boolean SY() {
        return VuF;
    }

    public int Sg() {
        return EuP;
    }

    /**
     * The -1f fallback matches the starting value of rMN's VfJ field, so callers see -1 whether or
     * not a description is present.
     */
    public float VP() {
        if (uw()) {
            return ymc.SY();
        }

        if (JHs != null) {
            return JHs.SY();
        }

        return -1f;

    }

    public String VfJ() {
        if (uw()) {
            return ymc.VfJ();
        }

        if (JHs != null) {
            return JHs.VfJ();
        }

        return null;
    }

    public int VuF() {
        return DL;
    }

    /**
     * Reads an int from uK under a key decoded by ReflectHelper; optInt gives 0 when the key is
     * missing or its value cannot be read as a number.
     */
    public int cfe() {
        return uK.optInt(ReflectHelper.decodeString(""), 0);
    }

    public void cfe(int startPosition) {
        this.VP = startPosition;
    }

    public void cfe(long duration) {
        this.oLK = duration;
    }

    public void cfe(String k) {
        this.Hv = k;
    }

    public synchronized void cfe(String k, Object v) {
        this.eQG.put(k, v);
    }

    public void cfe(boolean muted) {
        this.VuF = muted;
    }

    public int eQG() {
        if (uw()) {
            return ymc.oLK();
        }

        if (JHs != null) {
            return JHs.oLK();
        }

        return 0;
    }

    public void eQG(String playUrl) {
        this.VfJ = playUrl;
    }

    public void eQG(int repeatCount) {
        this.rMN = repeatCount;
    }

    public void jiP(int connectTimeout) {
        this.DL = connectTimeout;
    }

    public void jiP(String cacheDir) {
        this.cfe = cacheDir;
    }


    public boolean jiP() {
        return Sg;
    }

    public int oLK() {
        return CS;
    }

    public void rMN(String localPath) {
        this.uw = localPath;
    }

    public void rMN(int cacheMode) {
        this.uwx = cacheMode;
    }

    public String rMN() {
        return Hv;
    }

    /**
     * Either description may be null: a null ymc only makes uw() false, and a null JHs makes the
     * getters return their defaults.
     */
    public eQG(String key, rMN primaryInfo, rMN fallbackInfo, final int type, final int sourceType) {
        this.Hv = key;
        this.JHs = primaryInfo;
        this.ymc = fallbackInfo;
        this.CS = type;
        this.yMc = sourceType;

    }


    /**
     * True only when source type yMc is 1 and ymc has a non-empty uw() URL; in that case, if
     * eQG_2.ymc() returns 2 the result requires SDK 26 or higher, otherwise it requires CS to be
     * 1. Example: yMc 1, ymc URL set, eQG_2.ymc() 3 and CS 0 give false, so the getters read JHs.
     */
    public boolean uw() {
        if (yMc == 1 && ymc != null && !TextUtils.isEmpty(ymc.uw())) {
            if (eQG_2.ymc() == 2) {
                if (Build.VERSION.SDK_INT >= 26) {
                    return true;
                } else {
                    return false;
                }
            } else if (CS == 1) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public String uwx() {
        if (uw()) {
            return ymc.uw();
        }

        if (JHs != null) {
            return JHs.uw();
        }

        return null;
    }

    public int yMc() {
        return Oy;
    }

    public int ymc() {
        return uwx;
    }

    public void ymc(int writeTimeout) {
        this.Ut = writeTimeout;
    }

}
