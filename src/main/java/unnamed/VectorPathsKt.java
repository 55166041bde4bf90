/*
 * Static helpers that append fixed runs of PathBuilder commands for building vector paths, plus a
 * few small helpers for vectors, strings and hashes. The create methods start a new PathBuilder
 * with moveTo and return it still open for more commands. The append methods add commands to a
 * builder the caller owns and return nothing. The three methods that end in Nodes close the
 * subpath and return the builder's node list. Each relative command is measured from wherever the
 * previous command left the current point.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.KotlinNothingValueException;

public abstract class VectorPathsKt {
    /**
     * Example: from (2,3) with dx 4, dy 5, lineDx -1 and lineDy 2, the point moves to (6,3), then
     * (6,8), then (5,10).
     */
    public static final void appendHorizontalVerticalRelative(PathBuilder pathBuilder, float dx, float dy, float lineDx, float lineDy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(lineDx, lineDy);
    }

    /**
     * Example: x 1, y 1, dx 10 and dy 5 give a path through (1,1), (11,1) and (11,6).
     */
    public static final PathBuilder createHorizontalVerticalPath(float x, float y, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }

    /**
     * Example: from (0,0) with toY 4, dx 3 and dy 1, the point visits (0,4) and ends at (3,5).
     */
    public static final PathBuilder createVerticalLinePath(float x, float y, float toY, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.lineToRelative(dx, dy);
        return pathBuilder;
    }

    /**
     * Draws an L shape through (x,y), (toX,y) and (toX,toY) using only absolute coordinates.
     */
    public static final PathBuilder createAbsoluteCornerPath(float x, float y, float toX, float toY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.verticalLineTo(toY);
        return pathBuilder;
    }

    /**
     * Example: from (0,0) with dx 2, dy 3, toX 5 and toY 1, the point visits (2,0), (2,3), (5,3)
     * and (5,1).
     */
    public static final void appendHorizontalVerticalPairs(PathBuilder pathBuilder, float dx, float dy, float toX, float toY) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.verticalLineTo(toY);
    }

    /**
     * The two relative steps are followed by an absolute line, so the path always ends at (x, y)
     * whatever dx and dy are.
     */
    public static final void appendHorizontalVerticalLine(PathBuilder pathBuilder, float dx, float dy, float x, float y) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineTo(x, y);
    }

    /**
     * Closes the subpath after the vertical line, then starts a new subpath at (x, y), from which
     * any later relative commands are measured.
     */
    public static final void appendVerticalCloseMove(PathBuilder pathBuilder, float toY, float x, float y) {
        pathBuilder.verticalLineTo(toY);
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
    }

    /**
     * The horizontal step comes after moveTo, so it belongs to the new subpath and is measured
     * from (x, y).
     */
    public static final void appendVerticalCloseMoveHorizontal(PathBuilder pathBuilder, float dy, float x, float y, float dx) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * Draws to (current x, toY), then to (toX, toY), closes back to the subpath start, and moves
     * to (x, y).
     */
    public static final void appendVerticalHorizontalCloseMove(PathBuilder pathBuilder, float toY, float toX, float x, float y) {
        pathBuilder.verticalLineTo(toY);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
    }

    /**
     * Example: with toY 4, toX 6, dy -2 and dx 1, the point visits (current x,4), (6,4), (6,2) and
     * (7,2).
     */
    public static final void appendVerticalHorizontalMixed(PathBuilder pathBuilder, float toY, float toX, float dy, float dx) {
        pathBuilder.verticalLineTo(toY);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * Example: from (1,1) with dx 2, dy 2, nextDy 3 and toX 0, the point visits (3,3), (3,6) and
     * (0,6).
     */
    public static final void appendRelativeLineVerticalHorizontal(PathBuilder pathBuilder, float dx, float dy, float nextDy, float toX) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineToRelative(nextDy);
        pathBuilder.horizontalLineTo(toX);
    }

    /**
     * Example: from (0,0) with dy 2, dx 3 and toY 0, the point visits (0,2), (3,2) and (3,0).
     */
    public static final void appendRelativeVerticalHorizontal(PathBuilder pathBuilder, float dy, float dx, float toY) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(toY);
    }

    /**
     * The returned list holds every node the builder has collected, not only the four commands
     * added here.
     */
    public static final List verticalHorizontalCloseNodes(PathBuilder pathBuilder, float dy, float dx, float toY) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Example: from (0,0) with dy 4, (x,y) = (2,4) and nextDy -4, the point visits (0,4), (2,4)
     * and (2,0), then the subpath closes.
     */
    public static final void appendVerticalLineToCloseRect(PathBuilder pathBuilder, float dy, float x, float y, float nextDy) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineToRelative(nextDy);
        pathBuilder.close();
    }

    /**
     * Only the first step is relative; from (1,1) with dy 2, toX 5 and toY 0, the point visits
     * (1,3), (5,3) and (5,0).
     */
    public static final void appendVerticalHorizontalAbsolute(PathBuilder pathBuilder, float dy, float toX, float toY) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.verticalLineTo(toY);
    }

    /**
     * Issues the same commands as lineVerticalCloseNodes but returns nothing.
     */
    public static final void appendLineVerticalClose(PathBuilder pathBuilder, float x, float y, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
    }

    /**
     * Issues the same commands as appendLineVerticalClose, then returns the builder's whole node
     * list.
     */
    public static final List lineVerticalCloseNodes(PathBuilder pathBuilder, float x, float y, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The vertical step is measured from the current point, and the line is absolute to (x, y);
     * then the subpath closes and the node list is returned.
     */
    public static final List verticalLineCloseNodes(PathBuilder pathBuilder, float dy, float x, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Example: from (2,2) with dx 3, toY 6, lineDx -1 and lineDy 1, the point visits (5,2), (5,6)
     * and (4,7).
     */
    public static final void appendVerticalHorizontalPairRelative(PathBuilder pathBuilder, float dx, float toY, float lineDx, float lineDy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.lineToRelative(lineDx, lineDy);
    }

    /**
     * A relative horizontal step, then an absolute line to (x, y), then a close back to the
     * subpath start.
     */
    public static final void appendHorizontalLineClose(PathBuilder pathBuilder, float dx, float x, float y) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
    }

    /**
     * Example: from (0,0) with dy 1, dx 2, toY 5 and toX 0, the point visits (0,1), (2,1), (2,5)
     * and (0,5).
     */
    public static final void appendRelativeVerticalHorizontalMix(PathBuilder pathBuilder, float dy, float dx, float toY, float toX) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.horizontalLineTo(toX);
    }

    /**
     * Starts a new subpath at (x, y) without closing the current one, then adds a relative
     * vertical step and a relative horizontal step.
     */
    public static final void appendMoveVerticalHorizontalRelative(PathBuilder pathBuilder, float x, float y, float dy, float dx) {
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * The close comes before the move, so the vertical step is measured from (x, y) in the new
     * subpath.
     */
    public static final void appendCloseMoveVertical(PathBuilder pathBuilder, float x, float y, float dy) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * Example: with (x,y) = (4,0), dx 1 and dy 2, the point reaches (4,0), then (5,2), then the
     * subpath closes.
     */
    public static final void appendLineRelativeClose(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.close();
    }

    /**
     * Issues the same three drawing steps as appendVerticalLineToCloseRect but does not close, so
     * the subpath stays open.
     */
    public static final void appendVerticalLineVertical(PathBuilder pathBuilder, float dy, float x, float y, float nextDy) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineToRelative(nextDy);
    }

    /**
     * The index removed is size minus fromEnd, so fromEnd 1 removes the last element; for example,
     * size 5 with fromEnd 2 removes index 3.
     */
    public static final Object removeFromEnd(MutableVector mutableVector, int fromEnd) {
        return mutableVector.removeAt(mutableVector.getSize() - fromEnd);
    }

    /**
     * The fragment is appended through StringBuilder.append(Object), which uses its string form.
     */
    public static final String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(fragment);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * This changes the caller's builder and returns its whole contents, not only the part appended
     * here.
     */
    public static final String appendIntAndString(StringBuilder stringBuilder, int value, String suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Example: a list hash of 10, addend 3 and multiplier 31 give (10 + 3) * 31 = 403; int
     * overflow wraps around without an error.
     */
    public static final int combineHash(List list, int addend, int multiplier) {
        return (list.hashCode() + addend) * multiplier;
    }

    /**
     * The exception is returned, not thrown, so a caller that gets here must throw it itself.
     */
    public static final KotlinNothingValueException unsupportedOperation() {
        SnapshotStateMapKt.unsupported();
        return new KotlinNothingValueException();
    }
}
