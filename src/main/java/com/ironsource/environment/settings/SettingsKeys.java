/*
 * Supplies the fixed two-entry list of decoded setting names that SettingsBuilder copies and
 * collects values for.
 */
package com.ironsource.environment.settings;

import app.strings.ReflectHelper;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SettingsKeys {
    public final List<String> keys = CollectionsKt.listOf(new String[]{
            ReflectHelper.decodeString(""),
            ReflectHelper.decodeString("")
    });
}
