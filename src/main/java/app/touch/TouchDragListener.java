/*
 * Moves a touched view so it follows the finger in raw screen coordinates.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

/** Drags the touched view with the finger, keeping the offset taken at ACTION_DOWN. */
public class TouchDragListener implements View.OnTouchListener {

    private float dx;
    private float dy;

    public TouchDragListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Offset from finger to view. A view at x 0 touched at raw x 10 gets dx -10, so a
                // move to raw 60 puts it at 50.
                dx = view.getX() - event.getRawX();
                dy = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + dx);
                view.setY(event.getRawY() + dy);
                break;
            default:
                break;
        }
        // Consuming DOWN is what lets the view receive the MOVE events that follow.
        return true;
    }
}
