// Stand-in for the Pangle SDK's request pipeline stage base.
package com.bytedance.sdk.component.request.stage;

public abstract class Stage implements Step {
}
