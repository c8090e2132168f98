/*
 * Gives the custom-experiment form one object of typed view references, including the name and
 * description inputs and a nested binding for an included full-page loader. inflate builds the
 * ConstraintLayout tree and calls bind, which resolves eight children in order and wraps the
 * loader view in FullPageLoaderBinding before constructing the holder. Any missing child stops
 * bind with a NullPointerException naming its resource.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melmevio.android.R;

/**
 * Views of the create and edit custom experiment screens.
 */
public final class FragmentChallengeAddBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView background;

  public final TextView text;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  public final View container;

  public final ImageButton buttonBack;

  /**
   * Input fields are handed over as they are; reading or checking their text is left to the
   * caller.
   */
  public final TextInputEditText editNameInput;

  public final TextInputEditText editDescriptionInput;

  public final MaterialButton buttonSave;

  /**
   * A binding object rather than a view; its root sits inside this layout under
   * R.id.loader_container.
   */
  public final FullPageLoaderBinding loaderContainer;

  private FragmentChallengeAddBinding(ConstraintLayout root, ImageView background, TextView text, View container, ImageButton buttonBack, TextInputEditText editNameInput, TextInputEditText editDescriptionInput, MaterialButton buttonSave, FullPageLoaderBinding loaderContainer) {
    this.root = root;
    this.background = background;
    this.text = text;
    this.container = container;
    this.buttonBack = buttonBack;
    this.editNameInput = editNameInput;
    this.editDescriptionInput = editDescriptionInput;
    this.buttonSave = buttonSave;
    this.loaderContainer = loaderContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * There is no single-argument overload here, so callers always supply a parent and an attach
   * flag; a true flag needs a non-null parent for addView.
   */
  public static FragmentChallengeAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_challenge_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChallengeAddBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in the order below, and id is updated before each one, so a break reports the
      // view that was not found.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.edit_name_input;
      TextInputEditText editNameInput = ViewBindings.findChildViewById(rootView, id);
      if (editNameInput == null) {
        break missingId;
      }

      id = R.id.edit_description_input;
      TextInputEditText editDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (editDescriptionInput == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.loader_container;
      // The include is fetched as a plain View first, so a missing include is reported under this
      // method's ID before any nested binding runs.
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentChallengeAddBinding((ConstraintLayout) rootView, background, text, container, buttonBack, editNameInput, editDescriptionInput, buttonSave, loaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
