package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * GenericArrayType over one component type. Equality is decided by the component types against any
 * GenericArrayType implementation, not only this class.
 */
public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        this.componentType = componentType;
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final String toString() {
        return this.componentType.getTypeName() + "[]";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof GenericArrayType && Objects.equals(this.componentType, ((GenericArrayType)other).getGenericComponentType());
    }

    @Override
    public final int hashCode() {
        // Uses only the component type, since that is all this class holds.
        return this.componentType.hashCode();
    }
}
