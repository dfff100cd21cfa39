/*
 * Handles a tap on a font row. It maps the row position to a font resource id, dismisses the
 * dialog held in the shared reference if one is set, then passes the id to the callback.
 */
package app.frames;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final int[] fontIds;
    public final Function1 onFontSelected;
    public final Ref.ObjectRef alertDialog;

    public FontItemClickListener(int[] fontIds, Ref.ObjectRef alertDialog, Function1 onFontSelected) {
        this.fontIds=fontIds;
        this.alertDialog=alertDialog;
        this.onFontSelected=onFontSelected;
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        Intrinsics.checkNotNullParameter(fontIds, "$fontIds");
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        Intrinsics.checkNotNullParameter(onFontSelected, "$click");
        // Position i indexes fontIds directly, so list rows must follow the array order one to
        // one; a position outside the array throws ArrayIndexOutOfBoundsException.
        int fontId=fontIds[i];
        // The dialog is read from the ObjectRef at click time, so it can be stored after this
        // listener is built; a null element only skips the dismiss.
        Dialog dialog = (AlertDialog) alertDialog.element;
        if(dialog!=null) {
            dialog.dismiss();
        }
        onFontSelected.invoke(fontId);
    }

}
