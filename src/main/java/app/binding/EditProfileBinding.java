/*
 * Holds the edit profile views, created either by inflating fragment_edit_profile or by binding an
 * already inflated copy. bind looks the views up one after another and keeps the current id, so
 * the first missing one breaks out to a single throw; only when all are found does it build the
 * instance. The loader is an included layout, wrapped in its own FullPageLoaderBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.R;

/**
 * Views of the edit profile screen.
 */
public final class EditProfileBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialToolbar toolbar;

  public final FrameLayout avatarContainer;

  public final ImageView avatar;

  public final TextInputLayout name;

  public final TextInputEditText nameInput;

  public final TextInputLayout email;

  public final TextInputEditText emailInput;

  public final MaterialButton buttonSave;

  public final FullPageLoaderBinding loaderContainer;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which have checked
   * every view.
   */
  private EditProfileBinding(ConstraintLayout root, MaterialToolbar toolbar, FrameLayout avatarContainer, ImageView avatar, TextInputLayout name, TextInputEditText nameInput, TextInputLayout email, TextInputEditText emailInput, MaterialButton buttonSave, FullPageLoaderBinding loaderContainer) {
    this.root = root;
    this.toolbar = toolbar;
    this.avatarContainer = avatarContainer;
    this.avatar = avatar;
    this.name = name;
    this.nameInput = nameInput;
    this.email = email;
    this.emailInput = emailInput;
    this.buttonSave = buttonSave;
    this.loaderContainer = loaderContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static EditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot is false so that the inflated layout
    // itself, not the parent, is returned and bound; attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked in declaration order, so a root with none of them throws naming
   * R.id.toolbar, the first lookup.
   */
  public static EditProfileBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // The included loader is first found as a plain view, then handed to
      // FullPageLoaderBinding.bind to get its own typed views.
      id = R.id.loader_container;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new EditProfileBinding((ConstraintLayout) rootView, toolbar, avatarContainer, avatar, name, nameInput, email, emailInput, buttonSave, loaderContainer);
    }
    // Reached only by a break, with id naming the missing view; the id is resolved to its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
