/*
 * Holds the views of an input form: two text inputs, an action button and a primary button, an
 * error text and a nested FormIncludeBinding for an included layout, all given by the caller.
 * getRoot returns the stored root ConstraintLayout, which is a different view from formLayout, the
 * inner form container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView topBackgroundImage;

  public final AppCompatImageButton actionButton;

  public final MaterialButton primaryButton;

  public final ConstraintLayout formLayout;

  /**
   * Only the edit texts are kept, not their TextInputLayout wrappers, so setting an error or hint
   * on a wrapper needs a reference held elsewhere.
   */
  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final FormIncludeBinding includeBinding;

  public final TextView errorText;

  /**
   * The barrier, guidelines, icon and both TextInputLayouts are accepted and dropped; firstInput
   * and secondInput share a type, so swapping their arguments would compile and exchange the
   * fields.
   */
  public InputFormBinding(ConstraintLayout rootView, ImageView topBackgroundImage,
      Barrier buttonLayoutBarrier, Guideline guideline, AppCompatImageButton actionButton,
      MaterialButton primaryButton, ConstraintLayout formLayout,
      TextInputLayout firstInputLayout, TextInputEditText firstInput,
      TextInputLayout secondInputLayout, TextInputEditText secondInput, Guideline guideline1,
      Guideline guideline2, ImageView iconView, FormIncludeBinding includeBinding,
      TextView errorText) {
    this.rootView = rootView;
    this.topBackgroundImage = topBackgroundImage;
    this.actionButton = actionButton;
    this.primaryButton = primaryButton;
    this.formLayout = formLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.includeBinding = includeBinding;
    this.errorText = errorText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
