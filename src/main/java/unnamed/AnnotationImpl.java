/*
 * Keeps one shared instance of the EmptyAnnotation marker for code that needs it at runtime,
 * following the java.lang.annotation.Annotation rules for an annotation with no members.
 */
package unnamed;

public final class AnnotationImpl implements EmptyAnnotation {
    public static final AnnotationImpl INSTANCE = new AnnotationImpl();

    @Override
    public final Class annotationType() {
        return EmptyAnnotation.class;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any EmptyAnnotation, not only this singleton, because an annotation with no
        // members has no values that could differ.
        return other instanceof EmptyAnnotation;
    }

    @Override
    public final int hashCode() {
        // The Annotation contract sums a term per member, so with no members the hash is 0 and
        // agrees with equals above.
        return 0;
    }

    @Override
    public final String toString() {
        return '@' + EmptyAnnotation.class.getName() + "()";
    }
}
