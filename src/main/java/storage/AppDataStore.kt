/*
 * Serializes the Config protobuf for a Proto DataStore and declares the store's single file on
 * Context. A read parses the whole stream. A parse failure becomes a CorruptionException, which
 * DataStore treats as a corrupt file rather than an ordinary IO error.
 */
package storage

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.google.protobuf.InvalidProtocolBufferException
import com.telvatro.phoneclean.Config
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes the app's settings message. */
object ConfigSerializer : Serializer<Config> {
    /**
     * Served when the file does not exist yet, with every field at its proto default.
     */
    override val defaultValue: Config = Config.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): Config {
        try {
            return Config.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Wrapping lets a corruption handler on the store replace the data. Without one, the
            // read fails with this exception.
            throw CorruptionException("Cannot read config", e)
        }
    }

    override suspend fun writeTo(t: Config, output: OutputStream) = t.writeTo(output)
}

/** The app's settings store (Proto DataStore). */
val Context.appDataStore: DataStore<Config> by dataStore(fileName = "app_config.pb", serializer = ConfigSerializer)
