/*
 * Presents an Element array as an ElementGroup, keeping the same array reference.
 */
package unnamed;

public final class ElementArray implements ElementGroup {
    public final Element[] elements;

    public ElementArray(Element[] elementArray) {
        this.elements = elementArray;
    }
}
