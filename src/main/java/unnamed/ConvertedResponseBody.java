/*
 * Reports a media type and length like any OkHttp ResponseBody, but has no readable bytes. Callers
 * may inspect contentType and contentLength, while any attempt to read the body ends in an
 * exception.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {
    public final MediaType mediaType;
    public final long contentLength;

    public ConvertedResponseBody(MediaType mediaType, long contentLength) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
    }

    @Override
    public final long contentLength() {
        return contentLength;
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }

    @Override
    public final BufferedSource source() {
        // Reads through string or bytes go via source, so they end with this exception too.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
