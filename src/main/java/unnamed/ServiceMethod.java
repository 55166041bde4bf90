/*
 * Abstract base for a service method that keeps a request factory, an OkHttp Call.Factory and a
 * response converter for subclasses, which define invoke over an Invocation and an argument array.
 */
package unnamed;

import okhttp3.Call;

public abstract class ServiceMethod extends BindingBase {
    public final RequestFactory requestFactory;
    public final Call.Factory callFactory;
    public final ValueConverter responseConverter;

    public ServiceMethod(RequestFactory requestFactory, Call.Factory callFactory, ValueConverter responseConverter) {
        this.requestFactory = requestFactory;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    public abstract Object invoke(Invocation request, Object[] args);
}
