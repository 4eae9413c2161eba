/*
 * Declares an empty final class; ChildDirectedSetter holds one as its provider.
 */
package ads.init;

public final class AdSdkProvider {
}
