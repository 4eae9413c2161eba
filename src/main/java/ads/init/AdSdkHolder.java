/*
 * Declares an empty final class with no fields or methods.
 */
package ads.init;

public final class AdSdkHolder {
}
