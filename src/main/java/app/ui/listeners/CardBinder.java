/*
 * Sets the card's visibility from the int argument and returns the selector fragment's binding.
 */
package app.ui.listeners;

import com.google.android.material.card.MaterialCardView;
import com.melmevio.android.ui.capture.CaptureSelectorFragment;

public final class CardBinder {

    public static c6.a_2 bindCard(MaterialCardView materialCardImageSelector, String materialCardImageSelector2, int materialCardImageSelector3, CaptureSelectorFragment captureSelectorFragment) {
        // The int is passed straight to setVisibility, so it must be a View visibility value such
        // as View.VISIBLE or View.GONE.
        materialCardImageSelector.setVisibility(materialCardImageSelector3);

        return captureSelectorFragment.getBinding();
    }

}
