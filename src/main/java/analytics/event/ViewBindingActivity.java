/*
 * Base activity that reads an operation source and several flags from the launching Intent,
 * reports analytics chosen by that source, and then builds the view binding for its generic type
 * argument by reflection. onCreate assigns operateSource first, because the analytics switch and
 * the parameter-map builders read it through getOperateSource. It then registers a lifecycle
 * observer, lays the window out behind a transparent status bar, runs the source-specific
 * reporting, inflates the binding, and calls initPageBefore, setContentView and initPage in that
 * order. onLifecycleEvent makes onPageExit run once per instance, and onPause/onResume keep the
 * paused flag current.
 */
package analytics.event;

import app.task2.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.io.Intrinsics;
import app.strings.ReflectHelper;

import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.data.enums.AdScene;
import com.telvatro.phoneclean.data.enums.OperateSource;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.remote.monitor.app.data.AppMonitorType;
import com.telvatro.phoneclean.remote.monitor.charge.ChargeMonitor;
import com.telvatro.phoneclean.remote.monitor.charge.data.ChargeMonitorType;
import com.telvatro.phoneclean.remote.monitor.func.FunMonitor;
import com.telvatro.phoneclean.ui.home.ex.result.AllResultPageActivity;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import androidx.viewbinding.ViewBinding;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class ViewBindingActivity<T extends ViewBinding> extends BaseActivity {
    /**
     * Assigned only in onCreate from the reflectively invoked inflate-style method; read it
     * through requireBinding, which throws while it is still null.
     */
    public T binding;
    public boolean paused;
    /**
     * Set when onPageExit has already run on a finishing pause, so the later ON_DESTROY does not
     * call it again.
     */
    public boolean destroyHandled;
    public boolean hasIntentExtras;
    public boolean extraFlag;
    /**
     * Null until onCreate assigns it; getOperateSource throws if it is read before then.
     */
    public OperateSource operateSource;

    /**
     * Returns the binding or throws an uninitialized-property exception, so calls made before
     * onCreate builds the binding fail at once instead of returning null; the getters below all
     * delegate here.
     */
    public final T requireBinding() {
        T current = binding;
        if (current == null) {
            Intrinsics.Checks.throwUninitializedPropertyAccessException(ReflectHelper.decodeString(""));
            throw null;
        }
        return current;
    }

    public final T getBinding() {
        return requireBinding();
    }

    public final T getBindingLayout() {
        return requireBinding();
    }

    public final T viewBinding() {
        return requireBinding();
    }

    public final T getViewBinding() {
        return requireBinding();
    }

    public final T getMBinding() {
        return requireBinding();
    }

    public final boolean isPaused() {
        return paused;
    }

    public final OperateSource operateSource() {
        return getOperateSource();
    }

    /**
     * 在setContentView之前调用
     */
    public void initPageBefore() {
    }

    /**
     * 在setContentView之后初始化页面
     */
    public abstract void initPage();

    public abstract void onPageExit();


    /**
     * Same guard as requireBinding: throws if onCreate has not yet run, so every parameter builder
     * below also fails when called that early.
     */
    public final OperateSource getOperateSource() {
        OperateSource current = operateSource;
        if (current == null) {
            Intrinsics.Checks.throwUninitializedPropertyAccessException(ReflectHelper.decodeString(""));
            throw null;
        }
        return current;
    }

    /**
     * Reporting in onCreate is skipped for AllResultPageActivity and its subclasses.
     */
    public boolean isNotResultPage() {
        return !(this instanceof AllResultPageActivity);
    }

    /**
     * Builds a three-entry map from the action type's value, the operate source's value and the
     * source's detail; the keys come from decodeString.
     */
    public final Map<String, Object> buildActionParams(ActionType type) {
        return MapsKt.mapOf(
                new Pair<>(ReflectHelper.decodeString(""), type.value),
                new Pair<>(ReflectHelper.decodeString(""), getOperateSource().value),
                new Pair<>(ReflectHelper.decodeString(""), getOperateSource().detail)
        );
    }

    /**
     * Same shape as the single-argument builder, except that the third entry holds the ad scene's
     * value instead of the source detail.
     */
    public final Map<String, Object> buildEventParams(ActionType type, AdScene param) {
        return MapsKt.mapOf(
                new Pair<>(ReflectHelper.decodeString(""), type.value),
                new Pair<>(ReflectHelper.decodeString(""), getOperateSource().value),
                new Pair<>(ReflectHelper.decodeString(""), param.value)
        );
    }

    public final Map<String, Object> buildAdEventParams(ActionType type, AdScene param) {
        return buildEventParams(type, param);
    }

    public final Map<String, Object> adEventParams(ActionType type, AdScene param) {
        return buildEventParams(type, param);
    }

    public final Map<String, Object> eventParams(ActionType type) {
        return buildActionParams(type);
    }

    public final Map<String, Object> buildEventParams(ActionType type) {
        return buildActionParams(type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            OperateSource parsedSource;
            try {
                // A missing extra falls back to DEFAULT; an extra of another Serializable type
                // fails the cast below and is caught, so operateSource is never left null.
                Serializable serializableExtra = getIntent().getSerializableExtra(ReflectHelper.decodeString(""));
                if (serializableExtra == null) {
                    serializableExtra = OperateSource.DEFAULT;
                }
                Serializable serializable = serializableExtra;
                Intrinsics.Checks.checkNotNull(serializable, ReflectHelper.decodeString(""));
                parsedSource = (OperateSource) serializable;
            } catch (Exception e) {
                parsedSource = OperateSource.DEFAULT;
            }
            operateSource = parsedSource;
            // Missing boolean extras read as false.
            extraFlag = getIntent().getBooleanExtra(ReflectHelper.decodeString(""), false);
            Bundle extras = getIntent().getExtras();
            // Records only whether the key is present, not its value; false when the Intent has no
            // extras bundle.
            hasIntentExtras = extras != null ? extras.containsKey(ReflectHelper.decodeString("")) : false;
            getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    onLifecycleEvent(event);
                }
            });
            // Keeps the existing visibility bits and adds the layout flags, so content is drawn
            // under the status bar while insets stay stable.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Colour 0 is fully transparent ARGB, so the content drawn under the bar shows
            // through.
            getWindow().setStatusBarColor(0);
            boolean booleanExtra = getIntent().getBooleanExtra(ReflectHelper.decodeString(""), false);
            // Analytics run only on non-result pages and only when this boolean extra is absent or
            // false.
            if (isNotResultPage() && !booleanExtra) {
                // 按来源上报
                switch (getOperateSource().ordinal()) {
                    // Switches on the enum ordinal, so reordering OperateSource constants changes
                    // which branch runs; ordinals without a case report nothing.
                    case 0: {
                        ActionType actionType = null;
                        try {
                            // A failed cast is swallowed and leaves actionType null, which the
                            // fallback below covers.
                            actionType = (ActionType) getIntent().getSerializableExtra(ReflectHelper.decodeString(""));
                        } catch (Exception e) {
                        }
                        PhoneManagerProAnalytics phoneManagerProAnalytics = PhoneManagerProAnalytics.instance;
                        String eventName = ReflectHelper.decodeString("");
                        String paramKey = ReflectHelper.decodeString("");
                        String actionValue;
                        // Uses a decoded default string when there is no action type or its value
                        // is null, so the reported parameter is never null.
                        if (actionType == null || (actionValue = actionType.value) == null) {
                            actionValue = ReflectHelper.decodeString("");
                        }
                        PhoneManagerProAnalytics.reportOutEvent(phoneManagerProAnalytics, eventName,
                                MapsKt.mapOf(new Pair<>(paramKey, actionValue)));
                        break;
                    }
                    case 1: {
                        PhoneManagerProAnalytics phoneManagerProAnalytics = PhoneManagerProAnalytics.instance;
                        PhoneManagerProAnalytics.reportOutEvent(phoneManagerProAnalytics, ReflectHelper.decodeString(""), null);
                        PhoneManagerProAnalytics.reportOutEvent(phoneManagerProAnalytics, ReflectHelper.decodeString(""), null);
                        break;
                    }
                    case 2: {
                        AppMonitorType appMonitorType = AppMonitorType.UNINSTALL;
                        PhoneManagerProAnalytics phoneManagerProAnalytics = PhoneManagerProAnalytics.instance;
                        // Reports two parameterless events in sequence, the second chosen by
                        // comparing the monitor type with INSTALL.
                        PhoneManagerProAnalytics.reportOutEvent(phoneManagerProAnalytics, ReflectHelper.decodeString(""), null);
                        if (AppMonitorType.INSTALL == appMonitorType) {
                            PhoneManagerProAnalytics.reportOutEvent(phoneManagerProAnalytics, ReflectHelper.decodeString(""), null);
                            break;
                        } else {
                            PhoneManagerProAnalytics.reportOutEvent(phoneManagerProAnalytics, ReflectHelper.decodeString(""), null);
                            break;
                        }
                    }
                    case 5: {
                        ChargeMonitorType chargeMonitorType = null;
                        try {
                            chargeMonitorType = (ChargeMonitorType) getIntent().getSerializableExtra(ReflectHelper.decodeString(""));
                            // Both a missing extra and a failed cast give
                            // ChargeMonitorType.DEFAULT.
                            if (chargeMonitorType == null) {
                                chargeMonitorType = ChargeMonitorType.DEFAULT;
                            }
                        } catch (Exception e) {
                            chargeMonitorType = ChargeMonitorType.DEFAULT;
                        }
                        Bundle chargeExtras = getIntent().getExtras();
                        // Bundle.getBoolean returns false for an absent key; without any extras
                        // the flag is also false.
                        boolean channelUser = chargeExtras != null ? chargeExtras.getBoolean(ReflectHelper.decodeString("")) : false;
                        ChargeMonitor.instance.reportStatus(chargeMonitorType, channelUser);
                        break;
                    }
                    case 7: {
                        ActionType actionType = null;
                        try {
                            actionType = (ActionType) getIntent().getSerializableExtra(ReflectHelper.decodeString(""));
                        } catch (Exception e) {
                        }
                        Bundle reminderExtras = getIntent().getExtras();
                        boolean notificationCanCancel = reminderExtras != null ? reminderExtras.getBoolean(ReflectHelper.decodeString("")) : false;
                        FunMonitor funMonitor = FunMonitor.instance;
                        // A null actionType can reach this call when the extra is missing or has
                        // the wrong type.
                        funMonitor.reportClickAndSaveConfig(actionType, notificationCanCancel);
                        // The extra callback fires only for JUNK_CLEAN or LONG_TIME_CLICK, after
                        // the click has been reported.
                        if (ActionType.JUNK_CLEAN == actionType || ActionType.LONG_TIME_CLICK == actionType) {
                            funMonitor.onJunkOrLongTimeClick();
                            break;
                        }
                        break;
                    }
                }
            }
            // 通过反射创建泛型参数对应的绑定对象
            Type genericSuperclass = getClass().getGenericSuperclass();
            // The cast on the next line requires the concrete class's direct superclass to be
            // parameterized with the binding class as its first type argument; an intermediate
            // non-generic subclass would make it throw ClassCastException.
            Intrinsics.Checks.checkNotNull(genericSuperclass, ReflectHelper.decodeString(""));
            Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            Intrinsics.Checks.checkNotNull(type, ReflectHelper.decodeString(""));
            // Invoked with a null receiver, so the binding class must declare a static method with
            // the decoded name that takes just a LayoutInflater.
            Object invoke = ((Class) type).getDeclaredMethod(ReflectHelper.decodeString(""), LayoutInflater.class).invoke(null, getLayoutInflater());
            Intrinsics.Checks.checkNotNull(invoke, ReflectHelper.decodeString(""));
            binding = (T) invoke;
            // The hook runs after the binding exists but before the root view is attached, and
            // initPage runs only after setContentView.
            initPageBefore();
            setContentView(requireBinding().getRoot());
            initPage();
        } catch (Throwable undeclared$) {
            // Rethrows any failure unchanged, including checked reflection exceptions, without
            // wrapping it or declaring it on onCreate.
            throw sneakyThrow(undeclared$);
        }
    }

    /**
     * Calls onPageExit once: at pause if the activity is finishing, otherwise at destroy, as after
     * a configuration change.
     */
    public void onLifecycleEvent(Lifecycle.Event event) {
        switch (event) {
            case ON_PAUSE:
                if (!isFinishing()) {
                    return;
                }
                destroyHandled = true;
                onPageExit();
                return;
            case ON_DESTROY:
                if (destroyHandled) {
                    return;
                }
                onPageExit();
                return;
            default:
                return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * 不经包装地重新抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to the type variable is erased, so the original throwable propagates at
        // runtime; E is inferred as RuntimeException at the call site, so no checked exception
        // needs declaring, and the return type lets callers write throw.
        throw (E) thrown;
    }
}
