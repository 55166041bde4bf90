/*
 * Static helpers that append short, fixed sequences of commands to a Compose vector PathBuilder,
 * so repeated drawing code becomes a single call. Helpers whose names end in Nodes close the
 * subpath and return the builder's node list, the mbgNewPath helpers start a fresh builder, and
 * the rest leave the path open for more commands. A few unrelated helpers add to a range end or to
 * an unsigned int, build a string, or store a new list in a map.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.UInt;
import kotlin.ranges.IntRange;

public abstract class PathShapes {
	/**
	 * Draws an absolute line to (f, f2), then a horizontal step of f3 and a vertical step of f4,
	 * then closes back to the subpath start. For example, from (0,0) with (4,0,0,3) the path
	 * reaches (4,0), then (4,3), then closes.
	 */
	public static List mbgPathLineHRelVRelCloseNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.lineTo(f, f2);
		pathBuilder.horizontalLineToRelative(f3);
		pathBuilder.verticalLineToRelative(f4);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	/**
	 * Draws horizontally to x=f, starts a new subpath at (f2, f3) without drawing, then draws
	 * horizontally to x=f4 on that new subpath.
	 */
	public static void mbgPathHMoveH(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.horizontalLineTo(f);
		pathBuilder.moveTo(f2, f3);
		pathBuilder.horizontalLineTo(f4);
	}

	public static void mbgPathLineRelVRelHRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.lineToRelative(f, f2);
		pathBuilder.verticalLineToRelative(f3);
		pathBuilder.horizontalLineToRelative(f4);
	}

	public static void mbgPathCloseMoveHRelVRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.close();
		pathBuilder.moveTo(f, f2);
		pathBuilder.horizontalLineToRelative(f3);
		pathBuilder.verticalLineToRelative(f4);
	}

	/**
	 * Adds i to the range's inclusive end; the int sum wraps on overflow, so an end of
	 * Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
	 */
	public static int mbgAddRangeEndToInt(int i, IntRange intRange) {
		return intRange.getEndInclusive().intValue() + i;
	}

	/**
	 * Reads the UInt's decimal text as an unsigned 32-bit value, so values above Integer.MAX_VALUE
	 * come back as negative ints before i is added. For example, 4294967295 parses to -1, and
	 * adding 2 gives 1.
	 */
	public static int mbgIncrementUInt(UInt uInt, int i) {
		return Integer.parseUnsignedInt(uInt.toString()) + i;
	}

	/**
	 * Returns the builder unclosed so the caller can keep adding commands. The relative line
	 * starts at (f3, f2), the point the horizontal line reaches, and ends at (f3+f4, f2+f5).
	 */
	public static PathBuilder mbgNewPathMoveHLineRel(float f, float f2, float f3, float f4, float f5) {
		PathBuilder pathBuilder = new PathBuilder();
		pathBuilder.moveTo(f, f2);
		pathBuilder.horizontalLineTo(f3);
		pathBuilder.lineToRelative(f4, f5);
		return pathBuilder;
	}

	/**
	 * For example, ("M", 12, 'z') returns "M12z", with the int written in decimal.
	 */
	public static String mbgAppendIntChar(String str, int i, char c) {
		return new StringBuilder(str).append(i).append(c).toString();
	}

	/**
	 * Puts a new empty list under obj, replacing any value already mapped there, and returns that
	 * same list so the caller can fill it in place.
	 */
	public static ArrayList mbgLinkedArrayListPut(LinkedHashMap linkedHashMap, Object obj) {
		ArrayList arrayList = new ArrayList<>();
		linkedHashMap.put(obj, arrayList);
		return arrayList;
	}

	/**
	 * Works like the LinkedHashMap version but accepts any Map, so whether a null key is allowed
	 * depends on the map passed in.
	 */
	public static ArrayList mbgArrayListPut(Map map, Object obj) {
		ArrayList arrayList = new ArrayList<>();
		map.put(obj, arrayList);
		return arrayList;
	}

	/**
	 * getNodes is called after close, so the returned list includes the close command.
	 */
	public static List mbgPathVCloseNodes(PathBuilder pathBuilder, float f) {
		pathBuilder.verticalLineToRelative(f);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	public static List mbgPathVhCloseNodes(PathBuilder pathBuilder, float f, float f2) {
		pathBuilder.verticalLineToRelative(f);
		pathBuilder.horizontalLineToRelative(f2);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	public static List mbgPathLineRelHCloseNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
		pathBuilder.lineToRelative(f, f2);
		pathBuilder.horizontalLineTo(f3);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	public static List mbgPathHRelLineRelHCloseNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.horizontalLineToRelative(f);
		pathBuilder.lineToRelative(f2, f3);
		pathBuilder.horizontalLineTo(f4);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	public static void mbgPathCloseMoveH(PathBuilder pathBuilder, float f, float f2, float f3) {
		pathBuilder.close();
		pathBuilder.moveTo(f, f2);
		pathBuilder.horizontalLineTo(f3);
	}

	public static void mbgPathVRelLineRelHRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.verticalLineToRelative(f);
		pathBuilder.lineToRelative(f2, f3);
		pathBuilder.horizontalLineToRelative(f4);
	}

	public static PathBuilder mbgNewPathMoveHVRelHRel(float f, float f2, float f3, float f4, float f5) {
		PathBuilder pathBuilder = new PathBuilder();
		pathBuilder.moveTo(f, f2);
		pathBuilder.horizontalLineTo(f3);
		pathBuilder.verticalLineToRelative(f4);
		pathBuilder.horizontalLineToRelative(f5);
		return pathBuilder;
	}

	public static List mbgPathHvCloseNodes(PathBuilder pathBuilder, float f, float f2) {
		pathBuilder.horizontalLineToRelative(f);
		pathBuilder.verticalLineToRelative(f2);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	/**
	 * Mixes relative and absolute steps: the relative line moves by (f, f2), then the vertical
	 * line goes to the absolute y f3 while keeping the x the relative step reached.
	 */
	public static List mbgPathGlyphNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
		pathBuilder.lineToRelative(f, f2);
		pathBuilder.verticalLineTo(f3);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	public static List mbgPathLineRelLineCloseNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.lineToRelative(f, f2);
		pathBuilder.lineTo(f3, f4);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	public static void mbgPathVRelCloseMove(PathBuilder pathBuilder, float f, float f2, float f3) {
		pathBuilder.verticalLineToRelative(f);
		pathBuilder.close();
		pathBuilder.moveTo(f2, f3);
	}

	/**
	 * Runs the same steps as mbgPathLineHRelVRelCloseNodes but returns nothing, so the caller
	 * reads the nodes later.
	 */
	public static void mbgPathLineHRelVRelClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.lineTo(f, f2);
		pathBuilder.horizontalLineToRelative(f3);
		pathBuilder.verticalLineToRelative(f4);
		pathBuilder.close();
	}

	public static List mbgPathLineRelVRelCloseNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
		pathBuilder.lineToRelative(f, f2);
		pathBuilder.verticalLineToRelative(f3);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	/**
	 * Only the last step is relative: after the line to (f, f2) and the horizontal line to f3 the
	 * point is (f3, f2), and the vertical step moves it to (f3, f2+f4).
	 */
	public static List mbgPathLineHVRelCloseNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.lineTo(f, f2);
		pathBuilder.horizontalLineTo(f3);
		pathBuilder.verticalLineToRelative(f4);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	public static void mbgPathVRelHRelVRelClose(PathBuilder pathBuilder, float f, float f2, float f3) {
		pathBuilder.verticalLineToRelative(f);
		pathBuilder.horizontalLineToRelative(f2);
		pathBuilder.verticalLineToRelative(f3);
		pathBuilder.close();
	}

	public static void mbgPathLineRelHRelVRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.lineToRelative(f, f2);
		pathBuilder.horizontalLineToRelative(f3);
		pathBuilder.verticalLineToRelative(f4);
	}

	public static List mbgPathLineRelLineRelCloseNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.lineToRelative(f, f2);
		pathBuilder.lineToRelative(f3, f4);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	public static void mbgPathHRelLineRelH(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.horizontalLineToRelative(f);
		pathBuilder.lineToRelative(f2, f3);
		pathBuilder.horizontalLineTo(f4);
	}

	public static List mbgPathLineLineRelCloseNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.lineTo(f, f2);
		pathBuilder.lineToRelative(f3, f4);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	/**
	 * Runs the same commands as mbgPathLineHVRelCloseNodes without the close, so the subpath stays
	 * open.
	 */
	public static void mbgPathLineHVRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
		pathBuilder.lineTo(f, f2);
		pathBuilder.horizontalLineTo(f3);
		pathBuilder.verticalLineToRelative(f4);
	}
}
