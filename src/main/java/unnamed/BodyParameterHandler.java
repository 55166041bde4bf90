/*
 * Converts a method's body argument into a RequestBody through the supplied ValueConverter and
 * stores it in the MultipartBuilder's body field. A null argument, or an IOException from the
 * converter, is rethrown through ConverterUtils helpers that tie the error to the method and
 * parameter index.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;

public final class BodyParameterHandler extends ConverterUtils {
    public final int parameterIndex;
    public final Method method;
    public final ValueConverter converter;

    public BodyParameterHandler(Method method, int parameterIndex, ValueConverter converter) {
        this.method = method;
        this.parameterIndex = parameterIndex;
        this.converter = converter;
    }

    @Override
    public final void apply(MultipartBuilder multipartBuilder, Object obj) {
        int index = this.parameterIndex;
        Method method = this.method;
        if (obj == null) {
            throw ConverterUtils.parameterError(method, index, "Body parameter value must not be null.");
        }
        try {
            // The converter's result is cast, so a converter that returns anything other than a
            // RequestBody ends in a ClassCastException rather than the parameter error below.
            RequestBody requestBody = (RequestBody) this.converter.convert(obj);
            multipartBuilder.body = requestBody;
        } catch (IOException e) {
            throw ConverterUtils.parameterErrorWithCause(method, e, index,
                    "Unable to convert " + obj + " to RequestBody");
        }
    }
}
