/*
 * Binds the settings layout, made of a RecyclerView and an included title bar, to typed fields.
 * inflate creates the views, and bind looks up both children by id, wrapping the title include in
 * its own binding. A missing child produces a NullPointerException naming its id.
 */
package com.telvatro.phoneclean.databinding;

import static strings.StringDecoder.decodeString;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvatro.phoneclean.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvSettings;
    @NonNull
    public final IncludeGeneralTitleBinding viewTitle;

    /**
     * Private; bind is the only path here, so both fields are non-null.
     */
    private ActivityAppSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSettings,
            @NonNull IncludeGeneralTitleBinding viewTitle) {
        this.rootView = rootView;
        this.rvSettings = rvSettings;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null for addView; bind receives the
        // inflated root either way.
        View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
        // i holds rv_settings until that view is found, then view_title, so the throw reports
        // whichever is missing first.
        int i = R.id.rv_settings;
        RecyclerView rvSettings = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_settings);
        if (rvSettings != null) {
            i = R.id.view_title;
            View viewTitle = ViewBindings.findChildViewById(rootView, R.id.view_title);
            if (viewTitle != null) {
                return new ActivityAppSettingsBinding((ConstraintLayout) rootView, rvSettings, IncludeGeneralTitleBinding.bind(viewTitle));
            }
        }
        throw new NullPointerException(decodeString("").concat(rootView.getResources().getResourceName(i)));
    }
}
