// Stand-in for the Pangle SDK's interaction widget (web views class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.widget;

public class InteractionWidget {
}
