/*
 * One click listener whose action is picked by an integer kind set at construction. onClick casts
 * the stored target to the type that kind expects. Kinds 0 and 3 go back, kind 1 closes the
 * frame-reselection screen and kind 2 shares the finished image. Any other kind dismisses an exit
 * dialog. Pairing a kind with the wrong target type fails with a ClassCastException only when the
 * view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixvetec.dpwithname.toptech.activity.EditingModeActivity;
import com.ixvetec.dpwithname.toptech.activity.FrameReSelection;
import com.ixvetec.dpwithname.toptech.activity.PreviewFrame;
import com.ixvetec.dpwithname.toptech.activity.SavedCreationActivity;
import com.ramadandpmakerwithname.ixvetec.toptech.R;

import app.frames.ExitDialog;
import app.frames.FrameConfig;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick, and the target must match the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                EditingModeActivity activity = (EditingModeActivity) target;
                activity.onBackPressed();
                return;
            }
            case 1: {
                FrameReSelection activity = (FrameReSelection) target;
                activity.finish();
                return;
            }
            case 2:{
                PreviewFrame context = (PreviewFrame) target;
                String authority = context.getApplicationContext().getPackageName() + ".provider";
                // FrameConfig.finalUri must already be set before this click, or getPath throws a
                // NullPointerException. Its path is turned into a content URI, so the receiving
                // app never needs the raw file path.
                Uri finalUri = FrameConfig.finalUri;
                String path = finalUri.getPath();
                File file = new File(path);
                // FileProvider throws an IllegalArgumentException if the file lies outside the
                // paths configured for this authority.
                Uri privateUri = FileProvider.getUriForFile(context, authority, file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, privateUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Download this App free: \n" + context.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
                // Lets the receiving app read the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/*");
                context.startActivity(shareIntent);
                return;
            }
            case 3: {
                SavedCreationActivity activity = (SavedCreationActivity) target;
                activity.onBackPressed();
                return;

            }

            // Every kind outside 0 to 3 lands here, so the exit dialog is the fallback target.
            default: {
                ExitDialog dialog = (ExitDialog) target;
                dialog.dismiss();
                return;
            }
        }
    }
}
