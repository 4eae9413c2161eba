/*
 * Maps a NotifyInfo onto the parameters of a Room insert statement, which NotifyDaoImpl.insert
 * runs inside a transaction. Room compiles the statement from createQuery and calls bind once for
 * each entity inserted.
 */
package app.notify.dao;

import androidx.room.RoomDatabase;

import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfo;

import androidx.room.EntityInsertionAdapter;

import app.strings.ReflectHelper;

import androidx.sqlite.db.SupportSQLiteStatement;

//插入
public final class InsertAdapter extends EntityInsertionAdapter {

    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The SQL text comes from ReflectHelper.decodeString, and bind fills its parameters 1 to 5
        // in this order.
        return ReflectHelper.decodeString("wqGptajJhcmEdISKwaWfmZykxKWVxeihyKyu67K057nF0HadxeOWtG+o4MK/4rnPz8bgzNmgtbCt0n+r58LK2bzuxNuixKK208Cw2X+23sXpzuCrs7et6seq5sa90ILV0+mmvanB0cO67Me15L/iytpbdJmJvqiQzHN+3svh0eOYfIJ0koN0pZKCr4K0kblb");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The cast assumes only NotifyInfo values reach this adapter, so any other type throws
        // ClassCastException.
        final NotifyInfo tmp = (NotifyInfo) value;
        statement.bindLong(1, tmp.notifyId);
        // A missing package name, title or text is bound with bindNull and stored as SQL NULL
        // instead of being passed to bindString.
        if (tmp.packageName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, tmp.packageName);
        }
        if (tmp.title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, tmp.title);
        }
        if (tmp.text == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, tmp.text);
        }
        statement.bindLong(5, tmp.postTime);
    }
}
