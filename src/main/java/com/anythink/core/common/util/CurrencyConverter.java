/*
 * Converts ad revenue amounts among RMB, RMB cents and USD, using one stored USD rate and its
 * reciprocal. Both rates start at 0, so setUsdRate must run before convert for conversions between
 * RMB and USD to give non-zero results. parseCurrency maps a currency code string to the enum and
 * falls back to RMB_CENT.
 */
package com.anythink.core.common.util;

import com.anythink.core.api.ATAdConst;

import app.strings.StringDecoder;

public class CurrencyConverter {

    private static final String TAG = "m";

    private static double rmbRate;
    private static double usdRate;

    /**
     * 根据给定的货币汇率转换当前值
     *
     * @param value        当前金额
     * @param realCurrency 当前货币形式
     * @param fixCurrency  目标货币形式
     * @return 货币转换后的结果
     */
    public static double convert(double value, ATAdConst.CURRENCY realCurrency, ATAdConst.CURRENCY fixCurrency) {
        // Zero or negative amounts and a missing target are returned unchanged; a null source
        // currency makes the switch throw, which the catch absorbs, so the original value comes
        // back.
        if (value <= 0 || fixCurrency == null) {
            return value;
        }
        try {
            switch (realCurrency) {
                case RMB:
                    if (fixCurrency == ATAdConst.CURRENCY.USD) {
                        // usdRate multiplies an RMB amount into USD, so it is USD per RMB; with a
                        // rate of 0.14, 100 RMB becomes 14 USD.
                        value = value * usdRate;
                    } else if (fixCurrency == ATAdConst.CURRENCY.RMB_CENT) {
                        value = value * 100;
                    }
                    break;
                case RMB_CENT:
                    if (fixCurrency == ATAdConst.CURRENCY.USD) {
                        // Cents are first turned into RMB; for example, 500 cents become 5 RMB,
                        // and at a rate of 0.14 that gives 0.7 USD.
                        value = (value / 100) * usdRate;
                    } else if (fixCurrency == ATAdConst.CURRENCY.RMB) {
                        value = (value / 100);
                    }
                    break;
                // Any other source currency, USD included, is treated as USD; with rmbRate 1/0.14
                // ≈ 7.14, 2 USD becomes about 14.29 RMB, or about 1428.6 cents.
                default:
                    if (fixCurrency == ATAdConst.CURRENCY.RMB) {
                        value = value * rmbRate;
                    } else if (fixCurrency == ATAdConst.CURRENCY.RMB_CENT) {
                        value = value * rmbRate;
                        value = value * 100;
                    }
            }
        } catch (Throwable e) {
            e.getMessage();
        }

        return value;
    }

    /**
     * 设置美元汇率，根据美元汇率计算对应的人民币汇率
     *
     * @param usdRate 当前美元汇率
     */
    public static void setUsdRate(double usdRate) {
        CurrencyConverter.usdRate = usdRate;
        // A zero or negative rate is stored, but rmbRate keeps its previous value, which avoids
        // dividing by zero.
        if (usdRate > 0) {
            CurrencyConverter.rmbRate = 1 / usdRate;
        }
    }

    /**
     * @return 当前人民币汇率
     */
    public static double getRmbRate() {
        return rmbRate;
    }

    /**
     * 根据货币标识符生成{@link ATAdConst.CURRENCY}，默认为RMB_CENT（人民币分）
     *
     * @param currency 货币标识符
     * @return 对应的{@link ATAdConst.CURRENCY}
     */
    public static ATAdConst.CURRENCY parseCurrency(String currency) {
        // Matching ignores case; a null or unmatched code falls through to RMB_CENT.
        if (StringDecoder.decodeString("vKGv").equalsIgnoreCase(currency)) {
            return ATAdConst.CURRENCY.RMB;
        } else if (StringDecoder.decodeString("zqaa").equalsIgnoreCase(currency)) {
            return ATAdConst.CURRENCY.USD;
        }

        return ATAdConst.CURRENCY.RMB_CENT;
    }

}
