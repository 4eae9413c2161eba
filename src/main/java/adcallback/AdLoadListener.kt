/*
 * Load callback for the optimizer page's scan ad. A successful load is ignored. A failed load
 * sends one analytics event whose parameters the page builds from ActionType.OPTIMIZE and its scan
 * ad scene.
 */
package adcallback

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.ui.home.main.optimize.PhoneOptimizerPageActivity
import strings.decodeString

/** Load callback of the optimizer's scan ad: a failed load is reported. */
class AdLoadListener(private val activity: PhoneOptimizerPageActivity) : AdLoadManager.LoadCallback() {
    override fun onSuccess() {
    }

    override fun onFailure() {
        PhoneManagerProAnalytics.instance.reportInEventImpl(
            decodeString(""), activity.buildEventParams(ActionType.OPTIMIZE, activity.getScanAdScene())
        )
    }
}
