package app.listeners;

import android.view.View;

import com.ixvetec.dpwithname.toptech.activity.SavedCreationActivity;
import com.ramadandpmakerwithname.ixvetec.toptech.R;

import adapters.SavedCreationAdapter;
import app.frames.FrameConfig;

import java.util.Objects;

/** Fills the saved-creations list and hides the empty-state view when there are items. */

public final class SavedCreationLoader implements Runnable {

    public final SavedCreationActivity activity;

    public SavedCreationLoader(SavedCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // This call's result is discarded.
        FrameConfig.getSavedImages();
        SavedCreationActivity creation = activity;

        SavedCreationAdapter adapter = new SavedCreationAdapter(creation, FrameConfig.getSavedImages());
        Objects.requireNonNull(creation);
        // The adapter is stored on the activity first, because the next lines read it back from
        // there.
        creation.adapter = adapter;
        activity.getImageRecycler().setAdapter(activity.adapter);
        activity.adapter.refresh();
        // The no-data view is only ever hidden here. With no saved images it keeps its layout
        // visibility.
        if (FrameConfig.getSavedImages().size() > 0) {
            activity.findViewById(R.id.no_data).setVisibility(View.GONE);
        }
    }
}
