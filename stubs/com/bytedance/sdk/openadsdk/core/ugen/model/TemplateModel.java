// Stand-in for the Pangle SDK's template model (template engine (UGen) class): the material info the touch handler renders.
package com.bytedance.sdk.openadsdk.core.ugen.model;

public class TemplateModel extends MaterialInfo {
}
