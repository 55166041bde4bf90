/*
 * Chooses body converters according to the kind fixed at construction. Kind 0 maps a RequestBody
 * subtype to a request converter, and maps ResponseBody, Void and Unit responses to fixed
 * converters. Any other kind leaves requests to the superclass and handles only Optional
 * responses. Those responses are handled by wrapping the converter that proxyCache returns for the
 * Optional's type argument. The factory returns null for types it does not handle.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class BodyConverterFactory extends ConverterFactory {

    // 0 handles built-in body types, any other value handles Optional responses
    public final int kind;

    public BodyConverterFactory(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.ConverterFactory
    public ValueConverter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, ProxyCache proxyCache) {
        switch (this.kind) {
            case 0:
                // Uses isAssignableFrom, so any subclass of RequestBody also matches.
                if (RequestBody.class.isAssignableFrom(ConverterUtils.getRawType(type))) {
                    return BodyConverters.REQUEST;
                }
                return null;
            default:
                return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, proxyCache);
        }
    }

    @Override // unnamed.ConverterFactory
    public final ValueConverter responseBodyConverter(Type type, Annotation[] annotations, ProxyCache proxyCache) {
        switch (this.kind) {
            case 0:
                // Exact type comparison, so subclasses of ResponseBody fall through. The
                // StreamingMarker annotation selects RESPONSE over BUFFERED.
                if (type == ResponseBody.class) {
                    if (ConverterUtils.isAnnotationPresent(annotations, StreamingMarker.class)) {
                        return BodyConverters.RESPONSE;
                    }
                    return BodyConverters.BUFFERED;
                }
                if (type == Void.class) {
                    return BodyConverters.NULLABLE;
                }
                // Unit is compared only when the kotlinUnitAvailable flag is set.
                if (ConverterUtils.kotlinUnitAvailable && type == Unit.class) {
                    return BodyConverters.UNIT;
                }
                return null;
            default:
                if (ConverterFactory.getRawType(type) != Optional.class) {
                    return null;
                }
                // For Optional<String>, the upper bound of type argument 0 is String, so the
                // String converter is fetched and wrapped. The cast requires Optional to be
                // declared with a type argument.
                return new OptionalConverter(proxyCache.responseBodyConverter(ConverterFactory.getParameterUpperBound(0, (ParameterizedType) type), annotations), 5);
        }
    }
}
