/*
 * Abstract base for turning a Drawable into a ConvertedDrawable in two ways; className gives the
 * runtime subclass name.
 */
package com.tencent.gaya.foundation.internal;

import android.graphics.drawable.Drawable;

public abstract class DrawableConverter {

  public abstract ConvertedDrawable convertPrimary(Drawable drawable);

  public abstract ConvertedDrawable convertSecondary(Drawable drawable);

  public String className() {
    return getClass().getName();
  }
}
