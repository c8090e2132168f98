/*
 * One binding class covers several layouts whose root and single child differ in type. Both views
 * are held as Object, and an int variant, fixed by whichever constructor ran, tells getRoot how to
 * cast the root back to a View. getRoot dispatches on that variant, partly through the typed
 * getters getFrameLayout and getConstraintLayout. inflate is the only factory: it inflates the
 * compose-only layout and treats its root as a ComposeView serving as both root and child, which
 * gives variant 2. getFirstView and getSecondView expose the root and child under other names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.melmevio.android.R;

import java.util.Objects;

public final class ComposeOnlyBinding implements ViewBinding {

  /** Selects which layout this binding was built for, and so the type of the root view. */
  public final int variant;

  /**
   * A reference to the root view returned by {@link #getRoot()}.
   */
  public final Object rootView;

  /**
   * Its type depends on the constructor that ran, e.g. a Button for variant 4 or a RecyclerView
   * for variant 5, so callers must cast it themselves.
   */
  public final Object childView;

  /**
   * The only constructor taking a TextView root; its variant 3 is the getRoot case that returns
   * the root as a TextView.
   */
  public ComposeOnlyBinding(TextView rootView, TextView childView) {
    variant = 3;
    this.rootView = rootView;
    this.childView = childView;
  }

  public static ComposeOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps root as the layout's own
    // root; passing true to inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_compose_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    Objects.requireNonNull(root, "rootView");
    // Throws ClassCastException if the layout's root is not a ComposeView; the same view is then
    // passed as both root and child.
    ComposeView composeView = (ComposeView) root;
    return new ComposeOnlyBinding(composeView, composeView);
  }

  /**
   * Both arms cast, so calling this on a binding whose root is not a FrameLayout throws
   * ClassCastException; getRoot routes only variants 1 and 4 here.
   */
  public FrameLayout getFrameLayout() {
    switch (variant) {
      case 1:
        return (FrameLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  /**
   * Every arm performs the same cast; getRoot sends variants 0 and 5 here, as well as any unlisted
   * value such as 7.
   */
  public ConstraintLayout getConstraintLayout() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 5:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  public View getRoot() {
    // Each case must cast to the root type its constructor stored, e.g. variant 6 from the
    // LinearLayout constructor returns a LinearLayout; variant 7 has no case and falls to the
    // default, which fits because its constructor also takes a ConstraintLayout root.
    switch (variant) {
      case 0:
        return getConstraintLayout();
      case 1:
        return getFrameLayout();
      case 2:
        return (ComposeView) rootView;
      case 3:
        return (TextView) rootView;
      case 4:
        return getFrameLayout();
      case 5:
        return getConstraintLayout();
      case 6:
        return (LinearLayout) rootView;
      default:
        return getConstraintLayout();
    }
  }

  /**
   * The constructor used by inflate.
   */
  public ComposeOnlyBinding(ComposeView rootView, ComposeView childView) {
    variant = 2;
    this.rootView = rootView;
    this.childView = childView;
  }

  public ComposeOnlyBinding(FrameLayout rootView, Button childView) {
    variant = 4;
    this.rootView = rootView;
    this.childView = childView;
  }

  public ComposeOnlyBinding(LinearLayout rootView, MaterialButton childView) {
    variant = 6;
    this.rootView = rootView;
    this.childView = childView;
  }

  public ComposeOnlyBinding(ConstraintLayout rootView, FragmentContainerView childView) {
    variant = 0;
    this.rootView = rootView;
    this.childView = childView;
  }

  public ComposeOnlyBinding(ConstraintLayout rootView, RecyclerView childView) {
    variant = 5;
    this.rootView = rootView;
    this.childView = childView;
  }

  public ComposeOnlyBinding(ConstraintLayout rootView, MaterialCheckBox childView) {
    variant = 7;
    this.rootView = rootView;
    this.childView = childView;
  }

  /** {@link #getRoot()} under the name the compose-only fragments read. */
  public View getFirstView() {
    return getRoot();
  }

  /** {@link #childView} under the name the compose-only fragments read. */
  public Object getSecondView() {
    return childView;
  }
}
