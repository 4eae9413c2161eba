package app.util;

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
    public static WeakReference<Toast> toastRef;

    public static final void showToast(int resId, float offset) {
        showToastText(PhoneCleanFinderManagerPro.Companion.getApp().getString(resId), offset);
    }

    public static final void showToastText(String msg, float offset) {
        Toast toast = null;
        if (toastRef != null) {
            WeakReference weakReference = toastRef;
            if (weakReference != null) {
                toast = (Toast) weakReference.get();
            }
            if (toast != null) {
                toast.cancel();
            }
        }
        Toast shownToast = null;
        Toast toast2 = new Toast(PhoneCleanFinderManagerPro.Companion.getApp());
        LayoutInflater inflater = LayoutInflater.from(PhoneCleanFinderManagerPro.Companion.getApp());
        toast2.setView(inflater.inflate(R.layout.view_toast, null, false));
        View view = toast2.getView();
        TextView textView = null;
        if (view != null) {
            textView = (AppCompatTextView) view.findViewById(R.id.tv_toast);
        }
        if (textView != null) {
            textView.setText(msg);
        }
        toast2.setGravity(80, (int) SizeFormatter.dpToPx(0.0f), (int) SizeFormatter.dpToPx(offset));
        toast2.setDuration(0);
        toastRef = new WeakReference<>(toast2);
        WeakReference weakReference2 = toastRef;
        if (weakReference2 != null) {
            shownToast = (Toast) weakReference2.get();
        }
        if (shownToast != null) {
            shownToast.show();
        }
    }
}
