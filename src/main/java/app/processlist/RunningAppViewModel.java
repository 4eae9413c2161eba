/*
 * Holds the running-app list and a size value as LiveData. Each read-only LiveData field points to
 * the same object as its mutable holder, so values posted to the holders reach observers of both.
 */
package app.processlist;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class RunningAppViewModel extends ViewModel {
    /**
     * Bytes per kilobyte: 1024 on API 24 and lower, 1000 above. For example, 2048 bytes count as 2
     * kB on older devices and 2.048 kB on newer ones.
     */
    public static final int bytesPerKilobyte = Build.VERSION.SDK_INT <= 24 ? 1024 : 1000;
    public final MutableLiveData<List<RunningApp>> appList = new MutableLiveData<>();
    public final MutableLiveData<FloatSize> sizeInfo = new MutableLiveData<>();
    public final LiveData<List<RunningApp>> appListLiveData = this.appList;
    public final LiveData<FloatSize> sizeInfoLiveData = this.sizeInfo;
}
