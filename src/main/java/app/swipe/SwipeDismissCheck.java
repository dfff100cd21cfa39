package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import accessibility.ViewCommand;
import viewsupport.ViewAnimator;
import viewsupport.ViewUtils;

import java.util.WeakHashMap;

public final class SwipeDismissCheck implements ViewCommand {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissCheck(SwipeDismissBehavior behavior) {
        super();
        this.behavior = behavior;
    }

    @Override
    public final boolean canDismiss(View view) {
        // Views the behavior won't swipe-dismiss are left in place and false is returned.
        if (behavior.canSwipeDismissView(view)) {
            WeakHashMap<View, ViewAnimator> weakHashMap = ViewUtils.viewAnimators;
            boolean isRtl = ViewUtils.LayoutApi.getLayoutDirection(view) == 1;
            int swipeDir = behavior.swipeDirection;
            boolean canDismiss;
            // Shift left when direction is 0 in RTL or 1 in LTR, otherwise right. For example, a
            // width of 300 becomes -300.
            canDismiss = (swipeDir == 0 && isRtl) || (swipeDir == 1 && !isRtl);
            int width = view.getWidth();
            if (canDismiss) {
                width = -width;
            }
            // Moving the view a full width off-screen and clearing its alpha makes it look
            // dismissed.
            ViewUtils.offsetLeftAndRight(view, width);
            view.setAlpha(0.0f);
            behavior.getClass();
            return true;
        }
        return false;
    }
}
