/*
 * Attribute helpers for dynamic template views. They divide exactly with decimals, convert dp to
 * px from the context's resources, turn an AttributeSet into a string map, parse a
 * separator-delimited flag string into a boolean map, and dispatch a view to BindingRegistry by
 * the keys an attribute map holds. Errors are logged or printed rather than thrown, so callers get
 * fallbacks: 1.0, 0 or an empty map, never a null map.
 */
package com.mbridge.msdk.dycreator.attribute;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.mbridge.msdk.dycreator.binding.BindingRegistry;
import com.mbridge.msdk.foundation.tools.SdkLog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import app.strings.ReflectHelper;

/**
 * @description 动态模版工具类
 */
public final class DyViewUtils {
    /**
     * Building each BigDecimal from Double.toString divides the decimal text rather than the
     * binary expansion. Rounding is half-up at scale digits, e.g. 1/3 at scale 2 gives 0.33 and
     * 2/3 gives 0.67.
     */
    public static double safeDivide(double a, double b, int scale) {
        try {
            // A negative scale, a zero divisor (ArithmeticException) or a NaN or infinite input
            // (NumberFormatException from the BigDecimal constructor) each fall back to 1.0.
            if(scale < 0){
                return 1.0;
            }
            BigDecimal bigDecimal_1 = new BigDecimal(Double.toString(a));
            BigDecimal bigDecimal_2 = new BigDecimal(Double.toString(b));
            return bigDecimal_1.divide(bigDecimal_2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        }catch (Exception e){
            SdkLog.error(ReflectHelper.decode(""), e.getMessage());
        }
        return 1.0;
    }

    /**
     * Density comes from the context's resources, not the default display, and a null context or
     * null resources gives 0. Adding 0.5 rounds, e.g. 10.3dp at density 1.5 is 15.45 + 0.5 =
     * 15.95, so 15.
     */
    public static int dpToPx(Context context, float dp){
        if(context == null){
            return 0;
        }
        try {
            Resources resources = context.getResources();
            if(resources != null){
                DisplayMetrics metrics = resources.getDisplayMetrics();
                return (int)(dp * metrics.density + 0.5f);
            }
        } catch (Exception e) {
            SdkLog.error(ReflectHelper.decode(""), e.getMessage());
        }
        return 0;
    }

    /**
     * view属性值转map
     */
    public static Map<String, String> parseAttributes(Context context, AttributeSet attributeSet){
        // The same map instance is returned on every path, empty when either argument is null.
        Map<String, String> attributeMap = new HashMap<>();
        if(context == null || attributeSet == null){
            return attributeMap;
        }
        int attrCount = attributeSet.getAttributeCount();
        for(int i=0; i<attrCount; i++){
            String attrName = attributeSet.getAttributeName(i);
            if(!TextUtils.isEmpty(attrName)){
                // Each recognised name is tested on its own. For the first four, a decoded prefix
                // is stripped by its length and the rest is looked up in
                // DyResourceStore.resourceMap, storing the hit, or null when absent, under a
                // decoded key.
                if(attrName.equals(ReflectHelper.decode(""))){
                    String value = attributeSet.getAttributeValue(i);
                    try {
                        // A null value, or one shorter than the prefix, throws inside this try, so
                        // only that attribute is skipped with a printed trace.
                        String value3 = DyResourceStore.resourceMap.get(value.substring(ReflectHelper.decode("").length()));
                        attributeMap.put(ReflectHelper.decode(""), value3);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(attrName.equals(ReflectHelper.decode(""))){
                    String value = attributeSet.getAttributeValue(i);
                    try {
                        String value3 = DyResourceStore.resourceMap.get(value.substring(ReflectHelper.decode("").length()));
                        attributeMap.put(ReflectHelper.decode(""), value3);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(attrName.equals(ReflectHelper.decode(""))){
                    String value = attributeSet.getAttributeValue(i);
                    try {
                        String value3 = DyResourceStore.resourceMap.get(value.substring(ReflectHelper.decode("").length()));
                        attributeMap.put(ReflectHelper.decode(""), value3);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(attrName.equals(ReflectHelper.decode(""))){
                    String value = attributeSet.getAttributeValue(i);
                    try {
                        String value3 = DyResourceStore.resourceMap.get(value.substring(ReflectHelper.decode("").length()));
                        attributeMap.put(ReflectHelper.decode(""), value3);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // The fifth attribute is stored as its raw value with no prefix stripping or
                // resource lookup.
                if(attrName.equals(ReflectHelper.decode(""))){
                    String value = attributeSet.getAttributeValue(i);
                    try {
                        attributeMap.put(ReflectHelper.decode(""), value);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return attributeMap;
    }

    /**
     * Each recognised token adds true under a decoded key. Unknown tokens are ignored and no false
     * entries are written, so an empty or null value yields an empty map.
     */
    public static Map<String, Boolean> parseBooleanMap(String value) {
        Map<String, Boolean> attrBooleanMap = new HashMap<>();
        if(!TextUtils.isEmpty(value)){
            String[] values = value.split(ReflectHelper.decode(""));
            // Split returns an empty array only when every part is empty, e.g. a value made only
            // of separators, since trailing empty strings are dropped. The whole value is then
            // compared directly instead.
            if(values == null || values.length <= 0){
                if(value.equals(ReflectHelper.decode(""))){
                    attrBooleanMap.put(ReflectHelper.decode(""), true);
                }
                if(value.equals(ReflectHelper.decode(""))){
                    attrBooleanMap.put(ReflectHelper.decode(""), true);
                }
            }else{
                for(String item : values){
                    if(item.equals(ReflectHelper.decode(""))){
                        attrBooleanMap.put(ReflectHelper.decode(""), true);
                    }
                    if(item.equals(ReflectHelper.decode(""))){
                        attrBooleanMap.put(ReflectHelper.decode(""), true);
                    }
                }
            }
        }
        return attrBooleanMap;
    }

    /**
     * Each key check is independent, so several keys trigger several BindingRegistry calls in the
     * order bind, attach, register, observe. Only the presence of a key matters, so a key mapped
     * to null still counts.
     */
    public static void applyBindings(Map<String, String> attributeMap, View target){
        if(attributeMap == null || target == null){
            return;
        }

        if(attributeMap.containsKey(ReflectHelper.decode(""))){
            BindingRegistry.getInstance().bindView(target);
        }
        if(attributeMap.containsKey(ReflectHelper.decode(""))){
            BindingRegistry.getInstance().attachView(target);
        }
        if(attributeMap.containsKey(ReflectHelper.decode(""))){
            BindingRegistry.getInstance().registerView(target);
        }
        if(attributeMap.containsKey(ReflectHelper.decode(""))){
            BindingRegistry.getInstance().observeView(target);
        }
    }
}
