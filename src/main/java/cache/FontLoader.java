/*
 * The exact lowercase element names that a reader of that XML compares tags against; the class
 * holds only constants.
 */
package cache;

/**
 * 远程配置默认值XML（res/xml/phone_clean_finder_config.xml）的标签名
 */
public final class FontLoader {
    public static final String entryTag = "entry";
    public static final String keyTag = "key";
    public static final String valueTag = "value";

    private FontLoader() {
    }
}
