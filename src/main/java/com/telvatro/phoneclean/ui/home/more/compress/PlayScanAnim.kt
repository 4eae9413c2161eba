package com.telvatro.phoneclean.ui.home.more.compress

import app.strings.ReflectHelper
import com.telvatro.phoneclean.data.LottieStatus
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics

/** Status callback of the photo scan animation: its start is reported. */
internal fun playScanAnim(activity: CompressImgPageActivity): (LottieStatus) -> Unit = { status ->
    if (status == LottieStatus.START) {
        PhoneManagerProAnalytics.instance.logEvent(ReflectHelper.decode(""), activity.eventParams(ActionType.COMPRESS))
    }
}
