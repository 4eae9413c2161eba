/*
 * Builds JSON payloads from CS model objects and looks up entries in a model's xQh() list. The
 * size-aware cfe wraps objects made by cfe(boolean, CS) and adds a template name and the HEx()
 * value for each. For a DL whose tgc() is true, it writes a root item and an array of sub-model
 * objects instead of a single object. Every key is a StringDecoder string.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cfe;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.model.CS;
import com.bytedance.sdk.openadsdk.core.model.DL;
import com.bytedance.sdk.openadsdk.core.model.oLK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public class rMN {

    /**
     * Always true; its result is written into every object built by cfe(boolean, CS).
     */
    public static boolean cfe() {
        return true;
    }

    public static JSONObject cfe(
            float width, float height, boolean mExpressInit, @NonNull CS model) {
        try {
            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            JSONObject mSizeObject = new JSONObject();
            mSizeObject.put(StringDecoder.decodeString(""), width);
            mSizeObject.put(StringDecoder.decodeString(""), height);
            // The flag entry is written only when mExpressInit is true; false adds nothing rather
            // than a false value.
            if (mExpressInit) {
                mSizeObject.put(StringDecoder.decodeString(""), true);
            }
            mJsonObject.put(StringDecoder.decodeString(""), mSizeObject);
            if (model instanceof DL && ((DL) model).tgc()) {
                JSONObject mUniversal = new JSONObject();
                // mUniversal and mUniversalAdArray are attached before they are filled; org.json
                // keeps the reference, so later puts still appear in the result.
                mJsonObject.put(StringDecoder.decodeString(""), mUniversal);
                com.bytedance.sdk.openadsdk.core.model.cfe.cfe_2 mRoot = ((DL) model).doc();
                JSONObject mRootAdItem = mRoot.rMN();
                // The root item gets a resolved template name only when its own SY() is empty;
                // otherwise it is sent as returned.
                if (TextUtils.isEmpty(mRoot.SY())) {
                    mRootAdItem.put(StringDecoder.decodeString(""), rMN(mRoot));
                }
                mUniversal.put(StringDecoder.decodeString(""), mRootAdItem);
                JSONArray mUniversalAdArray = new JSONArray();
                mJsonObject.put(StringDecoder.decodeString(""), mUniversalAdArray);
                List<CS> mSubAds = ((DL) model).vFh();
                // A null vFh() list throws here and the catch makes the whole call return null. A
                // sub-model whose own object comes back null is skipped.
                for (CS tempModel : mSubAds) {
                    JSONObject mSubJsonObject = cfe(false, tempModel);
                    if (mSubJsonObject != null) {
                        mSubJsonObject.put(StringDecoder.decodeString(""), rMN(tempModel.IM()));
                        mSubJsonObject.put(StringDecoder.decodeString(""), cfe(tempModel.IM()));
                        mUniversalAdArray.put(mSubJsonObject);
                    }
                }

            } else {
                mJsonObject.put(StringDecoder.decodeString(""), cfe(false, model));
                mJsonObject.put(StringDecoder.decodeString(""), rMN(model.IM()));
                mJsonObject.put(StringDecoder.decodeString(""), cfe(model.IM()));
            }
            return mJsonObject;
        } catch (Exception e) {
           //无需处理
        }
        // Any failure, such as a null from doc(), yields null instead of a partial object.
        return null;
    }

    /**
     * Returns null if any getter or put throws. The Nz() entry is written only when Nz() is
     * non-null, and it falls back to an empty string when Nz().cfe() is empty.
     */
    public static JSONObject cfe(boolean root, @NonNull CS model) {
        try {
            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put(StringDecoder.decodeString(""), model.iIi());
            if (model.Nz() != null) {
                if (model.Nz() != null && !TextUtils.isEmpty(model.Nz().cfe())) {
                    mJsonObject.put(StringDecoder.decodeString(""), model.Nz().cfe());
                } else {
                    mJsonObject.put(StringDecoder.decodeString(""), "");
                }
            }
            JSONArray mExtArray = new JSONArray();
            // Each oLK becomes an object of its eQG(), rMN() and cfe() values, in list order. A
            // null xQh() still writes an empty array, but a null element throws and the method
            // returns null.
            if (model.xQh() != null) {
                for (int i = 0; i < model.xQh().size(); i++) {
                    oLK mExt = model.xQh().get(i);
                    JSONObject mExtObject = new JSONObject();
                    mExtObject.put(StringDecoder.decodeString(""), mExt.eQG());
                    mExtObject.put(StringDecoder.decodeString(""), mExt.rMN());
                    mExtObject.put(StringDecoder.decodeString(""), mExt.cfe());
                    mExtArray.put(mExtObject);
                }
            }
            mJsonObject.put(StringDecoder.decodeString(""), mExtArray);

            mJsonObject.put(StringDecoder.decodeString(""), model.kEc());
            mJsonObject.put(StringDecoder.decodeString(""), model.fMS());
            mJsonObject.put(StringDecoder.decodeString(""), model.CS());
            mJsonObject.put(StringDecoder.decodeString(""), cfe());
            mJsonObject.put(StringDecoder.decodeString(""), model.LtI());
            mJsonObject.put(StringDecoder.decodeString(""), model.zoo());
            mJsonObject.put(StringDecoder.decodeString(""), model.oxt());

            if (model.sV() != null) {
                mJsonObject.put(StringDecoder.decodeString(""), model.sV().JHs());
                mJsonObject.put(StringDecoder.decodeString(""), model.sV().jiP());
                mJsonObject.put(StringDecoder.decodeString(""), model.sV().ymc());
                mJsonObject.put(StringDecoder.decodeString(""), model.sV().SY());
            }
            com.bykv.vk.openvk.component.video.api.eQG.rMN videoInfo = model.yty();
            if (videoInfo != null) {
                JSONObject mVideoInfo = videoInfo.CS();
                // The product of ymc() and Ut() is added to the object returned by CS(), and that
                // same object is nested under its key.
                mVideoInfo.put(StringDecoder.decodeString(""), videoInfo.ymc() * videoInfo.Ut());
                mJsonObject.put(StringDecoder.decodeString(""), mVideoInfo);
            }

            if (model.IM() != null) {
                String key = model.IM().NV();
                mJsonObject.put(StringDecoder.decodeString(""), key);
            }
            return mJsonObject;
        } catch (Exception ignored) {
            //无需处理
        }
        return null;
    }

    private static String cfe(CS.cfe model) {
        return model != null ? model.HEx() : "";
    }

    /**
     * Prefers SY() and falls back to a template lookup by JHs() when SY() is empty. Returns an
     * empty string for a null model, but null when SY() is null and the lookup finds nothing.
     */
    private static String rMN(CS.cfe model) {
        String name = "";
        if (model != null) {
            name = model.SY();
            if (TextUtils.isEmpty(name)) {
                com.bytedance.sdk.component.adexpress.cfe.eQG.rMN templateName = com.bytedance.sdk.component.adexpress.cfe.rMN.rMN.eQG(model.JHs());
                if (templateName != null) {
                    name = templateName.JHs();
                }
            }

        }
        return name;
    }

    /**
     * Returns Hv() of the first non-null entry whose cfe() equals key; TextUtils.equals lets a
     * null key match a null cfe(). Null content, a null or empty list, or no match all return
     * null.
     */
    public static String cfe(CS content, String key) {
        if (content == null) {
            return null;
        }
        List<oLK> mExtList = content.xQh();
        if (mExtList == null || mExtList.size() <= 0) {
            return null;
        }
        for (oLK mExt : mExtList) {
            if (mExt == null) {
                continue;
            }

            if (TextUtils.equals(key, mExt.cfe())) {
                return mExt.Hv();
            }
        }
        return null;
    }

    /**
     * Maps cfe() to Hv() for each non-null entry, so a repeated cfe() keeps the later Hv().
     * Returns null, not an empty map, when content or its list is null or empty.
     */
    public static Map<String, String> cfe(CS content) {
        if (content == null) {
            return null;
        }
        List<oLK> mExtList = content.xQh();
        if (mExtList == null || mExtList.size() <= 0) {
            return null;
        }
        Map<String, String> extraMap = new HashMap<>();
        for (oLK mExt : mExtList) {
            if (mExt == null) {
                continue;
            }

            extraMap.put(mExt.cfe(), mExt.Hv());
        }
        return extraMap;
    }
}
