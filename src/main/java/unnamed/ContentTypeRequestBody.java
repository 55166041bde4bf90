/*
 * Wraps an OkHttp RequestBody so that it reports a different media type. The length and the bytes
 * come unchanged from the wrapped body.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class ContentTypeRequestBody extends RequestBody {
    public final RequestBody body;
    public final MediaType mediaType;

    public ContentTypeRequestBody(RequestBody body, MediaType mediaType) {
        this.body = body;
        this.mediaType = mediaType;
    }

    @Override
    public final long contentLength() throws IOException {
        // Returns whatever the wrapped body reports, including -1 when that body does not know its
        // length.
        return body.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        body.writeTo(bufferedSink);
    }
}
