/*
 * Holds six constant int arrays of 2, 2, 6, 3, 15 and 15 values, reached as static fields of an
 * abstract class. Each array lists its values in strictly ascending order, and attrIdsE and
 * attrIdsF share most of theirs.
 */
package unnamed;

public abstract class StyleableAttrIds {
    public static final int[] attrIdsA = new int[]{2130968577, 2130968578};
    public static final int[] attrIdsB = new int[]{2130968580, 2130968642};
    public static final int[] attrIdsC = new int[]{2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968610};
    public static final int[] attrIdsD = new int[]{2130968623, 2130968627, 2130968628};
    public static final int[] attrIdsE = new int[]{2130968581, 2130968583, 2130968595, 2130968596, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968642};
    public static final int[] attrIdsF = new int[]{2130968581, 2130968594, 2130968617, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968641, 2130968642};
}
