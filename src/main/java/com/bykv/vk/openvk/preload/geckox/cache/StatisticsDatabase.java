/*
 * Keeps package-cleanup statistics in a per-process SQLite database until they are reported. One
 * instance per process is created lazily and named after the resolved process name.
 * insertStatistic adds a row per event, and drainStatistics returns every row as a
 * PackageStatisticModel and then empties the table, so a successful drain hands each row out once.
 * Insert and drain failures are logged through GeckoLogger and swallowed.
 */
package com.bykv.vk.openvk.preload.geckox.cache;

import app.logging.LogUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel;
import com.bykv.vk.openvk.preload.geckox.utils.BoostNative;
import com.bykv.vk.openvk.preload.geckox.utils.CloseableUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

public class StatisticsDatabase extends SQLiteOpenHelper {

	/**
	 * Volatile so the double-checked locking in getInstance never publishes a half-built helper to
	 * another thread.
	 */
	private static volatile StatisticsDatabase instance;

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(ReflectHelper.decodeString(""));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Do nothing
	}

	private StatisticsDatabase(Context context, String name) {
		super(context, name, null, 1);
	}

	/**
	 * Only the first call's context matters; later calls return the cached helper. The process
	 * name is tried in this order: the cached BoostNative.processName, then queryProcessName, then
	 * readProcessName, and finally getProcessName(context). Each lookup is written back to that
	 * static field so later callers skip it.
	 */
	public static StatisticsDatabase getInstance(Context context) {
		if (instance == null) {
			synchronized (StatisticsDatabase.class) {
				if (instance == null) {
					// The application context is kept, so the helper does not retain an Activity
					// passed in.
					Context appContext = context.getApplicationContext();
					StringBuilder builder = new StringBuilder(ReflectHelper.decodeString(""));
					String process;
					if (!TextUtils.isEmpty(BoostNative.processName)) {
						process = BoostNative.processName;
					} else if (!TextUtils.isEmpty(BoostNative.processName = BoostNative.queryProcessName())) {
						process = BoostNative.processName;
					} else if (!TextUtils.isEmpty(BoostNative.processName = BoostNative.readProcessName())) {
						process = BoostNative.processName;
					} else {
						process = BoostNative.getProcessName(context);
						BoostNative.processName = process;
					}
					instance = new StatisticsDatabase(appContext, builder.append(process).append(ReflectHelper.decodeString("")).toString());
				}
			}
		}
		return instance;
	}

	/**
	 * 提取所有未上报的统计数据，并在内部清除，调用该方法后，DB清空，再次调用会获得空的数组
	 */
	public final List<StatisticModel.PackageStatisticModel> drainStatistics() {
		List<StatisticModel.PackageStatisticModel> models = new ArrayList<>();

		Cursor cursor = null;
		try {
			// Reads the whole table with no selection or ordering.
			cursor = getWritableDatabase().query(ReflectHelper.decodeString(""), null, null, null, null, null, null);
			if (cursor == null) {
				return models;
			}

			String access_key = null;
			String channel = null;
			int cleanType = 0, statsType = 0, _error_code = 0, cleanStrategy;
			String _error_msg = null;
			long id = 0, cleanDuration;

			while (cursor.moveToNext()) {
				access_key = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
				channel = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
				cleanType = cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString("")));
				statsType = cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString("")));
				id = cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString("")));
				_error_code = cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString("")));
				_error_msg = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
				cleanStrategy = cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString("")));
				cleanDuration = cursor.getLong(cursor.getColumnIndex(ReflectHelper.decodeString("")));

				StatisticModel.PackageStatisticModel model = new StatisticModel.PackageStatisticModel();
				model.accessKey = access_key;
				model.channel = channel;
				model.statsType = statsType;
				model.id = id;
				// A stored error code of 0 means no error and becomes null; any other value, say
				// 601, becomes the string "601".
				model.errCode = _error_code == 0 ? null : String.valueOf(_error_code);
				model.errMsg = _error_msg;
				model.cleanType = cleanType;
				model.cleanDuration = cleanDuration;
				model.cleanStrategy = cleanStrategy;
				models.add(model);
			}

			// Rows are cleared only after every row has been read. If anything throws earlier, the
			// table is left intact and the models gathered so far are still returned, so those
			// rows can be drained again.
			getWritableDatabase().delete(ReflectHelper.decodeString(""), null, null);
		} catch (Exception e) {
			GeckoLogger.w(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
		}
		CloseableUtils.close(cursor);
		return models;
	}

	/**
	 * The id and duration values go through LogUtils.putLongAndNextKey. The key it returns then
	 * receives errCode and the constant 1 respectively. An insert failure is only logged.
	 */
	public final void insertStatistic(String access_key, String channel, int type, int statsType, long id, int errCode, String errMsg, long duration) {
		ContentValues values = new ContentValues();
		values.put(ReflectHelper.decodeString(""), access_key);
		values.put(ReflectHelper.decodeString(""), channel);
		values.put(ReflectHelper.decodeString(""), type);
		values.put(ReflectHelper.decodeString(""), statsType);
		values.put(LogUtils.putLongAndNextKey(id, values, ReflectHelper.decodeString(""), ""), errCode);
		values.put(ReflectHelper.decodeString(""), errMsg);
		values.put(LogUtils.putLongAndNextKey(duration, values, ReflectHelper.decodeString(""), ""), 1);
		try {
			getWritableDatabase().insert(ReflectHelper.decodeString(""), null, values);
		} catch (Exception e) {
			GeckoLogger.w(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
		}
	}

}
