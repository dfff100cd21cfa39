package app.listeners;

import com.ixvetec.dpwithname.toptech.activity.EditingModeActivity;

import colorpicker.ColorPicker;

public final class TextColorListener extends ColorPicker.ColorListener {

    public final EditingModeActivity activity;

    public TextColorListener(EditingModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void applyTextColor(int color) {
        activity.getNameView().setTextColor(color);
    }
}
