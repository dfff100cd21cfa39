package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SwipeDismissCheck implements AccessibilityViewCommand {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissCheck(SwipeDismissBehavior behavior) {
        super();
        this.behavior = behavior;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Views the behavior won't swipe-dismiss are left in place and false is returned.
        if (behavior.canSwipeDismissView(view)) {
            boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
            int swipeDir = swipeDirectionOf(behavior);
            // Shift left when the direction is start-to-end in RTL or end-to-start in LTR,
            // otherwise right. For example, a width of 300 becomes -300.
            boolean shiftLeft = (swipeDir == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl)
                    || (swipeDir == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl);
            int width = view.getWidth();
            if (shiftLeft) {
                width = -width;
            }
            // Moving the view a full width off-screen and clearing its alpha makes it look
            // dismissed; the behavior's listener, if one is set, is then told of it.
            ViewCompat.offsetLeftAndRight(view, width);
            view.setAlpha(0.0f);
            if (behavior.getListener() != null) {
                behavior.getListener().onDismiss(view);
            }
            return true;
        }
        return false;
    }

    // SwipeDismissBehavior.swipeDirection is package-private and has no getter, so it is read
    // reflectively.
    private static int swipeDirectionOf(SwipeDismissBehavior behavior) {
        try {
            java.lang.reflect.Field field = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
