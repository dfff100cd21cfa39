package callbacks;

/** Receives the asset link of the frame the user tapped in a FrameListAdapter. */
public interface FrameSelectCallback {

    void onFrameSelected(String link);
}
