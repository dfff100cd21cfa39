/*
 * Turns a list of asset file names into a grid of image tiles. onCreateViewHolder inflates
 * item_frame, and onBindViewHolder builds each name's asset link, has Glide load it into the tile,
 * and wires a tap to pass that same link to the FrameSelectCallback.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ramadandpmakerwithname.ixvetec.toptech.R;

import callbacks.FrameSelectCallback;

import java.util.List;

/** Shows each frame asset as a tile; a tap hands its file:///android_asset/ link to the callback. */
public class FrameListAdapter extends RecyclerView.Adapter<FrameListAdapter.Holder> {

    public final Context context;
    public final List<String> frameNames;
    public final FrameSelectCallback callback;

    public FrameListAdapter(Context context, List<String> frameNames, FrameSelectCallback callback) {
        this.context = context;
        this.frameNames = frameNames;
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String link = "file:///android_asset/" + frameNames.get(position);
        Glide.with(context).load(link).into(holder.frameImage);
        // Each bind replaces the tile's listener, so a recycled holder reports the link of its
        // current position.
        holder.itemView.setOnClickListener(view -> callback.onFrameSelected(link));
    }

    @Override
    public int getItemCount() {
        return frameNames.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public final ImageView frameImage;

        public Holder(View itemView) {
            super(itemView);
            frameImage = itemView.findViewById(R.id.frameImage);
        }
    }
}
