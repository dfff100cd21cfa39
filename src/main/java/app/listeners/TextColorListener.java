/*
 * A color-picker observer that applies each picked color to the editing screen's name text.
 */
package app.listeners;

import com.ixvetec.dpwithname.toptech.activity.EditingModeActivity;

import top.defaults.colorpicker.ColorPickerPopup;

public final class TextColorListener extends ColorPickerPopup.ColorPickerObserver {

    public final EditingModeActivity activity;

    public TextColorListener(EditingModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorPicked(int color) {
        applyTextColor(color);
    }

    /**
     * Can also be called directly to set the name color without opening the picker.
     */
    public final void applyTextColor(int color) {
        activity.getNameView().setTextColor(color);
    }
}
