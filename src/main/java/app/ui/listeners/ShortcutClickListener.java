/*
 * Click listener exposed as four constant instances with modes 0 to 3; clicks do nothing in any
 * mode.
 */
package app.ui.listeners;

import android.view.View;

public final class ShortcutClickListener implements View.OnClickListener {

    public static final ShortcutClickListener SHORTCUT_FIRST = new ShortcutClickListener(0);

    public static final ShortcutClickListener SHORTCUT_SECOND = new ShortcutClickListener(1);

    public static final ShortcutClickListener SHORTCUT_THIRD = new ShortcutClickListener(2);

    public static final ShortcutClickListener SHORTCUT_FOURTH = new ShortcutClickListener(3);

    /**
     * An alias, not a fifth instance: INSTANCE is the same object as SHORTCUT_FIRST, with mode 0.
     */
    public static final ShortcutClickListener INSTANCE = SHORTCUT_FIRST;
    public final int mode;

    public ShortcutClickListener (int v) {
        mode = v;
    }

    @Override
    public final void onClick(View view) {
        // Each branch returns at once; mode 3 and any other value reach the default branch.
        switch (mode) {
            case 0: {

                return;
            }
            case 1: {

                return;
            }
            case 2: {
                return;
            }
            default: {
                return;
            }
        }
    }

}
