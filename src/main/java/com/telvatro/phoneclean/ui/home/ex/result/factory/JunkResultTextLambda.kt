package com.telvatro.phoneclean.ui.home.ex.result.factory

import app.colors.getColor
import app.text2.StyledText
import app.util2.formatSize
import app.util2.isExpired
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.MemoryUsageMonitor

@Suppress("FunctionName")
internal class JunkResultTextLambda(
    private val funListFactory: ResultFunListFactory,
) : () -> Any {
    override fun invoke(): Any {
        val lastCleanTime = ConfigGetter.get().junkLastUseTime
        return if (lastCleanTime.isExpired(funListFactory.recentWindowMillis)) {
            val text = MemoryUsageMonitor.instance.longInterval.formatSize()
            val styled = StyledText(
                PhoneCleanFinderManagerPro.app.getString(R.string.result_junk_text_channel_no_cleaned, text)
            )
            styled.keyword = text
            styled.setBold()
            styled.setColor(getColor(PhoneCleanFinderManagerPro.app, R.color.color_f55339))
            styled.spannable
        } else {
            PhoneCleanFinderManagerPro.app.getString(R.string.result_junk_text_channel_cleaned)
        }
    }
}
