/*
 * Exposes the root, back and retry buttons, title and body text and two ViewStubs of an
 * empty-state screen, all passed in already built; getRoot returns the root ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class EmptyStateBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final AppCompatImageButton backButton;

  public final MaterialButton retryButton;

  public final MaterialTextView titleText;

  /**
   * Inflating a ViewStub replaces it in its parent with the inflated layout, so after that this
   * field still points to the detached stub rather than the new content.
   */
  public final ViewStub stubOne;

  public final MaterialTextView bodyText;

  public final ViewStub stubTwo;

  /**
   * Two barriers, a guideline, a space, an icon and a plain view are taken but not kept; seven of
   * the thirteen arguments are stored.
   */
  public EmptyStateBinding(ConstraintLayout rootView, Barrier barrier,
      Barrier barrier2, Guideline guidelineLeft,
      AppCompatImageButton backButton, MaterialButton retryButton,
      MaterialTextView titleText, Space space,
      AppCompatImageView icon, ViewStub stubOne,
      MaterialTextView bodyText, ViewStub stubTwo,
      View view) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.stubOne = stubOne;
    this.bodyText = bodyText;
    this.stubTwo = stubTwo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
