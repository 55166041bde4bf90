/*
 * Runtime exception for HTTP failures, built from a message, a cause, or a Retrofit response.
 */
package unnamed;

import java.util.Objects;

import retrofit2.Response;

public final class HttpResponseException extends RuntimeException {
    public HttpResponseException(Response<?> response) {
        // A null response throws NullPointerException with "response == null"; a 404 with message
        // "Not Found" gives "HTTP 404 Not Found".
        super("HTTP " + Objects.requireNonNull(response, "response == null").raw().code() + " " + response.raw().message());
        response.raw().code();
        response.raw().message();
    }

    public HttpResponseException(String str) {
        super(str);
    }

    public HttpResponseException(Throwable th) {
        super(th);
    }

    public HttpResponseException(String str, Throwable th) {
        super(str, th);
    }
}
