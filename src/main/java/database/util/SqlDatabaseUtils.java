/*
 * Standalone database helpers that share no state and can be called in any order. One runs a Room
 * query, one reads a four-byte integer at a fixed file offset, and one issues a statement for each
 * matching name that a query lists. Each helper that opens a channel or cursor closes it before
 * returning or rethrowing.
 */
package database.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Iterator;

import checks.NullChecks;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import app.strings.ReflectHelper;
import text.StringUtils;

import kotlin.collections.builders.ListBuilder;

public final class SqlDatabaseUtils
{
    public static final Cursor query (RoomDatabase roomDatabase, SupportSQLiteQuery sqlQuery) {
        NullChecks.checkParameterNotNull(roomDatabase, ReflectHelper.decodeString(""));
        NullChecks.checkParameterNotNull(sqlQuery, ReflectHelper.decodeString(""));
        // Passing null runs the query with no cancellation signal.
        return roomDatabase.query(sqlQuery, null);
    }

    /**
     * Reads the four bytes at offset 60 as a big-endian int and closes the channel on every path.
     * A read that returns fewer than four bytes raises the IOException, for example when the file
     * is shorter than 64 bytes.
     */
    public static final int readIntAtOffset (File file) throws IOException {
        ReflectHelper.decodeString("");
        FileChannel fileChannel = new FileInputStream(file).getChannel();
        Throwable th = null;
        try {
            // Reads the 4-byte int stored at offset 60 under a shared lock.
            ByteBuffer allocate = ByteBuffer.allocate(4);
            fileChannel.tryLock(60, 4, true);
            fileChannel.position(60L);
            int read = fileChannel.read(allocate);
            if (read == 4) {
                // The read moved the buffer position to 4, so it is rewound before getInt. Bytes
                // 00 00 01 00 yield 256.
                allocate.rewind();
                return allocate.getInt();
            } else {
                throw new IOException(ReflectHelper.decodeString(""));
            }
        } catch (Throwable th2) {
            th = th2;
            throw th2;
        } finally {
            // closeFinally closes the channel and attaches any close failure as suppressed to the
            // exception already being thrown.
            CloseableKt.closeFinally(fileChannel, th);
        }
    }

    /**
     * The argument must be a FrameworkSQLiteDatabase or the cast fails. Every first-column value
     * is gathered and the cursor closed before any statement runs, so nothing executes while the
     * cursor is open.
     */
    public static final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        ReflectHelper.decodeString("");
        ListBuilder listBuilder = new ListBuilder();
        String decodeString = ReflectHelper.decodeString("");
        FrameworkSQLiteDatabase frameworkSQLiteDatabase = (FrameworkSQLiteDatabase) supportSQLiteDatabase;
        Cursor cursor = frameworkSQLiteDatabase.query(decodeString);
        Throwable th = null;
        try {
            while (cursor.moveToNext()) {
                listBuilder.add(cursor.getString(0));
            }
        } catch (Throwable th2) {
            th = th2;
            throw th2;
        } finally {
            CloseableKt.closeFinally(cursor, th);
        }
        Iterator it = ((ListBuilder<String>) CollectionsKt.build(listBuilder)).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            NullChecks.checkValueNotNull(str, ReflectHelper.decodeString(""));
            // Only names accepted by StringUtils.matches get a statement, built by appending the
            // name to a fixed prefix.
            if (StringUtils.matches(str, ReflectHelper.decodeString(""), false)) {
                frameworkSQLiteDatabase.execSQL(ReflectHelper.decodeString("") + str);
            }
        }
    }
}
