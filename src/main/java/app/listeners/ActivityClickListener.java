/*
 * A click listener switched on an integer kind. Each kind maps to one navigation step: opening the
 * editing options menu, leaving the loading screen for the main screen, going back from the
 * preview, or finishing the frame-select screen. Any other kind closes an exit dialog and the
 * activity that owns it. The target must have the type its kind casts to.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvetec.dpwithname.toptech.activity.EditingModeActivity;
import com.ixvetec.dpwithname.toptech.activity.LoadActivity;
import com.ixvetec.dpwithname.toptech.activity.MainActivity;
import com.ixvetec.dpwithname.toptech.activity.PreviewFrame;
import com.ixvetec.dpwithname.toptech.activity.RamadanFrameSelectActivity;

import app.frames.ExitDialog;

public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final Object   target;

    public ActivityClickListener(Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                EditingModeActivity.showOptionsMenu((EditingModeActivity) target, view);
                return;
            case 1:{
                LoadActivity activity = (LoadActivity) target;
                // MainActivity is started before finish, so the loading screen is dropped and the
                // user does not return to it with Back.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
            case 2:
                PreviewFrame.invokeSuperOnBackPressed((PreviewFrame) target);
                return;
            case 3: {
                RamadanFrameSelectActivity activity = (RamadanFrameSelectActivity) target;
                activity.finish();
                return;
            }
            default: {
                ExitDialog dialog = (ExitDialog) target;
                dialog.dismiss();
                ((Activity) dialog.context).finish();
                return;
            }
        }
    }
}
