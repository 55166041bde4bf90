/*
 * Instantiable TransitionListenerBase subclass that adds no fields or behavior of its own.
 */
package unnamed;

public final class DefaultTransitionListener extends TransitionListenerBase {

    public DefaultTransitionListener() {}

}
