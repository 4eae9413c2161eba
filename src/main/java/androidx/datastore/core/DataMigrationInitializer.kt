package androidx.datastore.core

import loader.FontLoader

internal class DataMigrationInitializer<T : Any> internal constructor() {

    internal companion object {
        /**
         * Lets the loader collect the clean-ups, then runs each of them in order. The first failure
         * is rethrown at the end, with any later failures added to it as suppressed.
         */
        suspend fun runMigrations(
            migrations: List<suspend () -> Unit>,
            loader: FontLoader
        ) {
            val migrationAndErrors = ArrayList<suspend () -> Unit>()
            loader.load {
                migrations.forEach { migrate ->
                    migrationAndErrors.add(migrate)
                }
            }

            var cleanUpFailure: Throwable? = null
            migrationAndErrors.forEach { cleanUp ->
                try {
                    cleanUp()
                } catch (exception: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = exception
                    } else {
                        failure.addSuppressed(exception)
                    }
                }
            }
            cleanUpFailure?.let { throw it }
        }
    }
}
