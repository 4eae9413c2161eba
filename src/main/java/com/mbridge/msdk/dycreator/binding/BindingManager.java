/*
 * Binds dynamically built ad views to ad data through four observer subjects (click, data, effect,
 * report), fetched once from SubjectFactory by a lazily created singleton. Each register method
 * wraps a view in an observer keyed by the view's id. When a subject notifies, the observer checks
 * that the view is an InterBase and calls the matching static bind method, which reads a
 * descriptor string from the view and applies the AdUnit to it. setViewModel hands the same
 * subject instances to a view model, and release clears subjects and resets the singleton. Shake
 * handling keeps one ShakeListener per manager, registered with ShakeManager and unregistered
 * after its first accepted shake.
 */
package com.mbridge.msdk.dycreator.binding;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mbridge.msdk.dycreator.baseview.MBApkInfoView;
import com.mbridge.msdk.dycreator.baseview.MBFeedBack;
import com.mbridge.msdk.dycreator.baseview.MBLogoTextView;
import com.mbridge.msdk.dycreator.baseview.MBSplashClickView;
import com.mbridge.msdk.dycreator.baseview.MBSplashShakeView;
import com.mbridge.msdk.dycreator.baseview.inter.InterBase;
import com.mbridge.msdk.dycreator.binding.response.SplashResData;
import com.mbridge.msdk.dycreator.bridge.MBSplashData;
import com.mbridge.msdk.dycreator.bus.EventBus;
import com.mbridge.msdk.dycreator.data.model.AdUnit;
import com.mbridge.msdk.dycreator.factory.SubjectFactory;
import com.mbridge.msdk.dycreator.listener.action.EAction;
import com.mbridge.msdk.dycreator.observer.ClickObserver;
import com.mbridge.msdk.dycreator.observer.ClickSubject;
import com.mbridge.msdk.dycreator.observer.ConcreteObserver;
import com.mbridge.msdk.dycreator.observer.ConcreteSubject;
import com.mbridge.msdk.dycreator.observer.DeviceInfo;
import com.mbridge.msdk.dycreator.observer.EffectObserver;
import com.mbridge.msdk.dycreator.observer.ForegroundCallback;
import com.mbridge.msdk.dycreator.observer.SessionCallback;
import com.mbridge.msdk.dycreator.observer.Subject;
import com.mbridge.msdk.dycreator.attribute.DyActionUtils;
import com.mbridge.msdk.dycreator.viewmodel.BaseViewModel;
import com.mbridge.msdk.dycreator.wrapper.DyOption;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.feedback.FeedbackManager;
import com.mbridge.msdk.foundation.same.image.ImageLoader;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.shake.ShakeListener;
import com.mbridge.msdk.shake.ShakeManager;

import app.strings.ReflectHelper;

public final class BindingManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager
     * to other threads; release sets it back to null.
     */
    private static volatile BindingManager instance;
    private ClickSubject clickSubject;
    private ConcreteSubject concreteSubject;
    private DeviceInfo effectSubject;
    private ForegroundCallback reportSubject;
    /**
     * At most one shake listener is held: createShakeHelper builds one only while this is null,
     * and release drops the reference.
     */
    private ShakeListener shakeHelper;
    /**
     * Holds the model passed to setViewModel until release drops the reference.
     */
    private BaseViewModel viewModel;

    /**
     * The casts assume SubjectFactory returns these concrete types for each SubjectType; a
     * mismatch throws ClassCastException out of getInstance.
     */
    private BindingManager() {
        concreteSubject = (ConcreteSubject) SubjectFactory.getInstance().getSubject(SubjectFactory.SubjectType.CONCRETE);
        clickSubject = (ClickSubject) SubjectFactory.getInstance().getSubject(SubjectFactory.SubjectType.CLICK);
        effectSubject = (DeviceInfo) SubjectFactory.getInstance().getSubject(SubjectFactory.SubjectType.EFFECT);
        reportSubject = (ForegroundCallback) SubjectFactory.getInstance().getSubject(SubjectFactory.SubjectType.REPORT);
    }


    public static BindingManager getInstance() {
        // The unlocked check skips synchronization once the manager exists, and the locked check
        // stops two threads that both saw null from each creating a manager.
        if (BindingManager.instance == null) {
            synchronized (BindingManager.class) {
                if (BindingManager.instance == null) {
                    BindingManager.instance = new BindingManager();
                }
            }
        }

        return BindingManager.instance;
    }

    /**
     * Creates the listener only when the splash data has a DyOption with shake visible and no
     * listener is held yet. Otherwise it returns whatever is already held, which may be null.
     * Exceptions are logged and the held value is still returned.
     */
    private ShakeListener createShakeHelper(final View targetView, final MBSplashData splashData) {

        try {
            DyOption dyOption;
            if (splashData != null) {
                dyOption = splashData.getDyOption();
                if (dyOption != null && dyOption.isShakeVisible() && this.shakeHelper == null) {

                    // Shake time is multiplied by 1000 before being passed, so a DyOption shake
                    // time of 3 becomes 3000.
                    this.shakeHelper = new ShakeListener(dyOption.getShakeStrenght(), dyOption.getShakeTime() * 1000) {
                        @Override
                        public final void onShake() {
                            if (targetView != null) {
                                try {
                                    Rect visibleRect = new Rect(); //可视区域
                                    // Acts only when some part of the target view is visible on
                                    // screen; a shake while the view is hidden or detached is
                                    // ignored and the listener stays registered.
                                    if (targetView.getGlobalVisibleRect(visibleRect)) {

                                        SplashResData resData = new SplashResData();
                                        // In this shake path the data is tagged with click type 4
                                        // before it is wrapped and posted with the DOWNLOAD
                                        // action.
                                        splashData.setClickType(4);
                                        resData.setBaseViewData(splashData);
                                        resData.seteAction(EAction.DOWNLOAD);
                                        EventBus.getDefault().post(resData);
                                        // Unregistering right after posting makes each
                                        // registration produce at most one download event.
                                        ShakeManager.getInstance().unregister(BindingManager.this.shakeHelper);
                                    }
                                } catch (Exception e) {
                                    SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
                                }

                            }
                        }
                    };

                }
            }
        } catch (Exception e) {
            SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
        }

        return this.shakeHelper;
    }

    /**
     * Static accessor for the held shake listener; the result may be null.
     */
    public static ShakeListener getShakeHelper(BindingManager manager) {
        return manager.shakeHelper;
    }

    /**
     * A listener is attached only when data is an AdUnit; other data, null data or a null view
     * leaves the view's click handling unchanged.
     */
    public static void bindClick(BindingManager manager, View view, Object data) {
        if (view != null && data != null && data instanceof AdUnit) {
            view.setOnClickListener(new BaseViewClickListener((AdUnit) data));
        }

    }

    /**
     * The view's effect descriptor selects which rule applies. ViewGroups handle shake
     * registration and app-info visibility, while plain Views handle countdown text, the feedback
     * button and the logo. Data is cast to AdUnit, so other types throw and the exception is
     * printed.
     */
    public static void bindEffect(BindingManager manager, InterBase base, Object data) {

        if (base != null && data != null) {

            String effectDes = base.getEffectDes();
            if (!TextUtils.isEmpty(effectDes)) {
                try {
                    if (base instanceof ViewGroup) {
                        View view = (ViewGroup) base;
                        AdUnit adUnit = (AdUnit) data;
                        if (effectDes != null) {
                            if (effectDes.equals(ReflectHelper.decodeString(""))) {
                                if (view instanceof MBSplashShakeView) {
                                    if (adUnit.getEffectData().isShakeVisible()) {
                                        // Unregistering first keeps the listener from being
                                        // registered twice. createShakeHelper returns the held
                                        // listener when one exists, so this re-registers the same
                                        // instance instead of building a new one.
                                        if (manager.shakeHelper != null) {
                                            ShakeManager.getInstance().unregister(manager.shakeHelper);
                                        }
                                        ShakeManager.getInstance().register(manager.createShakeHelper(view, (MBSplashData) adUnit));
                                    } else {
                                        // With shake turned off, the held listener is unregistered
                                        // but kept, so a later update with shake visible registers
                                        // it again.
                                        if (manager.shakeHelper != null) {
                                            ShakeManager.getInstance().unregister(manager.shakeHelper);
                                        }
                                    }
                                }
                            }

                            if (effectDes.equals(ReflectHelper.decodeString("")) && view instanceof MBApkInfoView) {
                                // Three outcomes: VISIBLE when app info is enabled and the splash
                                // data has non-empty app info text; INVISIBLE, keeping its space,
                                // when enabled but the text is missing or the data is not
                                // MBSplashData; GONE when disabled.
                                if (adUnit.getEffectData().isApkInfoVisible()) {
                                    if (adUnit instanceof MBSplashData && !TextUtils.isEmpty(((MBSplashData) adUnit).getAppInfo())) {
                                        view.setVisibility(0);
                                    } else {
                                        view.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    view.setVisibility(8);
                                }

                            }

                            effectDes.equals(ReflectHelper.decodeString(""));

                        }
                    } else if (base instanceof View) {
                        View view = (View) base;

                        if (effectDes != null) {

                            AdUnit adUnit = (AdUnit) data;
                            if (effectDes.equals(ReflectHelper.decodeString(""))) {
                                if (view instanceof TextView) {

                                    // The view's current text and the device language feed both
                                    // formatCountText, for the value shown now, and the
                                    // SkipCountDownListener that the effect data keeps as its
                                    // countdown listener wrapper.
                                    String text = (String) ((TextView) view).getText();
                                    String language = DeviceInfoUtils.getLanguage(view.getContext());

                                    DyOption effectData = adUnit.getEffectData();

                                    boolean canSkip;
                                    int countDownTime;
                                    // Without effect data the countdown falls back to not
                                    // skippable with a count of 5.
                                    if (effectData != null) {
                                        canSkip = effectData.isCanSkip();
                                        countDownTime = effectData.getCountDownTime();
                                    } else {
                                        canSkip = false;
                                        countDownTime = 5;
                                    }

                                    ((TextView) view).setText(DyActionUtils.formatCountText(canSkip, countDownTime, text, language));
                                    ((AdUnit) data).getEffectData().setDyCountDownListenerWrapper(new SkipCountDownListener(manager, canSkip, text, language, view));
                                }
                            }

                            effectDes.equals(ReflectHelper.decodeString(""));

                            if (effectDes.equals(ReflectHelper.decodeString(""))) {
                                if (view instanceof MBFeedBack) {
                                    boolean feedbackEnabled;
                                    // The feedback view is VISIBLE only while FeedbackManager
                                    // reports feedback enabled, and GONE otherwise.
                                    if (FeedbackManager.getInstance().isFeedbackEnabled()) {
                                        feedbackEnabled = true;
                                    } else {
                                        feedbackEnabled = false;
                                    }

                                    if (feedbackEnabled) {
                                        view.setVisibility(View.VISIBLE);
                                    } else {
                                        view.setVisibility(8);
                                    }
                                }

                                // Logo drawables are removed only when effect data exists and
                                // marks the logo hidden; without effect data the logo stays.
                                if (view instanceof MBLogoTextView && adUnit.getEffectData() != null && !adUnit.getEffectData().isLogoVisible()) {
                                    ((MBLogoTextView) view).setCompoundDrawables(null, null, null, null);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }


    /**
     * Resolves a value by calling DyActionUtils.invokeBindMethod on data with the view's bind
     * descriptor, then applies it by view type. A null value leaves the view untouched. Data is
     * cast to AdUnit, so other types end in the printed exception.
     */
    public static void bindData(BindingManager manager, InterBase base, Object data) {
        if (base != null && data != null) {
            String bindDataDes = base.getBindDataDes();
            if (!TextUtils.isEmpty(bindDataDes)) {
                try {
                    Object value = DyActionUtils.invokeBindMethod(data, bindDataDes); //数据
                    if (value != null) {
                        if (base instanceof ViewGroup) {
                            View view = (ViewGroup) base;
                            AdUnit adUnit = (AdUnit) data;
                            if (view instanceof MBSplashClickView) {
                                // The click view shows only when the click button is enabled and
                                // shake is not. With both flags on, only the shake view below
                                // appears. An empty value leaves visibility as it was.
                                if (adUnit.getEffectData() != null && adUnit.getEffectData().isClickButtonVisible() && !adUnit.getEffectData().isShakeVisible()) {
                                    if (!TextUtils.isEmpty(value.toString())) {
                                        view.setVisibility(View.VISIBLE);
                                        ((MBSplashClickView) view).initView(value.toString());
                                    }
                                } else {
                                    view.setVisibility(8);
                                }
                            }

                            if (view instanceof MBSplashShakeView) {

                                // Shown when shake is enabled and the value is non-empty; missing
                                // effect data or disabled shake makes it GONE.
                                if (adUnit.getEffectData() != null && adUnit.getEffectData().isShakeVisible()) {
                                    if (!TextUtils.isEmpty(value.toString())) {
                                        view.setVisibility(View.VISIBLE);
                                        ((MBSplashShakeView) view).initView(value.toString());
                                    }
                                } else {
                                    view.setVisibility(8);
                                }
                            }
                        } else if (base instanceof View) {
                            View view = (View) base;
                            AdUnit adUnit = (AdUnit) data;

                            try {
                                if (view instanceof TextView) {
                                    // The value is turned into a string, and a decoded marker
                                    // sequence in it is replaced with a line break, so one data
                                    // field can hold multi-line text.
                                    try {
                                        ((TextView) view).setText(String.valueOf(value).replace(ReflectHelper.decodeString(""), "\n"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (view instanceof ImageView) {
                                    // Integer values are used as drawable resource ids. String
                                    // values are image URLs loaded asynchronously, and
                                    // SplashImageLoadListener then decides how the bitmap is
                                    // shown.
                                    if (value instanceof Integer) {
                                        ((ImageView) view).setImageResource((Integer) value);
                                    }


                                    if (value instanceof String) {
                                        SplashImageLoadListener loadListener = new SplashImageLoadListener(manager, adUnit, view);

                                        ImageLoader.getInstance(SdkController.getInstance().getContext()).load(value.toString(), loadListener);
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Registers an observer on the report subject under the view's id; notifications are routed to
     * bindReport.
     */
    public final void registerReportListener(final View view) {
        SessionCallback reportObserver = new SessionCallback() {
            @Override
            public final void update(Object data) {
                try {
                    View target = view;
                    // The view is checked on each update because any View can be passed in;
                    // non-InterBase views ignore notifications.
                    if (target instanceof InterBase) {
                        BindingManager.bindReport(BindingManager.this, (InterBase) target, data);
                    }

                } catch (Exception e) {
                    SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
                }
            }
        };
        int id = view.getId();
        ForegroundCallback subject = this.reportSubject;
        if (subject != null) {
            subject.register(reportObserver, id);
        }

    }

    /**
     * Forwards the report descriptor and the AdUnit's bind data to the view. Non-AdUnit data, null
     * bind data or an empty descriptor does nothing.
     */
    public static void bindReport(BindingManager manager, InterBase base, Object data) {
        if (base != null && data != null) {

            String reportDes = base.getReportDes();
            if (!TextUtils.isEmpty(reportDes)) {
                try {
                    if (data instanceof AdUnit && ((AdUnit) data).getBindData() != null) {
                        base.setDynamicReport(reportDes, ((AdUnit) data).getBindData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Same pattern as registerReportListener, but on the data subject, with updates routed to
     * bindData.
     */
    public final void registerDataListener(final View view) {
        ConcreteObserver dataObserver = new ConcreteObserver() {
            @Override
            public final void update(Object data) {
                try {
                    View target = view;
                    if (target instanceof InterBase) {
                        BindingManager.bindData(BindingManager.this, (InterBase) target, data);
                    }

                } catch (Exception e) {
                    SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
                }
            }
        };
        int id = view.getId();
        ConcreteSubject subject = this.concreteSubject;
        if (subject != null) {
            subject.register(dataObserver, id);
        }

    }

    /**
     * Passes this manager's subjects to the model so it shares the instances the observers are
     * registered on. A null model only replaces the stored reference.
     */
    public final void setViewModel(BaseViewModel model) {
        this.viewModel = model;
        BaseViewModel current = this.viewModel;
        if (current != null) {
            current.setClickSubject(this.clickSubject);
            this.viewModel.setConcreteSubject(this.concreteSubject);
            this.viewModel.setEffectSubject(this.effectSubject);
            this.viewModel.setReportSubject(this.reportSubject);
        }

    }

    /**
     * Clears the click, data and effect subjects, drops the view model and the shake listener
     * reference, and nulls the singleton, so the next getInstance builds a new manager with
     * freshly fetched subjects.
     */
    public final synchronized void release() {
        Subject subject;
        if (this.clickSubject != null) {
            subject = this.clickSubject;
            subject.clear();
        }

        if (this.concreteSubject != null) {
            subject = this.concreteSubject;
            subject.clear();
        }

        if (this.effectSubject != null) {
            subject = this.effectSubject;
            subject.clear();
        }

        if (this.viewModel != null) {
            this.viewModel = null;
        }

        if (this.shakeHelper != null) {
            this.shakeHelper = null;
        }

        if (instance != null) {
            instance = null;
        }

    }

    /**
     * Same pattern as registerReportListener, but on the effect subject, with updates routed to
     * bindEffect.
     */
    public final void registerEffectListener(final View view) {

        EffectObserver effectObserver = new EffectObserver() {
            @Override
            public final void update(Object data) {
                try {
                    View target = view;
                    if (target instanceof InterBase) {
                        BindingManager.bindEffect(BindingManager.this, (InterBase) target, data);
                    }

                } catch (Exception e) {
                    SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
                }
            }
        };
        int id = view.getId();
        DeviceInfo subject = this.effectSubject;
        if (subject != null) {
            subject.register(effectObserver, id);
        }

    }

    /**
     * Only action descriptors that start with a decoded prefix get a click observer. On each
     * non-null update, the observer attaches the click listener when DyActionUtils.isClickScreen2
     * accepts the view and AdUnit.
     */
    public final void bindAction(final View view) {
        String actionDes;
        try {
            if (view != null && view instanceof InterBase) {
                actionDes = ((InterBase) view).getActionDes();
                if (!TextUtils.isEmpty(actionDes)) {
                    if (actionDes.startsWith(ReflectHelper.decodeString(""))) {
                        ClickObserver clickObserver = new ClickObserver() {
                            @Override
                            public final void update(Object data) {
                                if (data == null) {
                                    return;
                                }

                                try {
                                    View target = view;
                                    if (DyActionUtils.isClickScreen2(target, (AdUnit) data)) {
                                        BindingManager.bindClick(BindingManager.this, target, data);
                                    }

                                } catch (Exception e) {
                                    SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
                                }
                            }
                        };
                        int id = view.getId();
                        ClickSubject subject = this.clickSubject;
                        if (subject != null) {
                            subject.register(clickObserver, id);
                        }
                    } else if (!actionDes.equals(ReflectHelper.decodeString(""))
                            && !actionDes.equals(ReflectHelper.decodeString(""))) {
                        actionDes.equals(ReflectHelper.decodeString(""));
                    }
                }
            }

        } catch (Exception e) {
            SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

}
