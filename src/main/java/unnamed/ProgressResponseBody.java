/*
 * Wraps an OkHttp response body so that reads go through a ResponseBodySource, which receives both
 * this wrapper and the upstream source. Length, media type and closing are handed to the upstream
 * body.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
   public IOException thrownException;
   public final ResponseBody upstream;
   public final BufferedSource bufferedSource;

   public ProgressResponseBody(ResponseBody upstream) {
      this.upstream = upstream;
      // Built once in the constructor, so every call to source returns the same buffered source.
      this.bufferedSource = Okio.buffer(new ResponseBodySource(this, upstream.source()));
   }

   @Override
   public final void close() {
      this.upstream.close();
   }

   @Override
   public final long contentLength() {
      return this.upstream.contentLength();
   }

   @Override
   public final MediaType contentType() {
      return this.upstream.contentType();
   }

   @Override
   public final BufferedSource source() {
      return this.bufferedSource;
   }
}
