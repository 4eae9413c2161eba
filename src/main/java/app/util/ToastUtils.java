/*
 * Shows short toasts with a custom layout, text and vertical offset, keeping at most one on
 * screen. Each call cancels the toast still reachable through the static weak reference before it
 * builds and shows the next. Both entry points use the application context from
 * PhoneCleanFinderManagerPro, so no Activity is needed.
 */
package app.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.R;

import java.lang.ref.WeakReference;

import app.util2.SizeFormatter;

public final class ToastUtils {
    /**
     * Weak, so the class does not keep a dismissed toast alive; it is null before the first call.
     */
    public static WeakReference<Toast> toastRef;

    public static final void showToast(int resId, float offset) {
        showToastText(PhoneCleanFinderManagerPro.Companion.getApp().getString(resId), offset);
    }

    public static final void showToastText(String msg, float offset) {
        Toast toast = null;
        if (toastRef != null) {
            WeakReference oldToastRef = toastRef;
            if (oldToastRef != null) {
                toast = (Toast) oldToastRef.get();
            }
            if (toast != null) {
                toast.cancel();
            }
        }
        Toast shownToast = null;
        Toast newToast = new Toast(PhoneCleanFinderManagerPro.Companion.getApp());
        LayoutInflater inflater = LayoutInflater.from(PhoneCleanFinderManagerPro.Companion.getApp());
        // Inflates the custom layout; the text goes into its tv_toast view only if that view is
        // found.
        newToast.setView(inflater.inflate(R.layout.view_toast, null, false));
        View view = newToast.getView();
        TextView textView = null;
        if (view != null) {
            textView = (AppCompatTextView) view.findViewById(R.id.tv_toast);
        }
        if (textView != null) {
            textView.setText(msg);
        }
        // Anchored at the bottom with no horizontal shift; offset is in dp and becomes the pixel
        // distance from the bottom edge.
        newToast.setGravity(Gravity.BOTTOM, (int) SizeFormatter.dpToPx(0.0f), (int) SizeFormatter.dpToPx(offset));
        newToast.setDuration(Toast.LENGTH_SHORT);
        // The reference is stored before show so that the next call can cancel this toast.
        toastRef = new WeakReference<>(newToast);
        WeakReference newToastRef = toastRef;
        if (newToastRef != null) {
            shownToast = (Toast) newToastRef.get();
        }
        if (shownToast != null) {
            shownToast.show();
        }
    }
}
