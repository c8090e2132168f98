/*
 * One binding class is shared by nine layouts, each with a root and three child views, and each
 * constructor sets a distinct type from 0 to 8. The root and children are held as Object because
 * their real classes differ per layout, so reading one means casting it to the class that type's
 * constructor accepted. getRoot chooses a typed accessor by type, and that accessor performs the
 * cast.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;

public final class ItemCardBinding implements ViewBinding {
  // Which of the layouts sharing this class the binding was created for; decides the root's type.
  public final int type;

  /**
   * Root class by type: ConstraintLayout for 0, 1, 2, 4 and 5; MaterialCardView for 3 and 7;
   * LinearLayout for 6 and 8.
   */
  public final Object rootView;

  public final Object label;

  public final Object firstView;

  public final Object secondView;

  public ItemCardBinding(LinearLayout rootView, TextView label, TextView firstView,
      TextView secondView) {
    this.type = 8;
    this.rootView = rootView;
    this.label = label;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  /**
   * Both branches make the same cast, so this succeeds only for types 6 and 8; any other type
   * throws ClassCastException.
   */
  public LinearLayout getLinearLayout() {
    switch (type) {
      case 6:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Valid only for types 0, 1, 2, 4 and 5, whose constructors take a ConstraintLayout root; every
   * branch performs the same cast.
   */
  public ConstraintLayout getConstraintLayout() {
    switch (type) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Valid only for types 3 and 7, the two constructors that take a MaterialCardView root.
   */
  public MaterialCardView getCardView() {
    switch (type) {
      case 3:
        return (MaterialCardView) rootView;
      default:
        return (MaterialCardView) rootView;
    }
  }

  @Override
  public View getRoot() {
    // Types 0 to 7 are listed explicitly, and default covers type 8, the LinearLayout constructor.
    // For example, a binding made with a ChipGroup as secondView has type 7 and returns its card.
    switch (type) {
      case 0:
        return getConstraintLayout();
      case 1:
        return getConstraintLayout();
      case 2:
        return getConstraintLayout();
      case 3:
        return getCardView();
      case 4:
        return getConstraintLayout();
      case 5:
        return getConstraintLayout();
      case 6:
        return getLinearLayout();
      case 7:
        return getCardView();
      default:
        return getLinearLayout();
    }
  }

  public ItemCardBinding(ConstraintLayout rootView, Button firstView, Button secondView,
      TextView label) {
    this.type = 2;
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.label = label;
  }

  /**
   * The overload is chosen by the argument classes. An ImageView as the third argument selects
   * type 4 here, while a TextView there with a MaterialToolbar last selects type 0.
   */
  public ItemCardBinding(ConstraintLayout rootView, TextView label, ImageView secondView,
      TextView firstView) {
    this.type = 4;
    this.rootView = rootView;
    this.label = label;
    this.secondView = secondView;
    this.firstView = firstView;
  }

  public ItemCardBinding(MaterialCardView rootView, ChipGroup secondView, TextView label,
      TextView firstView) {
    this.type = 7;
    this.rootView = rootView;
    this.secondView = secondView;
    this.label = label;
    this.firstView = firstView;
  }

  public ItemCardBinding(ConstraintLayout rootView, ImageView firstView, ComposeView secondView,
      TextView label) {
    this.type = 5;
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.label = label;
  }

  public ItemCardBinding(ConstraintLayout rootView, TextView label, TextView firstView,
      MaterialToolbar secondView) {
    this.type = 0;
    this.rootView = rootView;
    this.label = label;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  public ItemCardBinding(ConstraintLayout rootView, MaterialButton label, MaterialButton firstView,
      MaterialToolbar secondView) {
    this.type = 1;
    this.rootView = rootView;
    this.label = label;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  public ItemCardBinding(MaterialCardView rootView, MaterialCheckBox firstView, ImageView secondView,
      TextView label) {
    this.type = 3;
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.label = label;
  }

  public ItemCardBinding(LinearLayout rootView, MaterialButton firstView, Button secondView,
      TextView label) {
    this.type = 6;
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.label = label;
  }
}
