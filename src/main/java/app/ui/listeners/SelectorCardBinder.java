/*
 * Sets the icon's visibility, gives the card a new click listener for the selector index and
 * returns the fragment's binding.
 */
package app.ui.listeners;

import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.melmevio.android.ui.capture.CaptureSelectorFragment;

public final class SelectorCardBinder {

    public static c6.a_2 bindSelectorCard(ImageView imageIcon, int icon, CaptureSelectorFragment fragment, int selector, MaterialCardView cardSelector) {

        imageIcon.setVisibility(icon);
        // setOnClickListener replaces any click listener already set on the card.
        cardSelector.setOnClickListener(new CaptureSelectorClickListener(fragment, selector));

        return fragment.getBinding();
    }

}
