/*
 * Builds the app object over Robolectric's application and publishes it in the static instance
 * field, so code that reads that field finds it. attachBaseContext is protected on ContextWrapper,
 * so it is called through reflection.
 */
package com.telvatro.phoneclean;

import android.content.Context;
import android.content.ContextWrapper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The app object the background jobs reach through PhoneCleanFinderManagerPro.helper, over the test's context. */
public final class AppInstance {
    public static PhoneCleanFinderManagerPro attach() {
        PhoneCleanFinderManagerPro app = new PhoneCleanFinderManagerPro();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        PhoneCleanFinderManagerPro.instance = app;
        return app;
    }
}
