/*
 * Binds the app-process layout to typed fields. The layout holds a list, a memory progress bar,
 * two text views, a button and two nested includes. The inflate methods produce the root and call
 * bind, which checks each required child in turn and turns the loading and title includes into
 * their own binding objects. A missing child ends bind with a NullPointerException naming its id,
 * so a constructed object always has every field set.
 */
package com.telvatro.phoneclean.databinding;

import static strings.StringDecoder.decodeString;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvatro.phoneclean.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityAppProcessBinding implements ViewBinding {
    @NonNull
    public final Button btnOk;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Binding for the loading include, created in bind by IncludeLoadingBinding.bind.
     */
    @NonNull
    public final IncludeLoadingBinding layoutAnim;
    /**
     * The cast in bind requires the view with id progress_ram to be a LinearProgressIndicator.
     */
    @NonNull
    public final LinearProgressIndicator progressRam;
    @NonNull
    public final RecyclerView rvAppList;
    @NonNull
    public final TextView tvRamStat;
    @NonNull
    public final TextView tvRamUsed;
    @NonNull
    public final IncludeGeneralTitleBinding viewTitle;

    private ActivityAppProcessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
            @NonNull IncludeLoadingBinding layoutAnim, @NonNull LinearProgressIndicator progressRam,
            @NonNull RecyclerView rvAppList, @NonNull TextView tvRamStat, @NonNull TextView tvRamUsed,
            @NonNull IncludeGeneralTitleBinding viewTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.layoutAnim = layoutAnim;
        this.progressRam = progressRam;
        this.rvAppList = rvAppList;
        this.tvRamStat = tvRamStat;
        this.tvRamUsed = tvRamUsed;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAppProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToParent false, so no addView happens.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent, when given, supplies layout parameters only; attaching is done by addView
        // below, and a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.activity_app_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppProcessBinding bind(@NonNull View rootView) {
        // i carries the id currently being looked up, so the throw at the end can report which one
        // was missing.
        int i = R.id.btn_ok;
        Button btnOk = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_ok);
        if (btnOk != null) {
            i = R.id.layout_anim;
            View layoutAnim = ViewBindings.findChildViewById(rootView, R.id.layout_anim);
            if (layoutAnim != null) {
                // The loading include is bound as soon as it is found, before the remaining ids
                // are checked, so a failure inside its own bind surfaces before progress_ram and
                // the later lookups.
                IncludeLoadingBinding layoutDef = IncludeLoadingBinding.bind(layoutAnim);
                i = R.id.progress_ram;
                LinearProgressIndicator progressRam = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progress_ram);
                if (progressRam != null) {
                    i = R.id.rv_app_list;
                    RecyclerView rvAppList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_app_list);
                    if (rvAppList != null) {
                        i = R.id.tv_ram_stat;
                        TextView tvRamStat = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ram_stat);
                        if (tvRamStat != null) {
                            i = R.id.tv_ram_used;
                            TextView tvRamUsed = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ram_used);
                            if (tvRamUsed != null) {
                                i = R.id.view_title;
                                View viewTitle = ViewBindings.findChildViewById(rootView, R.id.view_title);
                                if (viewTitle != null) {
                                    // The title include, unlike the loading one, is bound only
                                    // here, after all other lookups succeeded.
                                    return new ActivityAppProcessBinding((ConstraintLayout) rootView, btnOk, layoutDef, progressRam, rvAppList, tvRamStat, tvRamUsed, IncludeGeneralTitleBinding.bind(viewTitle));
                                }
                            }
                        }
                    }
                }
            }
        }
        // If rv_app_list is absent, for instance, i still holds R.id.rv_app_list and its resource
        // name ends the message.
        throw new NullPointerException(decodeString("").concat(rootView.getResources().getResourceName(i)));
    }
}
