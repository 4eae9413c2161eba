/*
 * Declares two methods, each taking a non-null lifecycle listener.
 */
package com.bumptech.glide.manager;

import androidx.annotation.NonNull;

public interface MZMHnMEr6rnBMxvxMMtx6N_2 {
    void HhNEnHBkMQxkvhrYHMMMcEY(@NonNull QtznbGn6NEvnBYr_2 listener);
    void xxBTBnHvb(@NonNull QtznbGn6NEvnBYr_2 listener);
}
