package listener;

import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage;
import com.telvatro.phoneclean.utils.scanfiles.ScanFile;

/** Taps on the photo compression lists: a photo to compress, or an already compressed one. */
public interface FileActionListener {
    void onFileClick(ScanFile file);

    void onImageClick(CompressImage image);
}
