/*
 * Copies a parameter map into a ConcurrentHashMap and turns the values of two particular keys into
 * whole Integers. Other entries are copied unchanged, and a null map gives null.
 */
package com.anythink.core.common.util;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.ReflectHelper;

/**
 * Map 参数标准化工具
 */
public class MapConverter {

    private static String EMPTY = "";
    /**
     * 标准化 Map 参数
     * 将指定键的数值转换为整数
     *
     * @param paramsMap 原始参数
     * @return 标准化后的参数
     */
    public static Map<String, Object> normalizeParams(Map<String, Object> paramsMap) {
        ConcurrentHashMap concurrentHashMap = null;
        if (paramsMap != null) {
            try {
                concurrentHashMap = new ConcurrentHashMap();

                Iterator iterator = paramsMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry map = (Map.Entry) iterator.next();
                    String key = (String) map.getKey();
                    Object value = map.getValue();
                    // Parsing as double and casting truncates toward zero, so "3.7" becomes 3 and
                    // "-2.9" becomes -2. Text that does not parse keeps its original value.
                    if (TextUtils.equals(key, ReflectHelper.decode("")) ||
                            TextUtils.equals(key, ReflectHelper.decode(""))) {
                        try {
                            int intValue = (int) Double.parseDouble(value.toString());
                            value = Integer.valueOf(intValue);
                        } catch (Throwable th) {
                        }
                    }

                    // ConcurrentHashMap throws NullPointerException on a null key or value. The
                    // outer catch then ends the copy, and the partly filled map is returned.
                    concurrentHashMap.put(key, value);
                }
            } catch (Throwable th2) {
            }
        }
        return concurrentHashMap;
    }
}
