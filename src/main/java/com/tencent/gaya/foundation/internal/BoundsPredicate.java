/*
 * Single test deciding whether a width, height, density and dpi combination passes.
 */
package com.tencent.gaya.foundation.internal;

public interface BoundsPredicate {

    Boolean check(int width, int height, int density, int dpi);
}
