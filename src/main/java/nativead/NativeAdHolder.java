package nativead;

/** A list row that shows a native ad. */
public interface NativeAdHolder {
}
