/*
 * Handles the editing screen's popup menu. The home item goes back, and the no_name item toggles
 * the name view's visibility. Any other item returns false and is left to other handlers.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.ixvetec.dpwithname.toptech.activity.EditingModeActivity;
import com.ramadandpmakerwithname.ixvetec.toptech.R;

import java.util.Objects;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final EditingModeActivity activity;

    public MenuItemClickListener(EditingModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                activity.onBackPressed();
                break;
            }
            case R.id.no_name: {
                // The item's current title holds the toggle state. "Hide Name" means the name is
                // showing, so this click hides it and sets the title to "Show Name". Any other
                // title takes the show branch.
                boolean hideNameView = Objects.equals(menuItem.getTitle(), "Hide Name");
                View nameView = activity.getNameView();

                if (hideNameView) {
                    nameView.setVisibility(View.GONE);
                    menuItem.setTitle("Show Name");
                } else {
                    nameView.setVisibility(View.VISIBLE);
                    menuItem.setTitle("Hide Name");
                }
                break;
            }
            default:{
                return false;
            }
        }
        // Returning true tells PopupMenu this click was consumed.
        return true;
    }
}
