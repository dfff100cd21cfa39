package app.listeners;

import com.ixvetec.dpwithname.toptech.activity.EditingModeActivity;

import fonts.FontLoader;
import functions.UnaryFunction;
import lambdas.LambdaBase;
import results.EmptyResult;

public final class TypefaceLambda extends LambdaBase implements UnaryFunction{

    public final EditingModeActivity activity;

    public TypefaceLambda(EditingModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object applyTypeface(Object obj) {
        int fontRes = ((Number) obj).intValue();
        activity.getNameView().setTypeface(FontLoader.load(activity,fontRes));
        return EmptyResult.INSTANCE;
    }
}
