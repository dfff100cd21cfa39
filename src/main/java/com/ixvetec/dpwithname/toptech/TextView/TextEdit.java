package com.ixvetec.dpwithname.toptech.TextView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The editor's name label; a plain text view that layouts can name. */
public class TextEdit extends AppCompatTextView {

    public TextEdit(Context context) {
        super(context);
    }

    public TextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
