/*
 * Draws a repeating two-colour checkerboard. The constructor paints one tile of two by two cells
 * into an 80-pixel bitmap and installs it on paint as a BitmapShader that repeats in both
 * directions. draw then fills the canvas with that paint. Alpha and colour-filter changes go to
 * the same paint, so they take effect on the next draw.
 */
package app.checker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class CheckerDrawable extends Drawable {

    public Paint paint;
    public int cellSize;
    public int colorDark;
    public int colorLight;

    public CheckerDrawable(CheckerDrawable.CheckerConfig config) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cellSize = 40;
        this.colorDark = -4013374;
        this.colorLight = -789517;
        // The 80-pixel side holds two cells of cellSize 40. The four drawRect calls below trace
        // (0,0,40,40) dark, (40,40,80,80) dark, (0,40,40,80) light and (40,0,80,40) light, so the
        // dark cells sit on the diagonal.
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        Canvas canvas = new Canvas(bitmap);
        Rect rect = new Rect(0, 0, cellSize, cellSize);
        paint.setColor(colorDark);
        canvas.drawRect(rect, paint);
        rect.offset(cellSize, cellSize);
        canvas.drawRect(rect, paint);
        paint.setColor(colorLight);
        rect.offset(-cellSize, 0);
        canvas.drawRect(rect, paint);
        rect.offset(cellSize, -cellSize);
        canvas.drawRect(rect, paint);
        this.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public void draw(Canvas canvas) {
        // drawPaint fills the whole clip rather than getBounds(), and the shader tiles from the
        // canvas origin.
        canvas.drawPaint(this.paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }


    public static final class CheckerConfig {

    }

}
