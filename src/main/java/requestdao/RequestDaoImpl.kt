/*
 * Implements the request-history DAO with raw SQL on the Room database's open helper. Each call
 * fetches the readable or writable database itself.
 */
package requestdao

import androidx.room.RoomDatabase
import limits.RequestRecord

// RequestDao over the database's open helper; values are bound as parameters
class RequestDaoImpl(private val db: RoomDatabase) : RequestDao {

    override suspend fun getAll(): List<RequestRecord> {
        val result = ArrayList<RequestRecord>()
        // use closes the cursor even if a read throws; columns 0 and 1 follow the SELECT order, id
        // then timestamp.
        db.openHelper.readableDatabase.query("SELECT id, timestamp FROM RequestRecord").use { cursor ->
            while (cursor.moveToNext()) {
                result.add(RequestRecord(cursor.getLong(0), cursor.getLong(1)))
            }
        }
        return result
    }

    override suspend fun insert(record: RequestRecord) {
        // id is left out so SQLite assigns it; only timestamp is bound.
        db.openHelper.writableDatabase.execSQL("INSERT INTO RequestRecord (timestamp) VALUES (?)", arrayOf<Any>(record.timestamp))
    }

    override suspend fun deleteBetween(from: Long, to: Long) {
        // BETWEEN is inclusive at both ends, so from=100 and to=200 also remove rows stamped
        // exactly 100 or 200.
        db.openHelper.writableDatabase.execSQL("DELETE FROM RequestRecord WHERE timestamp BETWEEN ? AND ?", arrayOf<Any>(from, to))
    }
}
