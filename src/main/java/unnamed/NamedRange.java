/*
 * Immutable record of a name with start, end and step values; the three-argument constructor sets
 * step to -1.
 */
package unnamed;

public final class NamedRange {

    public final String name;
    public final int start;
    public final int end;
    public final int step;

    public NamedRange(String name, int start, int end) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.step = -1;
    }

    public NamedRange(String name, int start, int end, int step) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.step = step;
    }
}
