/*
 * Binds the monitor layout's views to typed fields. Callers go through one of the inflate methods,
 * which hand the new root to bind. bind resolves each child id in a fixed order and builds the
 * object only when all are present; otherwise it throws with the name of the first absent id. This
 * layout has no nested include bindings, and its root must be a LinearLayout.
 */
package com.telvatro.phoneclean.databinding;

import static strings.StringDecoder.decodeString;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvatro.phoneclean.R;

public final class ActivityAppMonitorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnType;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgLaunchLogo;
    @NonNull
    public final ImageView imgType;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvTypeSub;
    /**
     * A RelativeLayout found by id inside the root, separate from rootView itself.
     */
    @NonNull
    public final RelativeLayout viewRoot;

    private ActivityAppMonitorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnType,
            @NonNull ImageView imgClose, @NonNull ImageView imgLaunchLogo, @NonNull ImageView imgType,
            @NonNull TextView tvType, @NonNull TextView tvTypeSub, @NonNull RelativeLayout viewRoot) {
        this.rootView = rootView;
        this.btnType = btnType;
        this.imgClose = imgClose;
        this.imgLaunchLogo = imgLaunchLogo;
        this.imgType = imgType;
        this.tvType = tvType;
        this.tvTypeSub = tvTypeSub;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAppMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the result is detached and carries no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the layout's own root
        // as the value handed to bind; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_app_monitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppMonitorBinding bind(@NonNull View rootView) {
        // Each assignment to i comes before its lookup, so a null result leaves that id in i; a
        // missing img_type, for example, skips straight to the throw with i equal to
        // R.id.img_type.
        int i = R.id.btn_type;
        TextView btnType = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_type);
        if (btnType != null) {
            i = R.id.img_close;
            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_close);
            if (imgClose != null) {
                i = R.id.img_launch_logo;
                ImageView imgLaunchLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_launch_logo);
                if (imgLaunchLogo != null) {
                    i = R.id.img_type;
                    ImageView imgType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_type);
                    if (imgType != null) {
                        i = R.id.tv_type;
                        TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_type);
                        if (tvType != null) {
                            i = R.id.tv_type_sub;
                            TextView tvTypeSub = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_type_sub);
                            if (tvTypeSub != null) {
                                i = R.id.view_root;
                                RelativeLayout viewRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.view_root);
                                if (viewRoot != null) {
                                    // Only reached when all seven lookups succeeded.
                                    return new ActivityAppMonitorBinding((LinearLayout) rootView, btnType, imgClose, imgLaunchLogo, imgType, tvType, tvTypeSub, viewRoot);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception message is a decoded prefix followed by the full resource name of the
        // missing id.
        throw new NullPointerException(decodeString("").concat(rootView.getResources().getResourceName(i)));
    }
}
