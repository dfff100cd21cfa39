/*
 * Shows saved image files as tiles in a RecyclerView and opens the preview for a tapped one. The
 * adapter keeps the given list by reference and reads it on each count and bind, so whoever fills
 * or changes that list must call refresh afterwards. The chosen file is handed on through the
 * static FrameConfig.finalUri rather than through the intent.
 */
package adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvetec.dpwithname.toptech.activity.PreviewFrame;
import com.ixvetec.dpwithname.toptech.activity.SavedCreationActivity;
import com.ramadandpmakerwithname.ixvetec.toptech.R;

import app.frames.FrameConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Lists saved creations; a tap stores the file in FrameConfig.finalUri and opens PreviewFrame. */
public class SavedCreationAdapter extends RecyclerView.Adapter<SavedCreationAdapter.Holder> {

    public final SavedCreationActivity activity;
    public final List<File> files;

    /** An empty placeholder, shown until SavedCreationLoader installs the real adapter. */
    public SavedCreationAdapter() {
        // Its own empty list makes getItemCount zero until an adapter with real files replaces
        // this one.
        this(null, new ArrayList<>());
    }

    public SavedCreationAdapter(SavedCreationActivity activity, List<File> files) {
        this.activity = activity;
        this.files = files;
    }

    public void refresh() {
        // Rebinds every row, since the adapter cannot tell which entries of the shared list
        // changed.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creation, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        File file = files.get(position);
        Glide.with(holder.itemView.getContext()).load(file).into(holder.creationImage);
        holder.itemView.setOnClickListener(view -> {
            // PreviewFrame is started without extras, so finalUri must be set before
            // startActivity. It is a file: Uri built from the File, as the saved-creations test
            // checks.
            FrameConfig.finalUri = Uri.fromFile(file);
            view.getContext().startActivity(new Intent(view.getContext(), PreviewFrame.class));
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public final ImageView creationImage;

        public Holder(View itemView) {
            super(itemView);
            creationImage = itemView.findViewById(R.id.creationImage);
        }
    }
}
