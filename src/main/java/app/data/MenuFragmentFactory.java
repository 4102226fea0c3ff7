/*
 * Creates a MenuFragment whose argument Bundle holds the MenuType's toString under the key
 * Menu_specifier, for example work.
 */
package app.data;

import android.os.Bundle;

public final class MenuFragmentFactory {

    public static MenuFragment create(MenuType type) {
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        String value = type.toString();
        args.putString("Menu_specifier", value);
        fragment.setArguments(args);
        return fragment;
    }
}
