/*
 * Wraps the views of the about-screen layout so callers get each child as a typed field instead of
 * looking it up. inflate builds the layout and passes its root to bind. bind finds every required
 * child by id, binds the nested title include through its own binding, and fails with a
 * NullPointerException naming the first id it cannot find. Once built, the object only holds
 * references, and getRoot gives the view to install as the screen's content.
 */
package com.telvatro.phoneclean.databinding;

import static strings.StringDecoder.decodeString;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvatro.phoneclean.R;

public final class ActivityAppAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imgLaunchLogo;
    @NonNull
    public final View line;
    @NonNull
    public final AppCompatTextView tvAppName;
    @NonNull
    public final AppCompatTextView tvPrivacy;
    @NonNull
    public final AppCompatTextView tvTerms;
    @NonNull
    public final AppCompatTextView tvVersion;
    /**
     * Binding for the included title layout, built by IncludeGeneralTitleBinding.bind from the
     * view with id view_title rather than kept as the raw view.
     */
    @NonNull
    public final IncludeGeneralTitleBinding viewTitle;

    /**
     * Private so that instances only come from bind, after every field has been checked non-null.
     */
    private ActivityAppAboutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgLaunchLogo,
            @NonNull View line, @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvPrivacy,
            @NonNull AppCompatTextView tvTerms, @NonNull AppCompatTextView tvVersion,
            @NonNull IncludeGeneralTitleBinding viewTitle) {
        this.rootView = rootView;
        this.imgLaunchLogo = imgLaunchLogo;
        this.line = line;
        this.tvAppName = tvAppName;
        this.tvPrivacy = tvPrivacy;
        this.tvTerms = tvTerms;
        this.tvVersion = tvVersion;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAppAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without a container's layout parameters and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters; attaching happens
        // below, so bind receives the inflated root rather than the parent. With attachToParent
        // true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.activity_app_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppAboutBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so when a lookup returns null the id of that missing
        // view is still in i for the error message.
        int i = R.id.img_launch_logo;
        AppCompatImageView imgLaunchLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_launch_logo);
        if (imgLaunchLogo != null) {
            i = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line != null) {
                i = R.id.tv_app_name;
                AppCompatTextView tvAppName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_app_name);
                if (tvAppName != null) {
                    i = R.id.tv_privacy;
                    AppCompatTextView tvPrivacy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_privacy);
                    if (tvPrivacy != null) {
                        i = R.id.tv_terms;
                        AppCompatTextView tvTerms = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_terms);
                        if (tvTerms != null) {
                            i = R.id.tv_version;
                            AppCompatTextView tvVersion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_version);
                            if (tvVersion != null) {
                                i = R.id.view_title;
                                View viewTitle = ViewBindings.findChildViewById(rootView, R.id.view_title);
                                if (viewTitle != null) {
                                    return new ActivityAppAboutBinding((ConstraintLayout) rootView, imgLaunchLogo, line, tvAppName, tvPrivacy, tvTerms, tvVersion, IncludeGeneralTitleBinding.bind(viewTitle));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first missing child; the resource name of id i, e.g. the tv_terms
        // entry, is appended to a decoded prefix.
        throw new NullPointerException(decodeString("").concat(rootView.getResources().getResourceName(i)));
    }
}
