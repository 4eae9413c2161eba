// Stand-in for the Pangle SDK's web view client callback (express-ad renderer interface).
package com.bytedance.sdk.component.adexpress.render;

public interface ClientCallback {
}
