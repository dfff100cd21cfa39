/*
 * Shows the exit_dialog layout as a dialog and attaches click listeners to its exit and cancel
 * buttons, each built with this dialog and the value 4.
 */
package app.frames;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ramadandpmakerwithname.ixvetec.toptech.R;

import app.listeners.ActionClickListener;
import app.listeners.ActivityClickListener;

//Code for customize view of exit dialog
public final class ExitDialog extends Dialog {

    public Context context;
    public TextView exitButton;
    public TextView cancelButton;
    public ExitDialog(Context context) {
        super(context);
        this.context = context;
    }

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.exit_dialog);
        // The views exist only after setContentView, and onCreate runs when the dialog is first
        // created or shown, so exitButton and cancelButton stay null until then.
        exitButton = findViewById(R.id.exitBtn);
        cancelButton = findViewById(R.id.cancelBtn);
        //Set clicked listeners to Exit and Cancel button
        exitButton.setOnClickListener(new ActivityClickListener(this, 4));
        cancelButton.setOnClickListener(new ActionClickListener(this, 4));
    }

}
