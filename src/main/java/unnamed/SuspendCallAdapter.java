/*
 * Adapts a call for a suspend function: the response adapter turns the invocation into a call, and
 * Retrofit's awaitResponse suspends on it with the continuation taken from the arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import okhttp3.Call;

import retrofit2.KotlinExtensions;

public final class SuspendCallAdapter extends br {
    public final ea responseAdapter;

    public SuspendCallAdapter(j30 requestFactory, Call.Factory callFactory, ue responseConverter, ea responseAdapter) {
        super(requestFactory, callFactory, responseConverter);
        this.responseAdapter = responseAdapter;
    }

    @Override
    public final Object b(my invocation, Object[] args) {
        ca call = (ca) this.responseAdapter.b(invocation);
        // The continuation of a suspend function is passed as its last argument.
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            return KotlinExtensions.awaitResponse(call, continuation);
        } catch (Exception e) {
            // Any Exception raised while starting the await is handed, with the same continuation,
            // to suspendAndThrow, and its result is returned instead.
            return KotlinExtensions.suspendAndThrow(e, continuation);
        }
    }
}
