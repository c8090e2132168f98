/*
 * Holds a screen's root ConstraintLayout, a nested ComposeOnlyBinding, a ContentBinding, a
 * ViewFlipper and a toolbar, all passed in already built; getRoot returns rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ViewFlipperToolbarBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  /**
   * A nested binding whose own getRoot casts its root according to its variant.
   */
  public final ComposeOnlyBinding composeBinding;

  public final ContentBinding contentBinding;

  public final ViewFlipper flipper;

  public final MaterialToolbar toolbar;

  /**
   * itemCard and itemCardHolderLayoutBinding1 are accepted but not stored, and the
   * contentLayoutBinding argument is kept as contentBinding.
   */
  public ViewFlipperToolbarBinding(ConstraintLayout rootLayout, ComposeOnlyBinding composeBinding,
      ItemCardBinding itemCard, ConstraintLayout itemCardHolderLayoutBinding1,
      ContentBinding contentLayoutBinding, ViewFlipper flipper, MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.composeBinding = composeBinding;
    this.contentBinding = contentLayoutBinding;
    this.flipper = flipper;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
