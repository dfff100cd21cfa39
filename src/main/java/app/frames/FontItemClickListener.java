package app.frames;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import f4.l;

import g4.p_2;

public final class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final int[] fontIds;
    public final l onFontSelected;
    public final p_2 alertDialog;

    public FontItemClickListener(int[] fontIds, p_2 alertDialog, l onFontSelected) {
        this.fontIds=fontIds;
        this.alertDialog=alertDialog;
        this.onFontSelected=onFontSelected;
    }

    /**
     * Row position i indexes fontIds directly, so the adapter must list fonts in the same order.
     * The dialog is dismissed, if set, before the chosen id reaches onFontSelected.
     */
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        int[] fontIds=this.fontIds;
        p_2 alertDialog=this.alertDialog;
        l onFontSelected=this.onFontSelected;
        t.d_2.t(fontIds, "$fontIds");
        t.d_2.t(alertDialog, "$alertDialog");
        t.d_2.t(onFontSelected, "$click");
        int fontId=fontIds[i];
        Dialog dialog = (AlertDialog) alertDialog.d;
        if(dialog!=null) {
            dialog.dismiss();
        }
        onFontSelected.e(fontId);
    }

}
