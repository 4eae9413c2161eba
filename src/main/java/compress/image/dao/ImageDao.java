package compress.image.dao;

import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage;

import java.util.List;

import runtime.UnitValue;

import coroutines.Continuation2;

public interface ImageDao {
    Object insert(CompressImage compressImage, Continuation2<? super UnitValue> continuation);

    Object getAllImages(Continuation2<? super List<CompressImage>> continuation);
}
