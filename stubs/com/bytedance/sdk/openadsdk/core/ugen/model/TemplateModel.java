// Stand-in for the Pangle SDK's template model (template engine (UGen) class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.ugen.model;

public class TemplateModel {
}
