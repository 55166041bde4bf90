/*
 * Sizes a replacement span so its content scales to the paint's font height, using height and
 * width values read from the rasterizer's table. getSize keeps the resulting scale and width in
 * public fields. It copies the paint's own metrics into the caller's, so the line height stays the
 * same.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class RasterizedSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public float scale = 1.0f;
    public short spanWidth = -1;
    public final RouteKey rasterizer;

    public RasterizedSpan(RouteKey routeKey) {
        ArgumentChecks.checkNotNull(routeKey, "rasterizer cannot be null");
        this.rasterizer = routeKey;
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        float abs = Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        RouteKey routeKey = this.rasterizer;
        ByteTableReader table = routeKey.getTable();
        int heightOffset = table.fieldOffset(14);
        short s = 0;
        // scale is line height divided by the stored height in field 14. Ascent -30 and descent 10
        // give 40, and a stored height of 20 gives scale 2.0; an absent field reads as 0.
        this.scale = abs / (heightOffset != 0 ? table.buffer.getShort(heightOffset + table.position) : (short) 0);
        ByteTableReader heightTable = routeKey.getTable();
        int heightOffset2 = heightTable.fieldOffset(14);
        if (heightOffset2 != 0) {
            heightTable.buffer.getShort(heightOffset2 + heightTable.position);
        }
        ByteTableReader widthTable = routeKey.getTable();
        int widthOffset = widthTable.fieldOffset(12);
        // Field 12's width times scale, truncated to a short: width 15 at scale 2.0 gives 30.
        short width = this.spanWidth = (short) (int) ((widthOffset != 0 ? widthTable.buffer.getShort(widthOffset + widthTable.position) : s) * this.scale);
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = metrics.ascent;
            fontMetricsInt.descent = metrics.descent;
            fontMetricsInt.top = metrics.top;
            fontMetricsInt.bottom = metrics.bottom;
        }
        return width;
    }
}
