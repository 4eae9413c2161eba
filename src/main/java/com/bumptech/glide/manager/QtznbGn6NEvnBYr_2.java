/*
 * Declares the start, stop and destroy callbacks a lifecycle listener implements.
 */
package com.bumptech.glide.manager;

public interface QtznbGn6NEvnBYr_2 {
    void onStart();
    void onStop();
    void onDestroy();
}
