/*
 * Binds R.layout.layout_friends_signup, a LinearLayout root with one material button under
 * button_sign_up. bind either returns the binding or throws a NullPointerException naming that id
 * when the button is absent.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binding for layout_friends_signup.xml.
 */
public final class LayoutFriendsSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null in a returned binding, because bind throws before calling the constructor when the
   * lookup fails.
   */
  @NonNull
  public final MaterialButton buttonSignUp;

  private LayoutFriendsSignupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonSignUp) {
    this.rootView = rootView;
    this.buttonSignUp = buttonSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendsSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendsSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only on request; parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_friends_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendsSignupBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    missingId: {
      id = R.id.button_sign_up;
      // The view under this id must be a MaterialButton or a subclass, or the assignment fails
      // with ClassCastException instead of the missing-view message.
      MaterialButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a wrong root type surfaces only once the
      // button was found.
      return new LayoutFriendsSignupBinding((LinearLayout) rootView, buttonSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
