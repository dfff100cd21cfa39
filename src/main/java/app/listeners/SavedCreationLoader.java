/*
 * A Runnable that builds a fresh adapter over FrameConfig's saved images and binds it to the
 * activity's recycler view. It touches views, so it has to run on the UI thread.
 */
package app.listeners;

import android.view.View;

import com.ixvetec.dpwithname.toptech.activity.SavedCreationActivity;
import com.ramadandpmakerwithname.ixvetec.toptech.R;

import adapters.SavedCreationAdapter;
import app.frames.FrameConfig;

/** Fills the saved-creations list and hides the empty-state view when there are items. */

public final class SavedCreationLoader implements Runnable {

    public final SavedCreationActivity activity;

    public SavedCreationLoader(SavedCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SavedCreationAdapter adapter = new SavedCreationAdapter(activity, FrameConfig.getSavedImages());
        // The adapter is stored on the activity before it is attached, so other code on the
        // activity reaches the same instance.
        activity.adapter = adapter;
        activity.getImageRecycler().setAdapter(activity.adapter);
        activity.adapter.refresh();
        // With zero saved images the no_data view keeps whatever visibility it already has.
        if (FrameConfig.getSavedImages().size() > 0) {
            activity.findViewById(R.id.no_data).setVisibility(View.GONE);
        }
    }
}
