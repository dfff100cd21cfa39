/*
 * Holds app-wide static data: ten frame file names, fourteen font resource ids, the saved image
 * files and a shared Uri. savedImages has no initial value, so it must be assigned before
 * getSavedImages is called.
 */
package app.frames;

import android.net.Uri;

import com.ramadandpmakerwithname.ixvetec.toptech.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FrameConfig {

    public static final FrameConfig INSTANCE = null;
    
    /**
     * listOf returns a read-only list, so callers cannot add or remove frame names.
     */
    public static final List<String> frameNames = CollectionsKt.listOf(new String[]{"frame1.webp", "frame2.webp", "frame3.webp", "frame4.webp", "frame5.webp", "frame6.webp", "frame7.webp", "frame8.webp", "frame9.webp", "frame10.webp"});
    
    public static ArrayList<File> savedImages;

    public static Uri finalUri;
    public static final int[] fontIds;

    static {
        fontIds = new int[] {R.font.enriqueta_bold, R.font.raleway_bold, R.font.a_gentle_touch, R.font.beyond_wonderland, R.font.blueberry, R.font.bold_stylish_calligraphy, R.font.fat_tats, R.font.fridays, R.font.sketch_demo, R.font.pamela_ride, R.font.roboto_bold, R.font.alfaslabone_regular, R.font.queen_camelot, R.font.spring};
    }

    public static final ArrayList getSavedImages() {
        ArrayList<File> list=FrameConfig.savedImages;
        // When savedImages is still null, throwUninitializedPropertyAccessException throws
        // UninitializedPropertyAccessException naming "savedImagesList". The throw null after it
        // is never reached and only lets the method compile.
        if(list==null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedImagesList");
            throw null;
        }
        return list;
    }

}
