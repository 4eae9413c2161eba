/*
 * Implements the image DAO on Room. insert runs one upsert of a CompressImage inside a database
 * transaction. getAllImages runs a fixed parameterless query and maps each cursor row into a new
 * CompressImage list. Both hand a Callable to CoroutinesRoom.execute, which completes the caller's
 * Continuation with the result. The constructor combines an insert adapter and an update adapter
 * into the one upsertion adapter that insert relies on, and both adapters bind path, size, date
 * taken and date modified to slots 1 to 4.
 */
package compress.image.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.strings.ReflectHelper;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;


import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ImageDaoImpl implements ImageDao {
    public final RoomDatabase database;
    /**
     * Wraps the two adapters below: Room's upsert tries the insert first and, on a
     * unique-constraint conflict, runs the update instead.
     */
    public final EntityUpsertionAdapter<CompressImage> adapters;

    public ImageDaoImpl(RoomDatabase database) {
        this.database = database;
        adapters = new EntityUpsertionAdapter<>(new ImageInsertAdapter(database), new ImageUpdateAdapter(database));
    }

    @Override
    public final Object insert(CompressImage compressImage, Continuation<? super Unit> continuation) {
        // true runs the callable as transactional work on Room's dispatcher, and the Unit result
        // is delivered through the continuation.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                database.beginTransaction();
                try {
                    adapters.upsert(compressImage);
                    // Without this mark, endTransaction in the finally block rolls the upsert
                    // back, which is what happens when upsert throws.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }

        }, continuation);
    }

    @Override
    public final Object getAllImages(Continuation<? super List<CompressImage>> continuation) {
        ReflectHelper.decodeString("zJiitZnJhdqVw7C45Li+7LzD0b3axaiSxKS82rNruqZ20MbW2eKSgGOo1cK46cW748ne0tuZuaN20sa087i2kJfIhdqlvb2t0n9r2bbF3cbnyu2lvbCp2birp7O41bzk19+Fvb2t0nOMzHO20rvb1OyXp6zC17N3mbO538Pl19+lx6y107qw2YG208jaxu6XqKy117NruqZ20LnnytumuZex37irmZmov6OVyOmfxLWt5ca05rS91Q==");
        // Zero bind arguments, because the query takes no parameters.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(ReflectHelper.decodeString("zJiitZnJhdqVw7C45Li+7LzD0b3axaiSxKS82rNruqZ20MbW2eKSgGOo1cK46cW748ne0tuZuaN20sa087i2kJfIhdqlvb2t0n9r2bbF3cbnyu2lvbCp2birp7O41bzk19+Fvb2t0nOMzHO20rvb1OyXp6zC17N3mbO538Pl19+lx6y107qw2YG208jaxu6XqKy117NruqZ20LnnytumuZex37irmZmov6OVyOmfxLWt5ca05rS91Q=="), 0);
        // Passed to Room so that cancelling the calling coroutine can also cancel the running
        // query.
        CancellationSignal signal = new CancellationSignal();
        // false means no transaction is opened for this read.
        return CoroutinesRoom.execute(database, false, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(database, sqlQuery, false, null);
                try {
                    int count = cursor.getCount();
                    // Presized to the row count so the list does not grow while it is filled.
                    List<CompressImage> data = new ArrayList(count);
                    while (cursor.moveToNext()) {
                        String filepath;
                        // Column 0 may hold NULL, which is carried over as a null filePath.
                        if (cursor.isNull(0)) filepath = null;
                        else filepath = cursor.getString(0);
                        // Columns are read by fixed position, so the query must return path, size,
                        // date taken and date modified in exactly this order, 0 to 3.
                        long fileSize = cursor.getLong(1);
                        long dateTaken = cursor.getLong(2);
                        long dateModified = cursor.getLong(3);
                        CompressImage image = new CompressImage(filepath, fileSize, dateTaken, dateModified);
                        data.add(image);
                    }
                    return data;
                } finally {
                    // Closing the cursor and releasing the pooled query run even when mapping
                    // throws, so neither is left open.
                    cursor.close();
                    sqlQuery.release();
                }
            }
        }, continuation);
    }

    public static final class ImageInsertAdapter extends EntityInsertionAdapter<CompressImage> {
        @Override
        public final String createQuery() {
            return ReflectHelper.decodeString("");
        }

        public ImageInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, CompressImage compressImage) {
            // Statement slots are 1-based: slot 1 is the path (NULL when absent), 2 the size, 3
            // the date taken and 4 the date modified, in the placeholder order of the insert
            // query.
            String imagePath = compressImage.filePath;
            if (imagePath == null)
                statement.bindNull(1);
            else
                statement.bindString(1, imagePath);
            statement.bindLong(2, compressImage.fileSize);
            statement.bindLong(3, compressImage.dateTaken);
            statement.bindLong(4, compressImage.dateModified);
        }
    }

    public static final class ImageUpdateAdapter extends EntityDeletionOrUpdateAdapter<CompressImage> {
        public ImageUpdateAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return ReflectHelper.decodeString("zqOasaq6hdp1w7C45Li+7JzD0b3axZqFmZdo0sOs7bu2kJOVpKaSx6zC17NrtnOVnLbXyuChxqib282w2XOTkJWhxd2kuaS816e05ri2kJOVpJqJnIiat3Or6bTK2LaVoppx");
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, CompressImage compressImage) {
            String imagePath = compressImage.filePath;
            if (imagePath == null)
                statement.bindNull(1);
            else
                statement.bindString(1, imagePath);
            statement.bindLong(2, compressImage.fileSize);
            statement.bindLong(3, compressImage.dateTaken);
            statement.bindLong(4, compressImage.dateModified);
            // The path is bound a second time, to the fifth placeholder, so the query sees the
            // same path value in both positions.
            imagePath = compressImage.filePath;
            if (imagePath == null)
                statement.bindNull(5);
            else
                statement.bindString(5, imagePath);
        }
    }
}
