/*
 * Declares the notification record operations in the form Kotlin suspend functions take when seen
 * from Java: each one takes a Continuation and returns an Object.
 */
package app.notify.dao;

import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfo;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface NotifyDao {

    Object insert(NotifyInfo notifyInfo, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<NotifyInfo>> continuation);

    /**
     * A record is picked by package name, title and post time, which NotifyDaoImpl.delete binds in
     * that order.
     */
    Object delete(String packageName, String title, long postTime,
            Continuation<? super Unit> continuation);
}
