/*
 * Holds references to the root and back button of an inflated layout. Two static factories build
 * it by looking up six required child views by ID, and they fail fast when any view is absent.
 * bind and bindWithFlag run the same lookup chain in the same order. They differ only in the
 * variant number they stamp on the result: 0 or 1. The constructor keeps only the root and back
 * button, so the other lookups act as presence checks, and getRoot returns the same stored root
 * whichever variant was chosen.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmevio.android.R;

public final class BackButtonLogoBinding implements ViewBinding {

  /** Selects which layout this binding was built for. */
  public final int variant;

  /**
   * A reference to the root view returned by {@link #getRoot()}.
   */
  public final View root;

  /**
   * Found under R.id.button_back by either factory, so it is non-null whenever a factory built the
   * binding.
   */
  public final AppCompatImageButton backButton;

  public BackButtonLogoBinding(
      View root,
      AppCompatImageButton backButton,
      View gradient,
      Guideline guideline1,
      Guideline guideline2,
      Guideline guideline3,
      ImageView logo,
      int variant) {

    this.variant = variant;
    // Both branches assign the same two fields, so variant changes no stored state; the early
    // return still leaves each final field assigned exactly once on every path.
    if (variant != 1) {
      this.root = root;
      this.backButton = backButton;
      return;
    }
    this.root = root;

    this.backButton = backButton;

  }

  @Override
  public View getRoot() {
    // Both arms return root, so the variant never changes which view counts as the root.
    switch (variant) {
      case 0:
        return root;
      default:
        return root;
    }
  }

  public static BackButtonLogoBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID that was
    // not found; lookups run in a fixed order, so the error names the first missing view, e.g.
    // with both gradient and logo absent the message names gradient.
    missingId: {
      id = R.id.button_back;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; variant 0 marks a binding made by bind.
      return new BackButtonLogoBinding(rootView, backButton, gradient, guideline1, guideline2,
          guideline3, logo, 0);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and the
    // failure is an unchecked NullPointerException, so callers get no compile-time prompt to
    // handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BackButtonLogoBinding bindWithFlag(View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Same lookup chain as bind; only the variant, 1 here, differs in the result.
      return new BackButtonLogoBinding(rootView, backButton, gradient, guideline1, guideline2,
          guideline3, logo, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
