// Stand-in for androidx core's InputConnectionCompat extra of core 1.7+ (the served core is 1.6): the key of the input content info.
package app.model.loader;

public final class InputConnectionHelper {
    public static final String EXTRA_CONTENT_INFO = "androidx.core.view.extra.INPUT_CONTENT_INFO";

    private InputConnectionHelper() {
    }
}
