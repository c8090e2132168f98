/*
 * Collects the views of a form item screen: a back button, a title and subtitle, body text, a
 * checkbox, confirm and cancel buttons, a nested loader, and two ViewStubs for the empty and error
 * states. The constructor stores the references, and getRoot hands back the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class FormItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton backButton;

  public final MaterialButton cancelButton;

  public final MaterialTextView bodyText;

  public final MaterialButton confirmButton;

  public final MaterialCheckBox checkBox;

  /**
   * A ViewStub is a zero-size placeholder until it is inflated, and inflation removes it from the
   * hierarchy. After that, this field no longer points at the visible empty-state view, so keep
   * the view returned by inflate() instead.
   */
  public final ViewStub emptyStub;

  public final ViewStub errorStub;

  public final FullPageLoaderBinding loaderLayout;

  public final MaterialTextView subtitleText;

  public final MaterialTextView titleText;

  public FormItemBinding(ConstraintLayout rootView,
      Barrier barrier,
      AppCompatImageButton backButton,
      MaterialCheckBox checkBox,
      MaterialTextView titleText,
      MaterialTextView subtitleText,
      AppCompatImageView triggerImage,
      ViewStub errorStub,
      FullPageLoaderBinding loaderLayout,
      MaterialButton confirmButton,
      MaterialButton cancelButton,
      MaterialTextView bodyText,
      ViewStub emptyStub) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorStub = errorStub;
    this.loaderLayout = loaderLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.bodyText = bodyText;
    this.emptyStub = emptyStub;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
