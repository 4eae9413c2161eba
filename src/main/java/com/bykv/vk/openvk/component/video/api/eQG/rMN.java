/*
 * Describes one media source with plain fields, set and read through overloaded accessors, plus
 * three derived values. CS() copies most getters into a JSONObject. VfJ() fills NV from the URL in
 * Hv the first time it is empty. oLK() keeps the yMc buffer size within the file size stored in
 * eQG. The eQG class reads instances through JHs(), EuP(), SY(), VfJ(), oLK() and uw().
 */
package com.bykv.vk.openvk.component.video.api.eQG;

import android.text.TextUtils;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class rMN {
    /**
     * Cached value filled lazily by VfJ() from Hv, or set directly by ymc(String).
     */
    private String NV;
    /**
     * Buffer size, replaced by JHs(int) and normalised on every oLK() call.
     */
    private int yMc = 300 * 1024;
    private String HEx;
    private int rMN_3;
    private double uw;
    private String Hv;
    private String JHs;
    private double jiP;
    private long eQG;
    private int VP;
    private int cfe;
    private int uwx;
    private String SY;
    private String ymc;
    /**
     * Starts at 1, the lower bound that NV(int) clamps to.
     */
    private int DL = 1;
    private float VfJ = -1;

    private int oLK = 0;
    private int VuF = 0;
    private int Sg = 0;
    private int CS = 0;

    /**
     * Puts each getter's value under a key decoded by ReflectHelper. Any exception is swallowed,
     * so the caller gets whatever was added before the failure. For example, a NaN or infinite
     * double from ymc() or Hv() makes put throw, and every later entry is skipped.
     */
    public JSONObject CS() {
        JSONObject buffer = new JSONObject();
        try {
            buffer.put(ReflectHelper.decodeString(""), rMN());
            buffer.put(ReflectHelper.decodeString(""), NV());
            buffer.put(ReflectHelper.decodeString(""), eQG());
            buffer.put(ReflectHelper.decodeString(""), VP());
            buffer.put(ReflectHelper.decodeString(""), VfJ());
            buffer.put(ReflectHelper.decodeString(""), HEx());
            buffer.put(ReflectHelper.decodeString(""), JHs());
            buffer.put(ReflectHelper.decodeString(""), ymc());
            buffer.put(ReflectHelper.decodeString(""), uw());
            buffer.put(ReflectHelper.decodeString(""), uwx());
            buffer.put(ReflectHelper.decodeString(""), yMc());
            buffer.put(ReflectHelper.decodeString(""), DL());
            buffer.put(ReflectHelper.decodeString(""), cfe());
            buffer.put(ReflectHelper.decodeString(""), oLK());
            buffer.put(ReflectHelper.decodeString(""), VuF());
            buffer.put(ReflectHelper.decodeString(""), Sg());
            buffer.put(ReflectHelper.decodeString(""), jiP());
            buffer.put(ReflectHelper.decodeString(""), Ut());
            buffer.put(ReflectHelper.decodeString(""), SY());
            // The uw field is written only when it is positive, so 0 or a negative value leaves
            // that key out.
            if (Hv() > 0)
                buffer.put(ReflectHelper.decodeString(""), Hv());
        } catch (Exception e) {
        }
        return buffer;
    }

    public int DL() {
        return VuF;
    }

    /**
     * True only while Sg, set by ymc(int), is 0, which is its default.
     */
    public boolean EuP() {
        return Sg == 0;

    }


    public String HEx() {
        return JHs;
    }

    public void HEx(int state) {
        this.VuF = state;
    }

    public double Hv() {
        return uw;
    }

    public void Hv(int orientation) {
        this.CS = orientation;
    }

    public long JHs() {
        return eQG;
    }

    public void JHs(String sourceUrl) {
        this.HEx = sourceUrl;
    }

    public void JHs(int bufferSize) {
        this.yMc = bufferSize;
    }

    public String NV() {
        return ymc;
    }

    /**
     * Clamps to the range 1..4: 7 gives min(4, 7) = 4 and then max(1, 4) = 4, while -3 gives min =
     * -3 and then max(1, -3) = 1.
     */
    public void NV(int quality) {
        int min = Math.min(4, quality);
        int max = Math.max(1, min);
        this.DL = max;
    }

    public float SY() {
        return VfJ;
    }

    public void SY(int progress) {
        this.oLK = progress;
    }

    public int Sg() {
        return CS;
    }

    public int Ut() {
        return DL;
    }

    public String VP() {
        return SY;
    }

    /**
     * When NV is null or empty, computes it from Hv with the rMN.cfe helper and stores it so later
     * calls reuse it; if that result is empty, it is computed again on the next call.
     */
    public String VfJ() {
        if (TextUtils.isEmpty(NV)) {
            NV = com.bykv.vk.openvk.component.video.api.ymc.rMN.cfe(Hv);
        }
        return NV;
    }

    public int VuF() {
        return Sg;
    }

    public int cfe() {
        return VP;
    }

    public void cfe(String format) {
        this.JHs = format;
    }


    public void cfe(double duration) {
        this.jiP = duration;
    }

    public void cfe(int width) {
        this.VP = width;
    }


    public void cfe(long fileSize) {
        this.eQG = fileSize;
    }

    public int eQG() {
        return rMN_3;
    }

    public void eQG(String url) {
        this.Hv = url;
    }

    public void eQG(int bitRate) {
        this.rMN_3 = bitRate;
    }

    public int jiP() {
        return uwx;
    }

    public void jiP(String mimeType) {
        this.SY = mimeType;
    }

    public void jiP(int rotation) {
        this.uwx = rotation;
    }

    /**
     * A negative yMc resets to 300 * 1024, and a value above the file size eQG is cut down to it;
     * both changes are stored. Example: yMc 307200 and eQG 100000 give 100000, and eQG 0 gives 0.
     * The int cast cannot overflow, because it only runs when eQG is below an int value.
     */
    public int oLK() {
        if (yMc < 0) {
            yMc = 300 * 1024;
        }
        if (yMc > eQG) {
            yMc = (int) eQG;
        }
        return yMc;
    }

    public int rMN() {
        return cfe;
    }

    public void rMN(String sourceName) {
        this.ymc = sourceName;
    }

    public void rMN(int height) {
        this.cfe = height;
    }

    public String uw() {
        return Hv;
    }

    public String uwx() {
        return HEx;
    }

    public int yMc() {
        return oLK;
    }

    public double ymc() {
        return jiP;
    }

    public void ymc(String cacheKey) {
        this.NV = cacheKey;
    }

    public void ymc(int visibility) {
        this.Sg = visibility;
    }

}
