/*
 * A dialog button listener that closes the dialog it is attached to. Both kinds run the same
 * dismiss, so the two shared instances behave the same, and the button id is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * These hold no per-dialog state, so one instance can serve any number of dialogs at once.
     */
    public static final DismissDialogListener dismissDialog = new DismissDialogListener(0);
    public static final DismissDialogListener dismissDialogAlt = new DismissDialogListener(1);

    public static DismissDialogListener getDismissDialog() {
        return dismissDialog;
    }

    public static DismissDialogListener getDismissDialogAlt() {
        return dismissDialogAlt;
    }

    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        switch (kind) {
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
