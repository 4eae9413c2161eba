/*
 * Receives the Pangle SDK init result and ignores it: neither success nor fail, with its code and
 * message, does anything.
 */
package ads.pangle;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

// 初始化回调（空实现）
public final class PangleInitCallback implements PAGSdk.PAGInitCallback {
    @Override
    public void success() {
        // no-op
    }
    @Override
    public void fail(int code, String msg) {
        // no-op
    }
}
