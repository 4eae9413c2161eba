// Stand-in for the Pangle SDK's TT ad dislike dialog (ad core class): an empty view, shows nothing.
package com.bytedance.sdk.openadsdk.common;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.model.CS;

public class TTAdDislikeDialog extends FrameLayout {
    public TTAdDislikeDialog(Activity activity, CS adModel) {
        super(activity);
    }

    public void cfe() {
    }

    public void setDislikeSource(String source) {
    }

    public void setCallback(TTAdDislikeDialog.cfe callback) {
    }

    public interface cfe {
        void cfe(View view);

        void cfe(int position, FilterWord option);

        void rMN(View view);
    }
}
