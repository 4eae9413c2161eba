/*
 * Binds the photo compress screen, which is made of three included sub-layouts: a file scan
 * loading view, a photo area and a title bar. inflate creates the layout detached, attaches it
 * when asked, and calls bind. bind finds each include by id and wraps it in its own binding class,
 * so the exposed fields are nested bindings rather than raw views. It throws, naming the first
 * missing id, rather than return a partial holder.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ActivityCompressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IncludeLoadingBinding layoutFileScan;
    @NonNull
    public final IncludePhotoBinding layoutPhoto;
    @NonNull
    public final IncludeTitleCompressBinding viewTitle;

    private ActivityCompressBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeLoadingBinding layoutFileScan, @NonNull IncludePhotoBinding layoutPhoto, @NonNull IncludeTitleCompressBinding viewTitle) {
        this.rootView = rootView;
        this.layoutFileScan = layoutFileScan;
        this.layoutPhoto = layoutPhoto;
        this.viewTitle = viewTitle;
    }

    @NonNull
    public static ActivityCompressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCompressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach. The parent only lends layout params, and the addView
        // below does the attaching, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_compress, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompressBinding bind(@NonNull View view) {
        // i holds the id currently sought. If layout_photo is not found, i is R.id.layout_photo at
        // the throw, and the message ends with that name.
        int i = R.id.layout_file_scan;
        View layoutFileScanView = ViewBindings.findChildViewById(view, R.id.layout_file_scan);
        if (layoutFileScanView != null) {
            // Each include is bound right after it is found, so a fault inside one surfaces from
            // that binding's own bind before the later lookups run.
            IncludeLoadingBinding layoutFileScan = IncludeLoadingBinding.bind(layoutFileScanView);
            i = R.id.layout_photo;
            View layoutPhotoView = ViewBindings.findChildViewById(view, R.id.layout_photo);
            if (layoutPhotoView != null) {
                IncludePhotoBinding layoutPhoto = IncludePhotoBinding.bind(layoutPhotoView);
                i = R.id.view_title;
                View viewTitleView = ViewBindings.findChildViewById(view, R.id.view_title);
                if (viewTitleView != null) {
                    // The title include is wrapped here, and the root is cast to ConstraintLayout,
                    // so only this layout's root view is accepted.
                    return new ActivityCompressBinding((ConstraintLayout) view, layoutFileScan, layoutPhoto, IncludeTitleCompressBinding.bind(viewTitleView));
                }
            }
        }
        // Report the first view that could not be found
        throw new NullPointerException(StringDecoder.decodeString("").concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
