/*
 * Wraps the inflated friend-code layout, a ConstraintLayout holding a back ImageButton and a code
 * TextView, and hands those two views out as final fields. Callers get an instance either from
 * inflate, which builds the view tree and passes it straight to bind, or by calling bind on a tree
 * inflated elsewhere. bind looks up each child by id and refuses to build the object if either one
 * is absent.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binding for fragment_show_friend_code.xml.
 */
public final class FragmentShowFriendCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final TextView code;

  private FragmentShowFriendCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonBack, @NonNull TextView code) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.code = code;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowFriendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowFriendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // left to the next step, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_show_friend_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowFriendCodeBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type fails here
      // with a ClassCastException rather than with the missing-view message.
      return new FragmentShowFriendCodeBinding((ConstraintLayout) rootView, buttonBack, code);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
