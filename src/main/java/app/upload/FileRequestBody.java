/*
 * Sends a file's bytes as an OkHttp request body, reporting its size on disk as the length and
 * copying the whole file into the sink on write.
 */
package app.upload;

import java.io.File;
import java.io.IOException;

import kotlin.io.CloseableKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class FileRequestBody extends RequestBody {

    public final MediaType mediaType;
    public final File file;

    public FileRequestBody(MediaType mediaType, File file) {
        super();
        this.mediaType = mediaType;
        this.file = file;
    }

    @Override
    public final long contentLength() {
        // Read when called, so a file that changes before writeTo can send a different byte count
        // than the one declared.
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        // Each call opens its own source, so the body can be written more than once.
        Source source = Okio.source(this.file);
        try {
            sink.writeAll(source);
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                // Closes the source while the original error stays the one thrown.
                CloseableKt.closeFinally(source, throwable);
            }
        }
        CloseableKt.closeFinally(source, null);
    }
}
