package com.applovin.impl.sdk.ad;

import com.telvatro.phoneclean.ui.home.more.compress.CompressImgPageActivity;

import aditem.AdItem;
import sort.SortOption;
import sortmenu.SortPopup;

/**
 * Shared listener that dispatches on the action id to the handler of its target.
 */
public class bHNnsrMrYxwzcvhZkZ_2 implements SortPopup.Listener {
    public final Object xMNYnN6nYxkzQnwxYxwn;
    public final int hxzjHMn;

    public bHNnsrMrYxwzcvhZkZ_2(Object obj, int i) {
        this.xMNYnN6nYxkzQnwxYxwn = obj;
        this.hxzjHMn = i;
    }

    /** A native ad row's click on its ad: no action id of this listener takes it. */
    public final void rnYMwrGh(AdItem item) {
    }

    @Override
    public final void onSortSelected(SortOption option) {
        switch (this.hxzjHMn) {
            case 4:
                CompressImgPageActivity.applySort((CompressImgPageActivity) this.xMNYnN6nYxkzQnwxYxwn, option);
                return;
            default:
                return;
        }
    }
}
