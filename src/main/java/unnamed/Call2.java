/*
 * Declares a request call that can be cancelled, cloned and queued, built over an OkHttp Request
 * and reporting through a Retrofit Callback.
 */
package unnamed;

import okhttp3.Request;

import retrofit2.Callback;

public interface Call2 extends Cloneable {
    void cancel();

    void enqueue(Callback callback);

    Call2 clone();

    Request request();

    boolean isCanceled();
}
