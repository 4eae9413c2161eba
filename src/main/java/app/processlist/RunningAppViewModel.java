package app.processlist;

import android.os.Build;

import androidx.lifecycle.BzZ6rbnjr_2;
import androidx.lifecycle.wYvBjn6ntkj;

import java.util.List;

public final class RunningAppViewModel extends wYvBjn6ntkj {
    public static final int maxItemCount = Build.VERSION.SDK_INT <= 24 ? 1024 : 1000;
    public final BzZ6rbnjr_2<List<RunningApp>> appList = new BzZ6rbnjr_2<>();
    public final BzZ6rbnjr_2<FloatSize> sizeInfo = new BzZ6rbnjr_2<>();
    public final BzZ6rbnjr_2 appListLiveData = this.appList;
    public final BzZ6rbnjr_2 sizeInfoLiveData = this.sizeInfo;
}
