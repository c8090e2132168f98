/*
 * Runs one animation step picked by mode and chains steps by setting new instances as end actions:
 * mode 0 pulses the scale and then runs mode 2, mode 2 shrinks and fades the view and then runs
 * mode 3, and any other mode hides the view. Mode 1 springs the scale back to 1.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.OvershootInterpolator;

public final class AnimationRunnable implements Runnable {

    public final View view;

    public final int mode;

    public AnimationRunnable(View view, int v) {

        mode=v;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                View view = this.view;
                // With one cycle the interpolator follows a full sine wave, so from scale 1 the
                // view dips to 0.6, passes 1, reaches 1.4 and settles at 1.
                view.animate().scaleX(0.6F).scaleY(0.6F).setInterpolator(new CycleInterpolator(1.0F)).setDuration(300L).withEndAction(new AnimationRunnable(view, 2));
                return;
            }
            case 1: {
                View view = this.view;

                view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(150L).setInterpolator(new OvershootInterpolator()).start();
                return;
            }
            case 2: {
                View idVByIdName2 = this.view;
                idVByIdName2.animate().alpha(0.0F).scaleX(0.1F).scaleY(0.1F).setDuration(200L).setInterpolator(new AccelerateInterpolator()).withEndAction(new AnimationRunnable(idVByIdName2, 3));
                return;
            }
            default: {
                View idVByIdName3 = this.view;
                idVByIdName3.setVisibility(4);
                return;
            }
        }
    }


}
