// Stand-in for Firebase Messaging's broadcast processor (not in this source): the dispatch ends at once.
package app.service;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PurchaseHelper {
    public static final String TAG = "FirebaseMessaging";

    public static Task dispatch(Context context, Intent intent) {
        return Tasks.forResult(-1);
    }
}
