// Stand-in for the ColorPicker library's ColorPickerPopup (top.defaults.colorpicker), written for this app.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ColorPickerPopup {
    public Context context;
    public PopupWindow popupWindow;
    public int initialColor;
    public boolean enableBrightness;
    public boolean enableAlpha;
    public String okTitle;
    public String cancelTitle;
    public boolean showIndicator;

    public ColorPickerPopup(Builder b) {
        this.context = b.context;
        this.initialColor = b.initialColor;
        this.enableBrightness = b.enableBrightness;
        this.enableAlpha = b.enableAlpha;
        this.okTitle = b.okTitle;
        this.cancelTitle = b.cancelTitle;
        this.showIndicator = b.showIndicator;
    }

    public String colorHex(int color) {
        return String.format("#%08X", color);
    }

    /**
     * The library's Builder is configured through chained setters and a build() call. Here the
     * public fields are set directly and the Builder is passed to the popup's constructor.
     */
    public static class Builder {
        public Context context;
        public int initialColor = Color.MAGENTA;
        public boolean enableBrightness = true;
        public boolean enableAlpha = false;
        public String okTitle = "OK";
        public String cancelTitle = "Cancel";
        public boolean showIndicator = true;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public abstract static class ColorPickerObserver implements ColorObserver {
        public abstract void onColorPicked(int color);

        @Override
        public final void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        }
    }

    public static class CancelClick implements View.OnClickListener {
        private final ColorPickerPopup popup;

        public CancelClick(ColorPickerPopup popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            if (popup.popupWindow != null) {
                popup.popupWindow.dismiss();
            }
        }
    }

    public static class OkClick implements View.OnClickListener {
        private final ColorPickerPopup popup;
        private final ColorPickerObserver observer;
        private final ColorPickerView view;

        public OkClick(ColorPickerPopup popup, ColorPickerObserver observer, ColorPickerView view) {
            this.popup = popup;
            this.observer = observer;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            if (popup.popupWindow != null) {
                popup.popupWindow.dismiss();
            }
            if (observer != null) {
                observer.onColorPicked(view.getColor());
            }
        }
    }

    public static class IndicatorObserver implements ColorObserver {
        private final ColorPickerPopup popup;
        private final View indicator;
        private final TextView hexText;

        public IndicatorObserver(ColorPickerPopup popup, View indicator, TextView hexText) {
            this.popup = popup;
            this.indicator = indicator;
            this.hexText = hexText;
        }

        @Override
        public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
            if (popup.showIndicator && indicator != null) {
                indicator.setBackgroundColor(color);
            }
            if (hexText != null) {
                hexText.setText(popup.colorHex(color));
            }
        }
    }
}
