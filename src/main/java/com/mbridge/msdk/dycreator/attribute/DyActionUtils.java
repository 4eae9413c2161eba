/*
 * Helpers for dynamic template views. One method calls a no-argument method by reflection on an
 * object or, for an AdUnit, on its bound data. Another formats a count label. Two more split an
 * action string on a decoded separator and act only when it has at least two parts, the first
 * starting with a decoded prefix and the second equal to a decoded value. Exceptions are caught
 * and printed, so callers get the default result instead.
 */
package com.mbridge.msdk.dycreator.attribute;

import app.log.TextBuilders;
import app.text.CommonUtils;
import numbers.NumberText;

import android.text.TextUtils;
import android.view.View;

import com.mbridge.msdk.dycreator.baseview.inter.InterBase;
import com.mbridge.msdk.dycreator.data.model.AdUnit;

import java.lang.reflect.Method;

import app.strings.ReflectHelper;

/**
 * @description 动态模版工具类
 */
public final class DyActionUtils {

    /**
     * The object's own public no-argument method is tried first. The AdUnit's bind data is tried
     * only when that method is missing. The result is null when neither has the method, when the
     * call throws, or when object is null, since the resulting exception is caught below.
     */
    public static Object invokeBindMethod(Object object, String methodName) {
        Object result = null;
        Method method = null;
        Method method1 = null;
        try {
            try {
                method = object.getClass().getMethod(methodName);
            }catch (NoSuchMethodException e){
                // fall back to the bound data below
            }

            if(method == null && object instanceof AdUnit){
                // A null bind data or a missing method here throws to the outer catch, so the
                // method returns null.
                method1 = ((AdUnit)object).getBindData().getClass().getMethod(methodName);
            }

            if(method != null){
                result = method.invoke(object);
            }else if(method1 != null){
                result = method1.invoke(((AdUnit)object).getBindData());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public static String formatCountText(boolean showcount, int count, String vcn, String template) {
        // Normalising vcn keeps a null from being appended as the text "null".
        if(TextUtils.isEmpty(vcn)){
            vcn = "";
        }
        if(!TextUtils.isEmpty(template)){
            // Only a template containing the decoded marker picks a special layout: with showcount
            // the count follows vcn with no space; otherwise the count goes through NumberText and
            // is placed before vcn.
            if(template.contains(ReflectHelper.decode(""))){
                if(showcount){
                    return TextBuilders.build("", new StringBuilder().append(vcn).append(count));
                }else{
                    return CommonUtils.concat("", NumberText.toText(count), vcn);
                }
            }
        }
        // This is the default for an empty template or one without the marker: vcn, a space, then
        // count, e.g. vcn "x" and count 5 give "x 5" before TextBuilders builds the result.
        return TextBuilders.build("", new StringBuilder().append(vcn).append(" ").append(count));
    }

    /**
     * The result stays true unless the view is an InterBase whose action description passes the
     * two-part check and the AdUnit has effect data; only then does the effect data's click-screen
     * flag decide.
     */
    public static boolean isClickScreen2(View view, AdUnit adUnit) {
        boolean result = true;
        try {
            if(view != null && view instanceof InterBase && adUnit != null){
                String actionDes = ((InterBase) view).getActionDes();
                if(!TextUtils.isEmpty(actionDes)){
                    String[] actions = actionDes.split(ReflectHelper.decode(""));
                    // String.split never returns null, so in practice the length check is what
                    // rejects descriptions with fewer than two parts.
                    if(actions != null && actions.length >= 2){
                        if(!TextUtils.isEmpty(actions[0]) && actions[0].startsWith(ReflectHelper.decode(""))){
                            if(!TextUtils.isEmpty(actions[1]) && actions[1].equals(ReflectHelper.decode(""))){
                                if(adUnit.getEffectData() != null){
                                    result = adUnit.getEffectData().isClickScreen();
                                    return result;
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The same two-part check is applied to vtn rather than to the view's own action description,
     * and the view is hidden only when createParam is also true. Nothing here makes a view visible
     * again.
     */
    public static void hideViewByAction(String vtn, View view, boolean createParam) {
        if(view == null || !(view instanceof InterBase) || TextUtils.isEmpty(vtn)){
            return;
        }
        try {
            String[] split = vtn.split(ReflectHelper.decode(""));
            if(split != null && split.length >= 2){
                if(!TextUtils.isEmpty(split[0]) && split[0].startsWith(ReflectHelper.decode(""))){
                    if(!TextUtils.isEmpty(split[1]) && split[1].equals(ReflectHelper.decode("")) && createParam){
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
