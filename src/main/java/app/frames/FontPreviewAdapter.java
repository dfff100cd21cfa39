/*
 * Supplies one list row per font resource id, each showing the same sample text in that font. Row
 * i's item is fontIds[i], boxed, and its id is the position itself.
 */
package app.frames;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

public final class FontPreviewAdapter extends BaseAdapter {

    public final Context context;
    public final int[] fontIds;

    public FontPreviewAdapter(Context context, int[] fontIds) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.fontIds = fontIds;
    }

    public int getCount() {
        return fontIds.length;
    }

    public Object getItem(int i) {
        // Autoboxes the int into an Integer, which getView unboxes again.
        return fontIds[i];
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Builds a new row on every call and never reuses the passed view. The row matches the list's
     * width and wraps its height.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        int fontId = ((Integer) getItem(i)).intValue();
        // The entry name is not kept, but the call still throws Resources.NotFoundException if
        // fontId is not a resource.
        context.getResources().getResourceEntryName(fontId);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textView = new TextView(context);
        textView.setText("Sample Text");
        textView.setTextSize(18.0f);
        textView.setGravity(Gravity.CENTER);
        // ResourcesCompat.getFont loads the font synchronously on the calling thread for each row
        // built.
        textView.setTypeface(ResourcesCompat.getFont(context, fontId));
        // Width 0 with weight 1 lets the text take the full row width, and Gravity.CENTER centres
        // the text inside it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        // These margins, 8 at the sides and 22 above and below, are raw pixels, not scaled by
        // screen density.
        layoutParams.setMarginStart(8);
        layoutParams.setMarginEnd(8);
        layoutParams.topMargin = 22;
        layoutParams.bottomMargin = 22;
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        return linearLayout;
    }

}
