// Stand-in for the Pangle SDK's PAG app open ad express view (ad core class): nothing but the type.
package com.bytedance.sdk.openadsdk.component.view;

public class PAGAppOpenAdExpressView {
}
