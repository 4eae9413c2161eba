/*
 * Returns junk result text typed as Any, so callers may get a styled spannable or a plain string.
 * When FormatUtils.isExpired judges the stored last junk clean time against the factory's
 * recentWindowMillis, the message embeds the estimated junk size; otherwise a fixed cleaned
 * message is returned.
 */
package com.telvatro.phoneclean.ui.home.ex.result.factory

import util.ColorUtil
import app.text2.StyledText
import app.util2.FormatUtils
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
        return if (FormatUtils.isExpired(lastCleanTime, funListFactory.recentWindowMillis)) {
            val text = FormatUtils.formatSize(MemoryUsageMonitor.instance.estimatedJunkSize)
            val styled = StyledText.Builder(
                PhoneCleanFinderManagerPro.app.getString(R.string.result_junk_text_channel_no_cleaned, text)
            )
            // The keyword is set to the exact size text placed in the message before bold and
            // color are applied.
            styled.keyword = text
            styled.setBold()
            styled.setColor(ColorUtil.getColor(PhoneCleanFinderManagerPro.app, R.color.color_f55339))
            styled.spannable
        } else {
            PhoneCleanFinderManagerPro.app.getString(R.string.result_junk_text_channel_cleaned)
        }
    }
}
