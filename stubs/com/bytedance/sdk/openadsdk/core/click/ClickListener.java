// Stand-in for the Pangle SDK's click listener (click handling class): a view click/touch listener; members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.click;

import android.view.MotionEvent;
import android.view.View;
import com.bytedance.sdk.openadsdk.deeplink.ClickAction;
import java.util.HashMap;

public class ClickListener implements View.OnClickListener, View.OnTouchListener {
    public void setClickAction(ClickAction p0) {
    }

    public void setExtraInfo(HashMap<String, Object> p0) {
    }

    public void setActivity(Object p0) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
