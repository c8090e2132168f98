/*
 * Applies the given visibility to a text view, then returns the fragment's current view binding.
 */
package app.torlevan;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melmevio.android.ui.torlevan.TorleVanFragment;

public final class TorleVanViews {
    public static ViewBinding configureAndGetBinding(TextView view, String name, int visibility, TorleVanFragment fragment) {
        view.setVisibility(visibility);
        return fragment.getBinding();
    }
}
