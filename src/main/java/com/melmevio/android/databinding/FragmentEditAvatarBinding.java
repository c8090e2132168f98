/*
 * Binds the fragment_edit_avatar layout, a LinearLayout with a toolbar and three TextViews.
 * inflate builds the views and passes the root to bind, which resolves each id in order and throws
 * NullPointerException naming the first absent one.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmevio.android.R;

/**
 * Views of the avatar action chooser.
 */
public final class FragmentEditAvatarBinding implements ViewBinding {
  public final LinearLayout root;

  public final MaterialToolbar toolbar;

  public final TextView takePhoto;

  public final TextView pickCameraRoll;

  public final TextView remove;

  private FragmentEditAvatarBinding(LinearLayout root, MaterialToolbar toolbar, TextView takePhoto, TextView pickCameraRoll, TextView remove) {
    this.root = root;
    this.toolbar = toolbar;
    this.takePhoto = takePhoto;
    this.pickCameraRoll = pickCameraRoll;
    this.remove = remove;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentEditAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind needs; the
    // addView below attaches it when requested, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditAvatarBinding bind(View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it naming the missing view; a layout
    // lacking both take_photo and remove reports take_photo, as it is checked first.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.pick_camera_roll;
      TextView pickCameraRoll = ViewBindings.findChildViewById(rootView, id);
      if (pickCameraRoll == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout after all four children were found.
      return new FragmentEditAvatarBinding((LinearLayout) rootView, toolbar, takePhoto, pickCameraRoll, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
