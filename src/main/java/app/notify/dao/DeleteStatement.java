/*
 * Supplies the SQL for a reusable Room statement that NotifyDaoImpl.delete acquires, binds with
 * package name, title and post time, runs and then releases.
 */
package app.notify.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.strings.ReflectHelper;

//删除
public final class DeleteStatement extends SharedSQLiteStatement {

  public DeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    ReflectHelper.decodeString("vZiitaq6hcCEo5Bo4MK/4rnPz7/jy+lSq4uNxJhr58LK2bzuxOqdu6K208CwmZCTkJWVpsh2dLG35ryx8rLK1c7pxOelu2OFr3OKmZSktHbj1O6buryn4sK+7bLK2cPahbdvdII=");
    // The query text is built at run time by ReflectHelper.decodeString, and NotifyDaoImpl.delete
    // binds its parameters 1 to 3.
    return ReflectHelper.decodeString("vZiitaq6hcCEo5Bo4MK/4rnPz7/jy+lSq4uNxJhr58LK2bzuxOqdu6K208CwmZCTkJWVpsh2dLG35ryx8rLK1c7pxOelu2OFr3OKmZSktHbj1O6buryn4sK+7bLK2cPahbdvdII=");
  }
}
