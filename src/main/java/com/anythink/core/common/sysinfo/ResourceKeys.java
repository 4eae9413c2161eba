/*
 * Holds four string constants whose values come from ReflectHelper.decodeString once, when the
 * class is first loaded.
 */
package com.anythink.core.common.sysinfo;

import app.strings.ReflectHelper;

/**
 * 资源键常量，取值在类加载时解码。
 */
public final class ResourceKeys {

    public static final String KEY_FIRST      = ReflectHelper.decodeString("qg==");
    public static final String KEY_SECOND     = ReflectHelper.decodeString("rLKH");
    public static final String KEY_THIRD      = ReflectHelper.decodeString("rLKI");
    public static final String KEY_FOURTH     = ReflectHelper.decodeString("rQ==");
}
