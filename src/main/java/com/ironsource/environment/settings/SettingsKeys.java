package com.ironsource.environment.settings;

import app.strings.ReflectHelper;

import app.strings.ComponentProvider;

import java.util.List;

public final class SettingsKeys {
    public final List<String> keys = ComponentProvider.listOf(new String[]{
            ReflectHelper.decodeString(""),
            ReflectHelper.decodeString("")
    });
}
