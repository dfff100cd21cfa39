// Stand-in for the ColorPicker library's ColorPickerView (top.defaults.colorpicker), written for this app.
// Hue runs across the width, brightness (value) down the height; saturation is always 1.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint huePaint = new Paint();
    private final Paint valuePaint = new Paint();
    private int color = Color.MAGENTA;
    private boolean enabledBrightness = true;
    private boolean enabledAlpha = false;
    private boolean onlyUpdateOnTouchEventUp = false;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setEnabledBrightness(boolean enabled) {
        this.enabledBrightness = enabled;
        invalidate();
    }

    /**
     * The flag is only stored. colorAt always gives alpha 255, whereas the library adds an alpha
     * slider when alpha is enabled.
     */
    public void setEnabledAlpha(boolean enabled) {
        this.enabledAlpha = enabled;
    }

    public void setOnlyUpdateOnTouchEventUp(boolean onlyUp) {
        this.onlyUpdateOnTouchEventUp = onlyUp;
    }

    public void subscribe(ColorObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public int getColor() {
        return color;
    }

    /** Colour at (x, y) for a view of the given size. */
    int colorAt(float x, float y, int width, int height) {
        float fx = width > 0 ? clamp(x / width) : 0f;
        float fy = height > 0 ? clamp(y / height) : 0f;
        float hue = 360f * fx;
        if (hue >= 360f) {
            hue = 359.99f;
        }
        float value = enabledBrightness ? 1f - fy : 1f;
        return Color.HSVToColor(255, new float[] {hue, 1f, value});
    }

    private static float clamp(float f) {
        return f < 0f ? 0f : (f > 1f ? 1f : f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[] {i * 60f % 360f, 1f, 1f});
        }
        huePaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, huePaint);
        if (enabledBrightness) {
            valuePaint.setShader(new LinearGradient(0, 0, 0, h,
                    Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, valuePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            color = colorAt(event.getX(), event.getY(), getWidth(), getHeight());
            boolean notify = onlyUpdateOnTouchEventUp ? action == MotionEvent.ACTION_UP : true;
            if (notify) {
                for (ColorObserver observer : new ArrayList<>(observers)) {
                    observer.onColor(color, true, true);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
