/*
 * Builds typed references to a sign-up form with name, email, password and repeated-password
 * fields, a floating action button, a toolbar and a nested full-page loader. inflate creates the
 * layout, optionally attaches it, then looks up every required child. If all are present, the
 * constructor stores them and getRoot returns the CoordinatorLayout root. The loader's own
 * children are resolved by FullPageLoaderBinding.bind, so loaderBinding here is always of type 1.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.R;

public final class SignUpEmailBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final FloatingActionButton fab;

  public final FullPageLoaderBinding loaderBinding;

  public final LinearLayout contentLayout;

  public final TextInputEditText nameInput;

  public final TextInputLayout emailLayout;

  public final TextInputLayout passwordAgainLayout;

  public final TextInputLayout nameLayout;

  public final TextInputLayout passwordLayout;

  public final MaterialToolbar toolbar;

  public SignUpEmailBinding(CoordinatorLayout rootView, FloatingActionButton fab,
      LinearLayout contentLayout, TextInputEditText emailInput, TextInputEditText nameInput,
      TextInputEditText passwordAgainInput, TextInputEditText passwordInput,
      TextInputLayout emailLayout, FullPageLoaderBinding loaderBinding, TextInputLayout nameLayout,
      TextInputLayout passwordLayout, TextInputLayout passwordAgainLayout,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.contentLayout = contentLayout;
    this.nameInput = nameInput;
    this.emailLayout = emailLayout;
    this.loaderBinding = loaderBinding;
    this.nameLayout = nameLayout;
    this.passwordLayout = passwordLayout;
    this.passwordAgainLayout = passwordAgainLayout;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SignUpEmailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's LayoutParams,
    // and addView attaches it only when asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_sign_up_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup first stores its id, so when a view is missing the thrown message names that
    // one. For example, if edit_name_input is absent, id holds that id and nothing after it is
    // searched.
    int id = R.id.button_sign_up;
    FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.button_sign_up);
    if (fab != null) {
      // This lookup uses the id constant from the other library's R class, so the view is found
      // only if the layout's content view carries that same id value.
      id = com.yalantis.ucrop.R.id.content;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, com.yalantis.ucrop.R.id.content);
      if (contentLayout != null) {
        id = R.id.edit_email_input;
        TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.edit_email_input);
        if (emailInput != null) {
          id = R.id.edit_name_input;
          TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.edit_name_input);
          if (nameInput != null) {
            id = R.id.edit_password_again_input;
            TextInputEditText passwordAgainInput = (TextInputEditText) ViewBindings.findChildViewById(root,
                R.id.edit_password_again_input);
            if (passwordAgainInput != null) {
              id = R.id.edit_password_input;
              TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(root,
                  R.id.edit_password_input);
              if (passwordInput != null) {
                id = R.id.email;
                TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.email);
                if (emailLayout != null) {
                  id = R.id.loaderContainer;
                  View loaderContainer = ViewBindings.findChildViewById(root, R.id.loaderContainer);
                  if (loaderContainer != null) {
                    // A missing view inside the loader makes bind throw its own exception, naming
                    // a child id under loaderContainer rather than one in this layout. A loader
                    // root that is not a ConstraintLayout ends in ClassCastException instead.
                    FullPageLoaderBinding loaderBinding = FullPageLoaderBinding.bind(loaderContainer);
                    id = R.id.name;
                    TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.name);
                    if (nameLayout != null) {
                      id = R.id.password;
                      TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(root,
                          R.id.password);
                      if (passwordLayout != null) {
                        id = R.id.password_again;
                        TextInputLayout passwordAgainLayout = (TextInputLayout) ViewBindings.findChildViewById(root,
                            R.id.password_again);
                        if (passwordAgainLayout != null) {
                          id = R.id.toolbar;
                          MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root,
                              R.id.toolbar);
                          if (toolbar != null) {
                            // The root cast comes last, so a root that is not a CoordinatorLayout
                            // fails with ClassCastException only when every child was found.
                            return new SignUpEmailBinding((CoordinatorLayout) root, fab, contentLayout,
                                emailInput, nameInput, passwordAgainInput, passwordInput, emailLayout,
                                loaderBinding, nameLayout, passwordLayout, passwordAgainLayout, toolbar);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the fully qualified name in package:type/entry form, so the message
    // identifies the id unambiguously.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
