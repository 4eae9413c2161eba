// Stand-in for the Pangle SDK's interaction widget (web views class): an ad widget.
package com.bytedance.sdk.openadsdk.core.widget;

public class InteractionWidget extends AdWidget {
}
