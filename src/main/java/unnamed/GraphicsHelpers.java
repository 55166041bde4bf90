/*
 * Groups static one-call wrappers over Android graphics, font shaping and scroll capture APIs;
 * each passes its arguments straight to the platform and returns the result.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public abstract class GraphicsHelpers {
   public static RenderEffect createOffsetRenderEffect() {
      // An offset of zero on both axes, which gives an effect that moves nothing.
      return RenderEffect.createOffsetEffect(0f, 0f);
   }

   public static Font.Builder createFontBuilder(Font font) {
      return new Font.Builder(font);
   }

   public static Font firstGlyphFont(PositionedGlyphs layout) {
      // Index 0 reads the font used for the first shaped glyph.
      Font nullFont = layout.getFont(0);
      return nullFont;
   }

   public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
      // Shapes the single space character, left to right at origin zero, with a context range
      // equal to the text range of start 0 and length 1.
      PositionedGlyphs nullGlyphs = TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0f, 0f, false, paint);
      return nullGlyphs;
   }

   public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect scrollBounds, Point offset, ScrollCaptureCallback callback) {
      return new ScrollCaptureTarget(view, scrollBounds, offset, callback);
   }

   public static void setRenderEffect(RenderNode node, RenderEffect effect) {
      node.setRenderEffect(effect);
   }
}
