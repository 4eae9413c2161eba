/*
 * Eleven file categories: ALL, media and document kinds, archives, downloads, APKs, and CACHE,
 * TEMP and LOG.
 */
package com.telvatro.phoneclean.utils.scanfiles

enum class FileType {
    ALL, PICTURES, MUSIC, VIDEOS, DOCUMENT, ZIP, DOWNLOAD, APK, CACHE, TEMP, LOG
}
