/*
 * A Kotlin one-argument function that takes a font resource id, loads that font and sets it on the
 * editing screen's name text, then returns Unit.
 */
package app.listeners;

import com.ixvetec.dpwithname.toptech.activity.EditingModeActivity;

import androidx.core.content.res.ResourcesCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TypefaceLambda extends Lambda implements Function1 {

    public final EditingModeActivity activity;

    public TypefaceLambda(EditingModeActivity activity) {
        // 1 is the function's arity, as Kotlin's Lambda base class needs it.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, or this cast throws a ClassCastException.
        int fontRes = ((Number) obj).intValue();
        activity.getNameView().setTypeface(ResourcesCompat.getFont(activity,fontRes));
        return Unit.INSTANCE;
    }
}
