/*
 * Wraps a root ConstraintLayout, a content LinearLayout and a subtitle text, all supplied by the
 * caller; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScrollableListBinding implements ViewBinding {

  /**
   * A reference to the root view returned by {@link #getRoot()}.
   */
  public final ConstraintLayout rootView;

  public final LinearLayout contentLayout;

  public final TextView subtitleText;

  /**
   * The chevron TextView and the ScrollView passed as itemBinding are not kept, so only three of
   * the five arguments stay reachable.
   */
  public ScrollableListBinding(ConstraintLayout rootView,
      TextView chevron, LinearLayout contentLayout,
      ScrollView itemBinding,
      TextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
