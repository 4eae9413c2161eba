/*
 * Holds fixed tables of string keys and two integer codes as public static arrays, each string
 * produced by StringDecoder.decodeString when the class is initialized. ReportParams.buildParams
 * checks an action's membership in primaryHosts, and the other tables are exposed for callers. The
 * upper-case event arrays at the end are not copies but the same array objects as the tables above
 * them, so an element written through one name is seen through the other.
 */
package com.mbridge.msdk.foundation.same.report.cache;

import strings.StringDecoder;

public final class ReportKeys {
	/**
	 * Two entries; an action passed to ReportParams.buildParams that equals either of them makes
	 * it add an extra flag field whose value depends on enableRetry.
	 */
	public static final String[] primaryHosts = { StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] fallbackHosts = { StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] eventKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] paramKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] ackKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] errorKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] pathKeys = { StringDecoder.decodeString("") };
	public static final String[] headerKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	/**
	 * The only numeric table; its two values are used exactly as written, with no decoding step.
	 */
	public static final int[] codes = { 287, 94 };
	public static final String[] traceKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString("") };
	public static final String[] statusKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] tagKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	/**
	 * Each assignment below aliases an existing array instead of copying it, so SKIPPED_EVENTS[0]
	 * and fallbackHosts[0] are one slot, and every length matches its source: two here, nine for
	 * CAMPAIGN_LIST_EVENTS, ten for TEMPLATE_RENDER_EVENTS, five for CATEGORY_EVENTS.
	 */
	public static final String[] SKIPPED_EVENTS = fallbackHosts;
	public static final String[] CAMPAIGN_LIST_EVENTS = paramKeys;
	public static final String[] SHOW_EVENTS = ackKeys;
	public static final String[] TEMPLATE_RENDER_EVENTS = errorKeys;
	public static final String[] CLICK_EVENTS = pathKeys;
	public static final String[] CATEGORY_EVENTS = traceKeys;
	public static final String[] DURATION_EVENTS = statusKeys;
	public static final String[] FILTERED_EVENTS = tagKeys;
}
