package requestdao

import limits.RequestRecord

// Access to the ad request history of RequestLimitDB
interface RequestDao {
    suspend fun getAll(): List<RequestRecord>

    suspend fun insert(record: RequestRecord)

    suspend fun deleteBetween(from: Long, to: Long)
}
