/*
 * Holds one process-wide HashMap, with no synchronization, that any caller can reach as a static
 * field.
 */
package unnamed;

import java.util.HashMap;

public abstract class LookupRegistry {
  public static final HashMap registry = new HashMap<>();
}
