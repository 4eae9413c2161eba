/*
 * Room database declaration; Room generates the subclass that supplies the NotifyDao.
 */
package com.telvatro.phoneclean.ui.home.more.notify.notification.db;

import androidx.room.RoomDatabase;

import app.notify.dao.NotifyDao;

public abstract class NotifyInfoDB extends RoomDatabase {
    public abstract NotifyDao notifyDao();
}
