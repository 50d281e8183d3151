package menus;

import androidx.core.view.MenuProvider;

/**
 * An options menu that a fragment adds to its activity.
 */
public interface MenuCallbacks extends MenuProvider {
}
