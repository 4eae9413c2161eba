/*
 * Counts events on six shared counters, writes the JSON of each counter that has recorded anything
 * into multi-process preferences, and later forwards stored strings to the log stats manager and
 * clears their stores. The record methods set a counter's reported flag, which is the only
 * condition reportAll checks before writing it. Every method swallows any Throwable, so a failure
 * never reaches the caller.
 */
package com.bytedance.sdk.openadsdk.device;

import com.bytedance.sdk.openadsdk.log.LogStatsManager;
import com.bytedance.sdk.openadsdk.multipro.prefs.MultiProcessPrefs;

import app.strings.ReflectHelper;

public class EventCounter {
	/**
	 * The first three counters are written by reportAll together with their error-code map.
	 */
	public static final StatsSnapshot primaryCounter = new StatsSnapshot(0);
	public static final StatsSnapshot secondaryCounter = new StatsSnapshot(1);
	public static final StatsSnapshot tertiaryCounter = new StatsSnapshot(2);
	/**
	 * The track counters take the same constructor arguments as the three above, but reportAll
	 * writes them without the error-code map.
	 */
	public static final StatsSnapshot primaryTrackCounter = new StatsSnapshot(0);
	public static final StatsSnapshot secondaryTrackCounter = new StatsSnapshot(1);
	public static final StatsSnapshot tertiaryTrackCounter = new StatsSnapshot(2);

	/**
	 * The reported flag is never cleared here, so a counter that was touched once is rewritten on
	 * every call with its running totals.
	 */
	public static void reportAll() {
		try {
			if (primaryCounter.reported.get()) {
				MultiProcessPrefs.putString(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), primaryCounter.toJsonWithCodes().toString());
			}
			if (secondaryCounter.reported.get()) {
				MultiProcessPrefs.putString(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), secondaryCounter.toJsonWithCodes().toString());
			}
			if (tertiaryCounter.reported.get()) {
				MultiProcessPrefs.putString(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), tertiaryCounter.toJsonWithCodes().toString());
			}
			if (primaryTrackCounter.reported.get()) {
				MultiProcessPrefs.putString(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), primaryTrackCounter.toJson().toString());
			}
			if (secondaryTrackCounter.reported.get()) {
				MultiProcessPrefs.putString(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), secondaryTrackCounter.toJson().toString());
			}
			if (tertiaryTrackCounter.reported.get()) {
				MultiProcessPrefs.putString(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), tertiaryTrackCounter.toJson().toString());
			}
		} catch (Throwable t) { }
	}

	public static void recordRequest(StatsSnapshot counter) {
		try {
			// Setting the flag is what makes reportAll include this counter.
			counter.reported.getAndSet(true);
			// Only errorCount changes here; successCount and failCount are left as they are.
			counter.errorCount.incrementAndGet();
		} catch (Throwable t) { }
	}

	public static void recordResult(StatsSnapshot counter, boolean success) {
		try {
			counter.reported.getAndSet(true);
			if (success) {
				counter.successCount.incrementAndGet();
			} else {
				counter.failCount.incrementAndGet();
			}
		} catch (Throwable t) { }
	}

	/**
	 * Unlike recordResult, this also keeps cost and a failure tally for each error code.
	 */
	public static void recordDetail(StatsSnapshot counter, boolean success, int errorCode, long cost) {
		try {
			counter.reported.getAndSet(true);
			if (success) {
				counter.successCount.incrementAndGet();
				// Cost is added only on success, so totalCost covers successful events alone.
				counter.totalCost.addAndGet(cost);
			} else {
				counter.failCount.incrementAndGet();
				// A code seen for the first time stores 1. If code 5 fails twice, the tally is 1
				// after the first failure and 2 after the second.
				Integer count = counter.errorCodes.get(errorCode);
				if (count != null) {
					counter.errorCodes.put(errorCode, count + 1);
				} else {
					counter.errorCodes.put(errorCode, 1);
				}
			}
		} catch (Throwable t) { }
	}

	/**
	 * Each pair reads a stored string, using an empty string when none is stored, passes it to
	 * report, and then clears that store. Reading before clearing keeps the value from being lost,
	 * and a Throwable skips every remaining pair.
	 */
	public static void persistAll() {
		try {
			LogStatsManager.report(ReflectHelper.decodeString(""), MultiProcessPrefs.getStringWithFallback(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ""));
			MultiProcessPrefs.clear(ReflectHelper.decodeString(""));
			LogStatsManager.report(ReflectHelper.decodeString(""), MultiProcessPrefs.getStringWithFallback(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ""));
			MultiProcessPrefs.clear(ReflectHelper.decodeString(""));
			LogStatsManager.report(ReflectHelper.decodeString(""), MultiProcessPrefs.getStringWithFallback(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ""));
			MultiProcessPrefs.clear(ReflectHelper.decodeString(""));
			LogStatsManager.report(ReflectHelper.decodeString(""), MultiProcessPrefs.getStringWithFallback(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ""));
			MultiProcessPrefs.clear(ReflectHelper.decodeString(""));
			LogStatsManager.report(ReflectHelper.decodeString(""), MultiProcessPrefs.getStringWithFallback(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ""));
			MultiProcessPrefs.clear(ReflectHelper.decodeString(""));
			LogStatsManager.report(ReflectHelper.decodeString(""), MultiProcessPrefs.getStringWithFallback(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ""));
			MultiProcessPrefs.clear(ReflectHelper.decodeString(""));
		} catch (Throwable t) { }
	}
}
