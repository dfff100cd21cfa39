/*
 * A dialog button listener for the editing screen. Kind 0 hands the dialog to the activity's
 * static handler. Any other kind closes the dialog, hides the name view and goes on with the edit
 * without a name.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.ixvetec.dpwithname.toptech.activity.EditingModeActivity;

public final class EditingDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final EditingModeActivity activity;

    public EditingDialogClickListener(EditingModeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        switch (kind) {
            case 0: {
                EditingModeActivity.handleDialogClick(activity, dialogInterface);
                return;
            }
            default: {
                dialogInterface.dismiss();
                // The name view is hidden before continueWithoutName runs, so the screen shows no
                // name text.
                activity.getNameView().setVisibility(View.GONE);
                activity.continueWithoutName();
                return;
            }
        }
    }
}
