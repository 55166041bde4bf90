/*
 * Holds two constant int arrays of resource ids, one with five entries and one with a single
 * entry.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] attrIds = {16842755, 2130968576, 2130968584, 2130968585, 2130968643};
    public static final int[] styleableIds = {2130968609};
}
