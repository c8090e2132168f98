/*
 * Keeps the root, a close button and a title text from a layout that also contains RotateLayout
 * containers; the constructor stores these three, and getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.github.rongi.rotate_layout.layout.RotateLayout;

public final class RotatedLabelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton closeButton;

  public final TextView titleText;

  public RotatedLabelBinding(ConstraintLayout rootView, TextView label,
      AppCompatImageButton closeButton, TextView titleText, RotateLayout firstRotateLayout,
      RotateLayout secondRotateLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
