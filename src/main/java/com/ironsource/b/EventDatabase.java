/*
 * Stores AdInstance records in SQLite, one row per record, with its priority, timestamp, a tag
 * string and its JSON data. A single process-wide instance from getInstance serves insertEvents,
 * getEvents and deleteEvents. Each of these locks that instance, opens the database through
 * getDatabase's retry loop and closes it afterwards. Their failures are swallowed, so callers get
 * an empty or partial list, or no change, instead of an exception.
 */
package com.ironsource.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.strings.ReflectHelper;
import com.ironsource.mediationsdk.waterfall.AdInstance;

public final class EventDatabase extends SQLiteOpenHelper {

	public static EventDatabase instance;
	public final String onUpgradeSql = ReflectHelper.decodeString("");
	public final String onCreateSql = ReflectHelper.decodeString("");

	public EventDatabase(Context context, String name) {
		// The schema version is fixed at 5, and a file at a lower version triggers onUpgrade.
		super(context, name, null, 5);
	}

	/**
	 * The version argument is ignored, and context and name only matter on the first call; later
	 * calls return the existing instance.
	 */
	public final static synchronized EventDatabase getInstance(Context context, String name, int version) {
		if (instance == null) {
			instance = new EventDatabase(context, name);
		}
		return instance;
	}

	// retries up to 4 times, waiting longer after each failure
	public final synchronized SQLiteDatabase getDatabase(boolean writable) {
		// Worked example: the first failure sleeps 400 ms, the second 800, the third 1200, and the
		// fourth failure is rethrown. That is four attempts with 2.4 s of waiting.
		for (int i = 0; ; ) {
			try {
				if (writable) {
					return this.getWritableDatabase();
				}
				return this.getReadableDatabase();
			} catch (Throwable throwable) {
				i += 1;
				if (i >= 4) {
					throw throwable;
				}
				SystemClock.sleep(i * 400);
			}
		}
	}

	// returns events list
	public final synchronized ArrayList<AdInstance> getEvents(String tableName) {
		ArrayList<AdInstance> events = new ArrayList<>();
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			db = getDatabase(false);
			// Rows are filtered by the tag passed as a bound argument, not spliced into the SQL
			// text.
			String where =   ReflectHelper.decodeString("");
			String[] args = { tableName };
			String sortOrder =   ReflectHelper.decodeString("");
			cursor = db.query(ReflectHelper.decodeString(""), null, where, args, null, null, sortOrder);
			// An empty result skips the loop, and the finally block still closes the cursor.
			if (cursor.getCount() > 0) {
				for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
					int priority = cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString("")));
					long timeStamp = cursor.getLong(cursor.getColumnIndex(ReflectHelper.decodeString("")));
					String data = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
					// Data that is not valid JSON throws, and the catch keeps the rows collected
					// before it, so the list can be partial.
					events.add(new AdInstance(priority, timeStamp, new JSONObject(data)));
				}
				cursor.close();
			}
		} catch (Throwable e) {
			ReflectHelper.decodeString("");
			ReflectHelper.decodeString("");
		} finally {
			if ((cursor != null) && (!cursor.isClosed())) {
				cursor.close();
			}
			if ((db != null) && (db.isOpen())) {
				// Closing here means every call reopens the database through getDatabase.
				db.close();
			}
		}
		return events;
	}

	// inserts events into the database, tagged with the given tableName
	public final synchronized void insertEvents(List<AdInstance> events, String tableName) {
		if ((events == null) || (events.isEmpty()))
			return;
		SQLiteDatabase db = null;
		try {
			db = getDatabase(true);
			for (AdInstance event : events) {
				ContentValues values = null;
				// A null entry leaves values null, so it is skipped rather than failing the batch.
				if (event != null) {
					values = new ContentValues(4);
					values.put(ReflectHelper.decodeString(""), Integer.valueOf(event.getPriority()));
					values.put(ReflectHelper.decodeString(""), Long.valueOf(event.getTimestamp()));
					values.put(ReflectHelper.decodeString(""), tableName);
					values.put(ReflectHelper.decodeString(""), event.getDataString());
				}
				if ((db != null) && (values != null)) {
					// Each insert stands alone with no transaction, so an error midway keeps the
					// rows already written.
					db.insert(ReflectHelper.decodeString(""), null, values);
				}
			}
		} catch (Throwable t) {
			ReflectHelper.decodeString("");
			ReflectHelper.decodeString("");
		} finally {
			if ((db != null) && (db.isOpen())) {
				db.close();
			}
		}
	}

	// deletes events from database with the given tableName
	public final synchronized void deleteEvents(String tableName) {
		String where =   ReflectHelper.decodeString("");
		String[] args = { tableName };
		SQLiteDatabase db = null;
		try {
			db = getDatabase(true);
			// Removes every row carrying this tag.
			db.delete(ReflectHelper.decodeString(""), where, args);
		} catch (Throwable t) {
			ReflectHelper.decodeString("");
			ReflectHelper.decodeString("");
		} finally {
			if ((db != null) && (db.isOpen())) {
				db.close();
			}
		}
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(onCreateSql);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Whatever the old version, the upgrade runs the decoded SQL and then rebuilds the schema
		// through onCreate.
		db.execSQL(onUpgradeSql);
		onCreate(db);
	}
}
