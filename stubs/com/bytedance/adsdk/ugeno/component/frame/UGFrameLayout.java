// Stand-in for the Pangle SDK's UG frame layout (template engine (UGen) class): nothing but the type.
package com.bytedance.adsdk.ugeno.component.frame;

public class UGFrameLayout {
}
