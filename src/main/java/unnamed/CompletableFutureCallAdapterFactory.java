/*
 * Builds a TypeSupplier that describes the body type when the declared type is a
 * CompletableFuture, and returns null for any other raw type. The first argument is 1 when the
 * future wraps an ApiResponse and 0 when it does not.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class CompletableFutureCallAdapterFactory extends CallAdapterFactory {
    @Override
    public final TypeAdapter adapt(Type type, Annotation[] annotationArr) {
        if (MetadataLoadCallback.getRawType(type) != CompletableFuture.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            Type innerType = MetadataLoadCallback.getParameterUpperBound(0, (ParameterizedType) type);
            if (MetadataLoadCallback.getRawType(innerType) != ApiResponse.class) {
                // For example, CompletableFuture<User> gives TypeSupplier(0, User).
                return new TypeSupplier(0, innerType);
            }
            if (innerType instanceof ParameterizedType) {
                // For example, CompletableFuture<ApiResponse<User>> gives TypeSupplier(1, User).
                // The upper bound is used, so a wildcard such as ? extends User also yields User.
                return new TypeSupplier(1, MetadataLoadCallback.getParameterUpperBound(0, (ParameterizedType) innerType));
            }
            // A raw ApiResponse with no type argument arrives here; the null below is returned
            // only if the InsetsStrategy call returns normally.
            InsetsStrategy.throwIllegalState("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            return null;
        }
        InsetsStrategy.throwIllegalState("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        return null;
    }
}
