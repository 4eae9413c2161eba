/*
 * Shows the result screen after a cleanup action of one of several types (junk, boost, battery,
 * security, notification, large file). The action type and options come from the intent extras,
 * and they set the title, the texts and the list, record last-use times, and run a boost or app
 * refresh once the 15-minute interval has passed. An intro animation plays first. When it ends,
 * the ad in slot 0 is shown if one is ready, then the overlay is hidden and the result is
 * reported. A coroutine polls for a banner in slot 1. A back press sets exitRequested, and after
 * that the ad callbacks go home instead of just hiding the overlay.
 */
package com.telvatro.phoneclean.ui.home.ex.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import analytics.event.ViewBindingActivity
import app.result.action.ResultActionHandler
import codec.StringDecoder
import app.util2.FormatUtils
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig
import com.telvatro.phoneclean.data.AppInfoGetter
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.MemoryUsageMonitor
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.data.enums.AdScene
import com.telvatro.phoneclean.data.enums.OperateSource
import com.telvatro.phoneclean.databinding.ActivityResultBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.ui.home.HomeActivity
import com.telvatro.phoneclean.ui.home.ex.result.factory.ResultFunListFactory
import boost.ProcessBooster
import adapter.ResultAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class AllResultPageActivity : ViewBindingActivity<ActivityResultBinding>() {
    /**
     * Read once from the intent and cached for every dispatch. It falls back to JUNK when the
     * extra is missing or null.
     */
    private val actionType: ActionType by kotlin.lazy {
        intent.getSerializableExtra(StringDecoder.decodeString("")) as ActionType? ?: ActionType.JUNK
    }

    /**
     * Set in initPage from the extras. It names the slots fetched with index 0 (shown over the
     * activity) and index 1 (shown inside layoutAds), and it is reset when the page exits.
     */
    var adSlotKey: String? = null
    /**
     * Comes from the extras and defaults to true. When false, showAdThen runs its action at once
     * and the banner polling loop stops on its first pass.
     */
    private var showAd = false
    /**
     * Guards onResultShown so the result event is reported once, whether it is reached from the
     * animation end or from a resume after an ad.
     */
    private var resultShown = false

    /**
     * Set only by onBackPressed. Both ad callbacks read it to choose between going home and hiding
     * the overlay, and it picks the parameter value sent with request events.
     */
    private var exitRequested = false
    /**
     * When it is non-empty, this list becomes the adapter data in place of the factory list, and
     * refreshSafeResult switches to the risk layout.
     */
    private var riskApps: List<String>? = null
    @JvmField var pendingPath: String? = null

    private lateinit var resultAdapter: ResultAdapter

    private var defaultTitle: String = "";

    /**
     * 15 minutes, which is 900000 ms. checkExpired passes it to FormatUtils.isExpired together
     * with the stored last-use time.
     */
    private val useInterval = TimeUnit.MINUTES.toMillis(15);

    companion object
    {
        // Called from both ad callbacks and from onBackPressed. It sends the exit event through
        // reportInEvent for notification launches and through reportEvent otherwise, then opens
        // HomeActivity and finishes this page.
        @JvmStatic
        fun finishToHome(activity: AllResultPageActivity) {
            if (OperateSource.NOTIFICATION == activity.operateSource) {
                PhoneManagerProAnalytics.instance.reportInEvent(StringDecoder.decodeString(""))
            } else {
                activity.reportEvent(StringDecoder.decodeString(""))
            }

            val intent = Intent(activity, HomeActivity::class.java);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Runs exactly one lambda, the one matching actionType, and does nothing for any other type.
     * It is used both for screen setup and for stamping last-use times, so those two stay keyed
     * the same way.
     */
    private fun dispatchByActionType(
        junk: () -> Unit,
        boost: () -> Unit,
        battery: () -> Unit,
        safe: () -> Unit,
        notification: () -> Unit,
        largeFile: () -> Unit) {

        when (actionType) {
            ActionType.JUNK -> junk()
            ActionType.BOOST -> boost()
            ActionType.BATTERY -> battery()
            ActionType.SAFE -> safe()
            ActionType.NOTIFICATION -> notification()
            ActionType.LARGE_FILE -> largeFile()
            else -> {}
        }
    }

    /**
     * Attached to slot 0 just before it is shown. It owns what happens after the ad: showAdThen
     * does not run its own action on that path.
     */
    inner class SceneAdCallback(private val scene: AdScene) : AdLoadManager.RequestCallback() {

        override fun onRequest() {

            when (scene) {
                AdScene.AM_RESULT -> {
                    // The two ad scenes here send a one-entry map. Every other scene builds its
                    // params with buildEventParams and then adds the same exit-dependent entry.
                    PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance,
                        StringDecoder.decodeString(""),
                        mapOf(
                            Pair(StringDecoder.decodeString(""), if (exitRequested) StringDecoder.decodeString("") else StringDecoder.decodeString("")),
                        ))
                }
                AdScene.RESULT_INTERSTITIAL -> {
                    PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance,
                        StringDecoder.decodeString(""),
                        mapOf(
                            Pair(StringDecoder.decodeString(""), if (exitRequested) StringDecoder.decodeString("") else StringDecoder.decodeString("")),
                        ))
                }
                else -> {
                    PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance,
                        StringDecoder.decodeString(""),
                        buildEventParams(actionType, scene).apply {
                            this[StringDecoder.decodeString("")] = if (exitRequested) StringDecoder.decodeString("") else StringDecoder.decodeString("")
                        },
                    )
                }
            }

            // After 500 ms on the main thread: if a back press is pending, go home, otherwise hide
            // the animation overlay. The check runs at that moment, so a back press made during
            // the delay still leads home.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (exitRequested) {
                        finishToHome(this@AllResultPageActivity)
                    } else {
                        binding.layoutAnim.visibility = View.GONE
                    }
                },
                500
            )
        }

        override fun onError() {
        }

        /**
         * A pending exit goes home whether or not the ad succeeded. Otherwise the overlay is
         * hidden here only on success, and a failure changes nothing in this method.
         */
        override fun onResult(success: Boolean) {
            if (exitRequested) {
                finishToHome(this@AllResultPageActivity);
            } else {
                if (success) {
                    binding.layoutAnim.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Used for the slot 1 banner. Only the request is reported; errors and results are ignored.
     */
    inner class BannerAdCallback(private val scene: AdScene) : AdLoadManager.RequestCallback() {
        override fun onRequest() {
            PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, StringDecoder.decodeString(""),
                buildEventParams(actionType, scene))
        }

        override fun onError() {
        }

        override fun onResult(success: Boolean) {
        }

    }

    override fun onPageExit() {
        AdLoadManager.instance.resetSlot(adSlotKey);
    }

    /**
     * Runs action right away when there is no slot 0, when its ad was already shown, when showAd
     * is false, or when the page is paused. Otherwise it shows the ad and does not run action,
     * leaving SceneAdCallback to hide the overlay or go home. The listener is attached before the
     * paused check, so a paused page still leaves it on the slot.
     */
    private fun showAdThen(action: () -> Unit) {
        val slot = AdLoadManager.instance.getSlot(adSlotKey, 0)
        if (slot == null) {
            action();
            return;
        }

        if (!slot.adShown && showAd) {
            slot.listener = SceneAdCallback(slot.scene)
        } else {
            action();
            return;
        }

        if (paused) {
            action();
            return;
        }

        slot.queue.show(this, 0);
    }

    /**
     * With no risky apps it shows the finish icon and the "none found" text. With, say, 3 apps it
     * shows the risk icon and main-colour background, and formats 3 into both texts.
     */
    private fun refreshSafeResult() {
        val apps = riskApps;
        if (apps == null || apps.isEmpty()) {
            binding.imgFinish.setImageResource(R.drawable.clean_icon_finish)
            binding.tvCleanText.setText(R.string.safe_no_found_text)
            binding.tvResult.setText(R.string.safe_no_found_text)
        } else {
            binding.rvResult.setBackgroundResource(R.color.color_main)
            val tip = getString(R.string.safe_found_apps_text, apps.size)
            binding.imgFinish.setImageResource(R.drawable.clean_icon_risk)
            binding.tvCleanText.setText(tip)
            binding.tvResult.setText(tip)
        }
    }

    /**
     * Reports the shown event through reportNotificationResult(true) for notification launches, or
     * through reportEvent for other sources.
     */
    private fun onResultShown() {
        if (resultShown) {
            return
        }
        resultShown = true
        if (OperateSource.NOTIFICATION == operateSource) {
            reportNotificationResult(true)
        } else {
            reportEvent(StringDecoder.decodeString(""))
        }
    }

    override fun initPage() {
        adSlotKey = intent.extras?.getString(StringDecoder.decodeString(""))

        binding.viewTitle.imgBack.visibility = View.VISIBLE

        // Null when the extras or the key are absent. The adapter choice below and
        // refreshSafeResult both depend on this.
        riskApps = (intent.extras?.getSerializable(StringDecoder.decodeString(""))) as List<String>?;
        // Defaults to true both when there are no extras and when the key is absent.
        showAd = intent.extras?.getBoolean(StringDecoder.decodeString(""), true) ?: true;
        val type = actionType;

        // The factory builds the standard list for the action type. A non-empty riskApps list
        // replaces it, and both cases use the same action handler.
        if (riskApps == null || riskApps!!.isEmpty()) {
            val resultList = ResultFunListFactory().buildResultList(type);
            resultAdapter = ResultAdapter(resultList as MutableList<Any>);
            resultAdapter.actionHandler = ResultActionHandler(this);
        } else {
            resultAdapter = ResultAdapter(riskApps as MutableList<Any>);
            resultAdapter.actionHandler = ResultActionHandler(this);
        }

        binding.rvResult.adapter = resultAdapter;

        dispatchByActionType(
            junk = {
                binding.viewTitle.tvTitle.setText(R.string.junk_cleaner)
                MemoryUsageMonitor.instance.estimatedJunkSize = -1;
                MemoryUsageMonitor.instance.estimatedLeftoverJunkSize = -1;
                val save = intent.extras?.getBoolean(StringDecoder.decodeString(""), true) ?: true;

                if (OperateSource.APP_LAUNCH != operateSource && OperateSource.DESKTOP != operateSource) {
                    // The junk time is stamped only when the launch came from neither APP_LAUNCH
                    // nor DESKTOP and the save extra is not false. The junk branch does not go
                    // through checkExpired.
                    if (save) ConfigGetter.update { config -> config.setJunkLastUseTime(System.currentTimeMillis()) }
                }

                val size = intent.extras?.getLong(StringDecoder.decodeString("")) ?: 0L;
                if (size > 0) {
                    // A positive size from the extras is formatted into both texts. Zero or a
                    // missing size shows the generic junk text.
                    val tip = getString(R.string.junk_first_clean_text, FormatUtils.formatSize(size))
                    val clean = getString(R.string.junk_first_clean_tip, FormatUtils.formatSize(size))
                    binding.tvCleanText.setText(clean)
                    binding.tvResult.setText(tip)
                } else {
                    binding.tvCleanText.setText(R.string.junk_clean_text)
                    binding.tvResult.setText(R.string.junk_clean_text)
                }
            },
            boost = {
                binding.viewTitle.tvTitle.setText(R.string.phone_optimize)
                checkExpired(ConfigGetter.get().boostLastUseTime) { expired ->
                    if (expired) {
                        binding.tvCleanText.setText(R.string.optimize_clean_text)
                        binding.tvResult.setText(R.string.optimize_clean_text)

                        // Boost runs only when checkExpired reports expired. checkExpired has
                        // already stamped boostLastUseTime by then, so reopening within 15 minutes
                        // shows the text without boosting again.
                        ProcessBooster.instance.boost();
                        MemoryUsageMonitor.instance.percent = -1;
                    } else {
                        binding.tvCleanText.setText(R.string.optimize_clean_text)
                        binding.tvResult.setText(R.string.optimize_clean_text)
                    }
                };

            },
            battery = {
                binding.viewTitle.tvTitle.setText(R.string.battery_optimizer)

                checkExpired(ConfigGetter.get().batteryLastUseTime) { expired ->
                    if (expired) {
                        // Refreshes app info and resets randomValue only on expiry. Within the
                        // interval the battery text is shown instead of the optimize text.
                        AppInfoGetter.instance.refresh();
                        binding.tvCleanText.setText(R.string.optimize_clean_text)
                        binding.tvResult.setText(R.string.optimize_clean_text)
                        AppInfoGetter.instance.randomValue = -1;
                    } else {
                        binding.tvCleanText.setText(R.string.battery_clean_text)
                        binding.tvResult.setText(R.string.battery_clean_text)
                    }
                }
            },
            safe = {
                binding.viewTitle.tvTitle.setText(R.string.security)
                checkExpired(ConfigGetter.get().safeLastUseTime) {
                    // The expired flag is ignored here. checkExpired still stamps the security
                    // time on expiry, and the screen is redrawn from riskApps either way.
                    refreshSafeResult()
                }

            },
            notification = {
                binding.viewTitle.tvTitle.setText(R.string.notification_cleaner)
                binding.tvCleanText.setText(R.string.notification_clean_text)
                binding.tvResult.setText(R.string.notification_clean_text)
            },
            largeFile = {
                val size = intent.extras?.getLong(StringDecoder.decodeString("")) ?: 0L
                binding.viewTitle.tvTitle.setText(R.string.large_file_cleaner)
                val tip = getString(R.string.junk_first_clean_text, FormatUtils.formatSize(size))
                val clean = getString(R.string.large_file_clean_text, FormatUtils.formatSize(size))
                binding.tvCleanText.setText(clean)
                binding.tvResult.setText(tip)
            }
        )

        // Called once per initPage, after the type-specific setup.
        MemoryUsageMonitor.instance.incrementCounter();

        // Poll once a second for a banner slot; stop once one is shown or ads are disabled.
        lifecycleScope.launch(Dispatchers.Main) {
            // When slot 1 appears, its banner is set up in a separate coroutine. cancel() then
            // cancels this coroutine, so the delay that follows throws CancellationException and
            // the loop ends after one show.
            while (isActive) {
                if (!showAd) {
                    break
                }
                val slot = AdLoadManager.instance.getSlot(adSlotKey, 1)
                if (slot != null) {
                    // Defers attaching the listener and inflating the banner until the lifecycle
                    // is at least CREATED.
                    lifecycleScope.launchWhenCreated {
                        slot.listener = BannerAdCallback(slot.scene)
                        slot.queue.show(binding.layoutAds, R.layout.ad_medium)
                    }
                    cancel()
                }
                delay(1000)
            }

        }

        binding.imgAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // If the slot 0 ad is shown, this block does not run. The overlay is then hidden
                // by SceneAdCallback, and onResultShown is reached through ON_RESUME once
                // slot.adShown is true.
                showAdThen {
                    binding.layoutAnim.visibility = View.GONE
                    onResultShown()
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)

                if (OperateSource.NOTIFICATION == operateSource) {
                    // Marks the start of the result animation: the notification-specific event for
                    // notification launches, a regular event otherwise.
                    reportNotificationResult(false)
                } else {
                    reportEvent(StringDecoder.decodeString(""))
                }
            }
        })

        binding.viewTitle.imgBack.setOnClickListener {
            // Sends the on-screen back button through the same path as the system back key.
            onBackPressed();
        }
    }

    /**
     * Every non-notification event here carries buildActionParams for the current actionType.
     */
    private fun reportEvent(eventName: String) {
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, eventName, buildActionParams(actionType));
    }

    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    }

    /**
     * Ignored while the animation overlay is visible. exitRequested is set before any ad is shown,
     * so the ad callbacks send the user home instead of hiding the overlay.
     */
    override fun onBackPressed() {
        if (binding.layoutAnim.visibility == View.GONE) {
            exitRequested = true
            val performFinish = {
                finishToHome(this)
            }
            // With the interstitial disabled go home at once, otherwise show the ad first.
            if (!PhoneManagerProConfig.instance.isInterstitialEnabled()) {
                performFinish()
            } else {
                showAdThen(performFinish)
            }
        }
    }

    /**
     * On expiry, the current time is stamped for the action type inside one ConfigGetter.update,
     * and then action(true) is called. Otherwise action(false) is called. The junk stamp honours
     * the save extra, and notification and large file stamp nothing.
     */
    private fun checkExpired(lastTime: Long, action: (expired: Boolean) -> Unit) {
        if (FormatUtils.isExpired(lastTime, useInterval)) {
            ConfigGetter.update { config ->
                dispatchByActionType(
                    junk = {
                        val save = intent.extras?.getBoolean(StringDecoder.decodeString(""), true) ?: true

                        if (save) config.setJunkLastUseTime(System.currentTimeMillis())
                    },
                    boost = { config.setBoostLastUseTime(System.currentTimeMillis()) },
                    battery = { config.setBatteryLastUseTime(System.currentTimeMillis()) },
                    safe = { config.setSafeLastUseTime(System.currentTimeMillis()) },
                    notification = {  },
                    largeFile = {  });
            }

            action.invoke(true);
        }else {
            action.invoke(false);
        }
    }

    /**
     * Does nothing unless the launch came from a notification. The flag picks the shown event or
     * the animation-start event.
     */
    private fun reportNotificationResult(showed: Boolean) {
        if (OperateSource.NOTIFICATION == operateSource) {
            PhoneManagerProAnalytics.instance.reportInEvent(
                if (showed) StringDecoder.decodeString("") else StringDecoder.decodeString(""))
        }
    }

    /**
     * On resume, if the slot 0 ad has been shown, the result counts as shown. This covers coming
     * back from the ad, where the animation-end action was skipped.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        super.onLifecycleEvent(event)
        if (Lifecycle.Event.ON_RESUME == event) {
            val slot = AdLoadManager.instance.getSlot(adSlotKey, 0)
            if (slot != null && slot.adShown) {
                onResultShown()
            }
        }
    }
}
