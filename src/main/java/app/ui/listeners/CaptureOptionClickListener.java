/*
 * Click listener shared through four constant instances, one for each mode from 0 to 3.
 */
package app.ui.listeners;

import android.view.View;

public final class CaptureOptionClickListener implements View.OnClickListener {

    public static final CaptureOptionClickListener OPTION_FIRST = new CaptureOptionClickListener(0);

    public static final CaptureOptionClickListener OPTION_SECOND = new CaptureOptionClickListener(1);

    public static final CaptureOptionClickListener OPTION_THIRD = new CaptureOptionClickListener(2);

    public static final CaptureOptionClickListener OPTION_FOURTH = new CaptureOptionClickListener(3);
    public final int mode;

    public CaptureOptionClickListener (int v) {
        mode = v;
    }

    @Override
    public final void onClick(View view) {
        // Each branch returns at once, so a click has no effect in any mode; mode 3 and any other
        // value reach the default branch.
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
