/*
 * Coroutine-style contract for storing and listing compressed-image records; each method takes a
 * Continuation and returns either its result or a suspension marker.
 */
package compress.image.dao;

import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ImageDao {
    Object insert(CompressImage compressImage, Continuation<? super Unit> continuation);

    Object getAllImages(Continuation<? super List<CompressImage>> continuation);
}
