/*
 * Computes a score for a level and feature by building two text strings from per-level settings
 * and handing them to a CacheDao stats lookup. computeScore reads the settings object for the
 * level from the SDK info when one is available, or from defaultConfig otherwise. It turns integer
 * fields into entries of the static lookup tables and joins them with the array-based condition
 * terms into a keyword and a segment id. It then returns the first statistic only when the second,
 * a positive count, passes an optional minimum; otherwise it returns INVALID_SCORE.
 */
package com.anythink.core.cache2;

import app.text.MiscUtils;

import android.text.TextUtils;

import com.anythink.core.common.util.StringUtils;
import com.anythink.core.config.AdConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class ScoreCalculator {
    /**
     * Sentinel returned whenever the lookup fails, the settings are unreadable, or the count is
     * zero or below the configured minimum; callers compare against it.
     */
    public static final double INVALID_SCORE = -1.0d;

    /**
     * Indexed by an integer read from the settings; an index outside 0 to 4 leaves the label empty
     * instead of throwing.
     */
    private static final String[] levelLabels =
            {StringDecoder.decodeString(""), StringDecoder.decodeString("")
                    , StringDecoder.decodeString(""), StringDecoder.decodeString("")
                    , StringDecoder.decodeString("")};

    /**
     * Indexed by each entry of the operator array; a bad index throws inside the condition loop,
     * so the whole condition clause is dropped.
     */
    private static final String[] operatorSymbols = {StringDecoder.decodeString(""), StringDecoder.decodeString("")
            , StringDecoder.decodeString(""), StringDecoder.decodeString("")
            , StringDecoder.decodeString(""), StringDecoder.decodeString("")};

    private static final String[] connectorSymbols =
            {StringDecoder.decodeString(""), StringDecoder.decodeString("")};

    private static final String[] unitSuffixes =
            {StringDecoder.decodeString(""), StringDecoder.decodeString("")};

    private static final String keyPrefix = StringDecoder.decodeString("");
    /**
     * Runs the stats query; it must return at least two values, read as the score at index 0 and
     * the count at index 1.
     */
    private final CacheDao scorer;

    public ScoreCalculator(CacheDao scorer) {
        this.scorer = scorer;
    }

    /**
     * Fallback settings used only when no AdConfig or SDK info exists; it fills the same keys
     * computeScore reads, with one-element arrays so the condition loop runs once. On a
     * JSONException it returns whatever was filled so far.
     */
    private static JSONObject defaultConfig() {
        JSONObject cfg = new JSONObject();
        try {
            cfg.put(StringDecoder.decodeString(""), 2);
            cfg.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            JSONArray prefixes = new JSONArray();
            prefixes.put(StringDecoder.decodeString(""));
            cfg.put(StringDecoder.decodeString(""), prefixes);
            JSONArray ops = new JSONArray();
            ops.put(0);
            cfg.put(StringDecoder.decodeString(""), ops);
            JSONArray values = new JSONArray();
            values.put(StringDecoder.decodeString(""));
            cfg.put(StringDecoder.decodeString(""), values);
            cfg.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            cfg.put(StringDecoder.decodeString(""), 0);
            cfg.put(StringDecoder.decodeString(""), 3);
            return cfg;
        } catch (JSONException err) {
            err.getMessage();
            return cfg;
        }
    }

    public final double computeScore(int level, String feature) {
        AdConfig self = MiscUtils.resolveSettings(MiscUtils.getConfig());
        try {
            JSONObject configObj = null;
            if (self != null) {
                JSONObject info = self.getSdkInfo();
                if (info != null) {
                    // A missing level key makes getJSONObject throw, which reaches the outer catch
                    // and yields INVALID_SCORE; the default is not used in that case.
                    configObj = info.getJSONObject(String.valueOf(level));
                }
            }
            if (configObj == null) {
                configObj = defaultConfig();
            }

            String levelLabel = "";
            int levelIdx = configObj.getInt(StringDecoder.decodeString(""));
            if (levelIdx >= 0 && levelIdx < levelLabels.length) {
                levelLabel = levelLabels[levelIdx];
            }

            // getString throws when the key is absent, so this value is required and the method
            // then returns INVALID_SCORE.
            String adUnit = configObj.getString(StringDecoder.decodeString(""));

            // Builds the condition clause from the parallel prefix/operator/value/connector arrays
            String conditions = "";
            JSONArray prefixes = configObj.optJSONArray(StringDecoder.decodeString(""));
            JSONArray ops = configObj.optJSONArray(StringDecoder.decodeString(""));
            JSONArray values = configObj.optJSONArray(StringDecoder.decodeString(""));
            JSONArray connectors = configObj.optJSONArray(StringDecoder.decodeString(""));
            // The three arrays are read in parallel by index, so the operator and value arrays
            // must be at least as long as the prefix array. Connectors are optional.
            if (prefixes != null && ops != null && values != null && prefixes.length() > 0) {
                try {
                    StringBuilder sb = new StringBuilder();
                    for (int j = 0; j < prefixes.length(); j++) {
                        String preText = prefixes.getString(j);
                        int opIdx = ops.getInt(j);
                        String valText = values.getString(j);
                        sb.append(preText);
                        sb.append(operatorSymbols[opIdx]);
                        // Values made only of digits, or starting with the decoded marker, are
                        // appended as they are; any other value is wrapped between two decoded
                        // strings.
                        if (StringUtils.isDigitsOnly(valText)) {
                            sb.append(valText);
                        } else if (valText.startsWith(StringDecoder.decodeString(""))) {
                            sb.append(valText);
                        } else {
                            sb.append(StringDecoder.decodeString(""));
                            sb.append(valText);
                            sb.append(StringDecoder.decodeString(""));
                        }
                        // Connectors go only between terms. With three prefixes, connectors 0 and
                        // 1 are used and any extras are ignored. A short or missing connector
                        // array leaves the later terms joined with nothing.
                        if (j != prefixes.length() - 1 && connectors != null && j < connectors.length()) {
                            int connectIdx = connectors.getInt(j);
                            sb.append(" ").append(connectorSymbols[connectIdx]).append(" ");
                        }
                    }
                    // Set only after the loop finishes; any exception in the loop discards the
                    // partly built text and leaves conditions empty.
                    conditions = StringDecoder.decodeString("") + String.valueOf(sb);
                } catch (Exception ex) {
                    StringDecoder.decodeString("");
                    ex.getMessage();
                }
            }

            String minBidsPart = "";
            try {
                String minBidsVal = configObj.optString(StringDecoder.decodeString(""));
                if (!TextUtils.isEmpty(minBidsVal)) {
                    minBidsPart = StringDecoder.decodeString("") + String.valueOf(minBidsVal);
                }

                // With the default of -1, a missing unit index adds no suffix. An out-of-range
                // index throws, is caught, and keeps the part already built.
                int unitIdx = configObj.optInt(StringDecoder.decodeString(""), -1);
                if (unitIdx != -1) {
                    minBidsPart += " " + unitSuffixes[unitIdx];
                }
            } catch (Exception ex) {
                StringDecoder.decodeString("");
                ex.getMessage();
            }

            String topPart = "";
            // A present but zero or negative value adds nothing. For example, 3 adds the decoded
            // prefix followed by 3.
            if (!configObj.isNull(StringDecoder.decodeString(""))) {
                int topVal = configObj.optInt(StringDecoder.decodeString(""));
                if (topVal > 0) {
                    topPart = StringDecoder.decodeString("") + String.valueOf(topVal);
                }
            }

            // Each present piece is separated by a single space. The feature text is included only
            // together with a non-empty condition clause.
            StringBuilder tail = new StringBuilder();
            if (!TextUtils.isEmpty(conditions)) {
                tail.append(conditions);
                tail.append(" ");
                tail.append(StringDecoder.decodeString(""))
                        .append(StringDecoder.decodeString(""))
                        .append(StringDecoder.decodeString(""))
                        .append(StringDecoder.decodeString(""))
                        .append(feature)
                        .append(StringDecoder.decodeString(""));
            }
            if (!TextUtils.isEmpty(minBidsPart)) {
                if (tail.length() > 0) {
                    tail.append(" ");
                }
                tail.append(minBidsPart);
            }
            if (!TextUtils.isEmpty(topPart)) {
                if (tail.length() > 0) {
                    tail.append(" ");
                }
                tail.append(topPart);
            }

            String tailStr = tail.toString();
            String header = StringDecoder.decodeString("") + adUnit + StringDecoder.decodeString("");
            if (!TextUtils.isEmpty(tailStr)) {
                header = header + " " + tailStr;
            }
            String keyword = StringDecoder.decodeString("") + header + StringDecoder.decodeString("");
            String segmentId = levelLabel + StringDecoder.decodeString("") + adUnit + StringDecoder.decodeString("");
            String paramType = StringDecoder.decodeString("");
            // The stats query receives the segment id and the parameter type as its key pair, and
            // the wrapped header as the keyword.
            String[] keys = {segmentId, paramType};
            double[] res = scorer.queryStats(keys, keyword);
            double points = res[1];
            // The score counts only with a positive sample size that meets the configured minimum, if any
            if (points > 0.0) {
                // With no minimum set, any positive count accepts the score. Otherwise, for
                // example, a minimum of 5 with a count of 3 returns INVALID_SCORE, and a count of
                // 5 returns the score.
                if (configObj.isNull(StringDecoder.decodeString(""))) {
                    return res[0];
                }
                if (points >= configObj.optInt(StringDecoder.decodeString(""))) {
                    return res[0];
                }
            }
            return INVALID_SCORE;
        } catch (Exception ex) {
            StringDecoder.decodeString("");
            ex.getMessage();
            return INVALID_SCORE;
        }
    }
}
