/*
 * Room database declaration whose only DAO accessor, requestDao(), is supplied by
 * RequestLimitDB_Impl.
 */
package com.telvatro.phoneclean.core.ad.impl.limit.request.db;

import requestdao.RequestDao;

import androidx.room.RoomDatabase;

public abstract class RequestLimitDB extends RoomDatabase {
    public abstract RequestDao requestDao();

}
