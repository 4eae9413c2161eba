/*
 * Builds an ad adapter for a candidate by reflection and then records that adapter's SDK version
 * under the candidate's ad category. createAdapter passes the candidate's ad unit id to
 * newInstanceByName as a fully qualified class name. That method loads the class, checks that it
 * extends ATBaseAdAdapter and calls its no-argument constructor, even when that constructor is not
 * public. A failure while creating the instance makes createAdapter return null. A failure while
 * recording the version is swallowed, so it never stops an adapter from being returned.
 */
package com.anythink.core.common.util;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.config.AdAdapterHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import app.strings.StringDecoder;

/**
 * AdapterFactory 类负责根据广告候选项创建对应的广告适配器。
 * 该类通过反射机制实例化广告适配器类，创建失败时返回 null。
 */
public final class AdapterFactory {

    /**
     * Shared instance; every shown method is static, so callers can also use the class without it.
     */
    public static AdapterFactory INSTANCE = new AdapterFactory();

    public static ATBaseAdAdapter createAdapter(AdCandidate adCandidate) {
        ATBaseAdAdapter adapter;
        try {
            // The ad unit id is used directly as a class name; a missing class, a class that is
            // not an adapter, or a throwing constructor all land in the catch and give null.
            adapter = newInstanceByName(adCandidate.getAdUnitId());
        } catch (Throwable e) {
            return null;
        }

        // If the unit id was null, adapter is null here; the version call then throws inside
        // recordSdkVersion's try, the exception is ignored, and null is returned.
        recordSdkVersion(adCandidate, adapter);

        return adapter;
    }

    /**
     * 根据给定的广告适配器类创建该类的实例。
     *
     * @param adapterClass 要实例化的 {@link AdAdapterHolder} 的子类的 Class 对象。
     * @return 新创建的 {@link ATBaseAdAdapter} 实例。
     * @throws IllegalAccessException    如果适当的构造函数不可访问。
     * @throws InstantiationException    如果该类不是可实例化的类。
     * @throws NoSuchMethodException     如果找不到无参构造函数。
     * @throws InvocationTargetException 如果构造函数抛出异常。
     */
    private static ATBaseAdAdapter newInstanceOf(
            Class<? extends AdAdapterHolder> adapterClass
    ) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (adapterClass == null) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
        }
        Constructor<? extends AdAdapterHolder> constructor =
                adapterClass.getDeclaredConstructor();
        // setAccessible(true) lets a private or package-private no-argument constructor run;
        // without it newInstance would throw IllegalAccessException for such classes.
        constructor.setAccessible(true);
        return (ATBaseAdAdapter) constructor.newInstance();
    }

    public static ATBaseAdAdapter newInstanceByName(String className)
            throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (className != null) {
            // asSubclass throws ClassCastException when the loaded class does not extend
            // ATBaseAdAdapter, so a wrong name fails before any constructor runs; Class.forName
            // also runs the class's static initializers.
            Class<? extends ATBaseAdAdapter> clazz =
                    Class.forName(className).asSubclass(ATBaseAdAdapter.class);
            if (clazz == null) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
            }
            Constructor<? extends ATBaseAdAdapter> constructor = clazz.getDeclaredConstructor();
            // As above, this allows a non-public no-argument constructor to be invoked.
            constructor.setAccessible(true);
            return constructor.newInstance();
        }

        // A null class name yields null rather than an exception, so callers must handle a null
        // adapter.
        return null;
    }

    /**
     * 记录适配器的 SDK 版本号。
     * 该方法通过 {@link AdCandidate} 和 {@link ATBaseAdAdapter} 提供的信息，获取广告类型和 SDK 版本号。
     * 如果该方法在执行过程中发生异常，则会被忽略。
     *
     * @param adCandidate 广告候选单元，包含广告类型信息。
     * @param adapter     实现了广告适配器的实例，包含内部的 SDK 版本号。
     */
    private static void recordSdkVersion(AdCandidate adCandidate, ATBaseAdAdapter adapter) {
        try {
            // 保存适配器的 SDK 版本号
            DeviceInfo.saveJsonEntry(
                    adCandidate.getAdCategory(),
                    adapter.getInternalNetworkSDKVersion());
        } catch (Throwable ignored) {
            // 忽略异常
        }
    }

}
