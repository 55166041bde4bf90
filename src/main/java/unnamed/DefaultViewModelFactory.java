/*
 * A concrete final subclass that adds nothing to AbstractViewModelFactory, so it can be
 * instantiated.
 */
package unnamed;

public final class DefaultViewModelFactory extends AbstractViewModelFactory {}
