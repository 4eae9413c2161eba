/*
 * Holds typed references to the compress preview screen: the compress button, photo image,
 * progress bar, three texts and two included sub-layouts. inflate creates the layout, attaches it
 * only on request, and passes the root to bind. bind looks up the children in a fixed order and
 * tracks the id in progress, so a failure can name it. The included loading and title layouts are
 * wrapped in their own bindings, and the holder is built only when every lookup succeeds, so no
 * public field is ever null.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ActivityCompressPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnCompress;
    @NonNull
    public final AppCompatImageView imgPhotos;
    /**
     * A nested binding for the included loading layout. Its children are reached through it, not
     * through this class.
     */
    @NonNull
    public final IncludeLoadingBinding layoutAnim;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final AppCompatTextView tvPhotoSize;
    @NonNull
    public final AppCompatTextView tvSize;
    @NonNull
    public final AppCompatTextView tvTips;
    @NonNull
    public final IncludeGeneralTitleBinding viewTitle;

    /**
     * Private, so instances come only from bind after the full chain of lookups has passed.
     */
    private ActivityCompressPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnCompress, @NonNull AppCompatImageView imgPhotos, @NonNull IncludeLoadingBinding layoutAnim, @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView tvPhotoSize, @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvTips, @NonNull IncludeGeneralTitleBinding viewTitle) {
        this.rootView = rootView;
        this.btnCompress = btnCompress;
        this.imgPhotos = imgPhotos;
        this.layoutAnim = layoutAnim;
        this.pbLoading = pbLoading;
        this.tvPhotoSize = tvPhotoSize;
        this.tvSize = tvSize;
        this.tvTips = tvTips;
        this.viewTitle = viewTitle;
    }

    @NonNull
    public static ActivityCompressPreviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent and no attach. The root lacks parent layout params until the caller places
        // it, for example through setContentView.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCompressPreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // layout params. Attachment is done by addView, so attachToParent true requires a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_compress_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompressPreviewBinding bind(@NonNull View view) {
        // i starts at the first id and is reset before every lookup. For example, if the button
        // and image exist but layout_anim does not, i is R.id.layout_anim when the nested ifs fall
        // through, and the exception names it.
        int i = R.id.btn_compress;
        AppCompatButton btnCompress = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_compress);
        if (btnCompress != null) {
            i = R.id.img_photos;
            AppCompatImageView imgPhotos = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_photos);
            if (imgPhotos != null) {
                i = R.id.layout_anim;
                View layoutAnimView = ViewBindings.findChildViewById(view, R.id.layout_anim);
                if (layoutAnimView != null) {
                    // Binding the include immediately means a missing child inside it throws from
                    // IncludeLoadingBinding.bind, before pb_loading is looked up.
                    IncludeLoadingBinding layoutAnim = IncludeLoadingBinding.bind(layoutAnimView);
                    i = R.id.pb_loading;
                    ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_loading);
                    if (pbLoading != null) {
                        i = R.id.tv_photo_size;
                        AppCompatTextView tvPhotoSize = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_photo_size);
                        if (tvPhotoSize != null) {
                            i = R.id.tv_size;
                            AppCompatTextView tvSize = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_size);
                            if (tvSize != null) {
                                i = R.id.tv_tips;
                                AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_tips);
                                if (tvTips != null) {
                                    i = R.id.view_title;
                                    View viewTitleView = ViewBindings.findChildViewById(view, R.id.view_title);
                                    if (viewTitleView != null) {
                                        // The root must be this layout's ConstraintLayout, or the
                                        // cast throws ClassCastException. The title include is
                                        // wrapped only here, once the other seven lookups have
                                        // passed.
                                        return new ActivityCompressPreviewBinding((ConstraintLayout) view, btnCompress, imgPhotos, layoutAnim, pbLoading, tvPhotoSize, tvSize, tvTips, IncludeGeneralTitleBinding.bind(viewTitleView));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Report the first view that could not be found
        throw new NullPointerException(StringDecoder.decodeString("").concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind; callers attach or show this view, since the fields only
        // reference its descendants.
        return this.rootView;
    }
}
