/*
 * Abstract base for a single parameterless execute operation that subclasses implement.
 */
package unnamed;

public abstract class Action {
    public abstract void execute();
}
