/*
 * Stores and reads notification records through a Room database. The insert and delete methods run
 * writes through CoroutinesRoom.execute inside explicit transactions, using the InsertAdapter and
 * the shared DeleteStatement that the constructor creates. The getAll method runs a read query and
 * turns each cursor row into a NotifyInfo. Each method returns what CoroutinesRoom.execute returns
 * for the given continuation.
 */
package app.notify.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


import app.strings.ReflectHelper;



import kotlin.Unit;

import kotlin.coroutines.Continuation;

//DAO具体实现类
@SuppressWarnings({"unchecked","deprecation"})
public final class NotifyDaoImpl implements NotifyDao {

    public final RoomDatabase database;

    public final InsertAdapter insertAdapter;

    public final DeleteStatement deleteStatement;

    // The adapter and the delete statement are created once here, so their compiled statements are
    // reused on later calls against the same database.
    public NotifyDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.deleteStatement = new DeleteStatement(database);
    }

    @Override
    public final Object insert(NotifyInfo notifyInfo, Continuation<? super Unit> continuation) {
        // The true argument asks Room to run the callable as a transaction on its write executor.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The insert commits only if setTransactionSuccessful is reached. If
                // insertAdapter.insert throws, endTransaction in the finally block rolls the
                // insert back and the exception reaches the caller.
                database.beginTransaction();
                try {
                    insertAdapter.insert(notifyInfo);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<NotifyInfo>> continuation) {
        ReflectHelper.decodeString("zJiitZnJhdqgw7ex2Myq4sG837ajxeOWtGOJxXOr4re2nHbV0+mmvanB0by538K2nrbj1O6buryn4r6y2MG33bvVhbuFdKO24ce038y14MHcxOiTwaionnOr58LK2bzuxOOgurKooLO56Me/1s/Uxuqis7Gp37irmZSpkLbj1O6buryn08O72MG33bvVkZqSwrK827nE2LzE1sXVk9qgw7ex2Myq7bjO5LXi2OGSdISbkrO56Me/1s/U2d+qyKK15bqrpXO23sXpzuCrs6y22MKrp7PE38rey/ORxLK75rK/4sC70Ha2uJqSwrK827nE2MPF48rU2eOfuaNouKWaxnPE38rey/ORvbGu4XOay5ebwna3vpqgw7ex2Myq6cLJ5LXpzueXdIeNxZZrxZyjuaqVmKpi");
        // The second argument to acquire says the query takes zero bind arguments, and the pooled
        // query object must be released after use.
        final RoomSQLiteQuery rangeAcquire = RoomSQLiteQuery.acquire
                (ReflectHelper.decodeString("zJiitZnJhdqgw7ex2Myq4sG837ajxeOWtGOJxXOr4re2nHbV0+mmvanB0by538K2nrbj1O6buryn4r6y2MG33bvVhbuFdKO24ce038y14MHcxOiTwaionnOr58LK2bzuxOOgurKooLO56Me/1s/Uxuqis7Gp37irmZSpkLbj1O6buryn08O72MG33bvVkZqSwrK827nE2LzE1sXVk9qgw7ex2Myq7bjO5LXi2OGSdISbkrO56Me/1s/U2d+qyKK15bqrpXO23sXpzuCrs6y22MKrp7PE38rey/ORxLK75rK/4sC70Ha2uJqSwrK827nE2MPF48rU2eOfuaNouKWaxnPE38rey/ORvbGu4XOay5ebwna3vpqgw7ex2Myq6cLJ5LXpzueXdIeNxZZrxZyjuaqVmKpi"),
                0);
        // Room uses this signal to cancel the running query when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancel = new CancellationSignal();
        // The false argument runs the read outside a transaction.
        return CoroutinesRoom.execute(database, false, _cancel,new Callable<List<NotifyInfo>>(){
            @Override
            public List<NotifyInfo> call() throws Exception {
                // The false argument asks DBUtil.query to read from the live cursor without
                // copying it into memory first.
                final Cursor _cursor = DBUtil.query(database, rangeAcquire, false, null);
                try {
                    // Columns are read by fixed positions, not looked up by name, so the query's
                    // select list must return notifyId, package name, title, text and post time in
                    // that order.
                    final int _cursorIndexOfNotifyId = 0;
                    final int _cursorIndexOfPackageName = 1;
                    final int _cursorIndexOfTitle = 2;
                    final int _cursorIndexOfText = 3;
                    final int _cursorIndexOfPostTime = 4;
                    // The list capacity is set to the row count, and a query with no rows returns
                    // an empty list, not null.
                    final List<NotifyInfo> _result =
                            new ArrayList<NotifyInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NotifyInfo _item;
                        final int _tmpNotifyId;
                        _tmpNotifyId = _cursor.getInt(_cursorIndexOfNotifyId);
                        final String _tmpPackageName;
                        // The three text columns are checked with isNull, so a NULL value becomes
                        // a null field in the NotifyInfo.
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final long _tmpPostTime;
                        _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
                        _item = new NotifyInfo(_tmpNotifyId,_tmpPackageName,_tmpTitle,_tmpText,_tmpPostTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The finally block closes the cursor and returns the query to Room's pool on
                    // both success and failure, so rangeAcquire must not be used after this.
                    _cursor.close();
                    rangeAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object delete(final String packageName, final String title, final long postTime,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement taken here must go back through release, which the finally
                // block below does.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                // Parameters 1 to 3 take packageName, title and postTime, and a null string is
                // bound as SQL NULL.
                int _argIndex = 1;
                if (packageName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, packageName);
                }
                _argIndex = 2;
                if (title == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, title);
                }
                _argIndex = 3;
                _stmt.bindLong(_argIndex, postTime);
                // Values are bound before the transaction starts. The row count from
                // executeUpdateDelete is discarded, so the caller cannot tell whether any row
                // matched.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If setTransactionSuccessful was not reached, endTransaction rolls the delete
                    // back. The statement is released after that so the next delete call can reuse
                    // it.
                    database.endTransaction();
                    deleteStatement.release(_stmt);
                }
            }
        }, continuation);
    }
}
