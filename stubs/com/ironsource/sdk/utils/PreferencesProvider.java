// Stand-in for the IronSource SDK's preferences holder: the app's default shared preferences.
package com.ironsource.sdk.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ironsource.environment.ContextProvider;

public final class PreferencesProvider {
    private static PreferencesProvider instance;
    public final SharedPreferences preferences;

    private PreferencesProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized PreferencesProvider getInstance() {
        if (instance == null) {
            instance = new PreferencesProvider(PreferenceManager.getDefaultSharedPreferences(
                    ContextProvider.getInstance().getApplicationContext()));
        }
        return instance;
    }
}
