// Stand-in for the ColorPicker library (top.defaults.colorpicker), written for this app.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
