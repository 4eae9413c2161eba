package com.telvatro.phoneclean.data;

import android.app.Application;

import com.telvatro.phoneclean.Config;

import kotlin.jvm.functions.Function1;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The test's way past the settings store's hidden message info (as Screens is past the hidden inflater name): the store
 * is held in memory, and get/put apply the app's own builder lambdas to one Config builder. Use with
 * {@code @Config(shadows = ShadowConfigGetter.class, instrumentedPackages = "com.telvatro.phoneclean.data")}.
 */
@Implements(className = "com.telvatro.phoneclean.data.ConfigGetter", isInAndroidSdk = false)
public class ShadowConfigGetter {
    private static Config.Builder store = Config.newBuilder();
    private static Application owner;

    private static void reset() {
        store = Config.newBuilder();
        owner = null;
    }

    /** Each test's application starts with an empty store (test classes of one sandbox share this class's statics). */
    private static Config.Builder store() {
        if (owner != RuntimeEnvironment.getApplication()) {
            reset();
            owner = RuntimeEnvironment.getApplication();
        }
        return store;
    }

    /** The stored config; the builder's own instance, since building it needs the hidden message info. */
    @Implementation
    public static Config get() {
        return ReflectionHelpers.getField(store(), "instance");
    }

    @Implementation
    public static Config put(Function1<? super Config.Builder, kotlin.Unit> block) {
        block.invoke(store());
        return get();
    }
}
