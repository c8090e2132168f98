/*
 * Binds R.layout.layout_challenge_header, a root with one TextView text; bind throws a
 * NullPointerException naming that id when it is absent.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * A tappable row with a text: the create-your-own, header and my-custom-experiments rows of the selector.
 */
public final class LayoutChallengeHeaderBinding implements ViewBinding {
  /**
   * Kept as a plain View: bind passes the root through without a cast, so any root type is
   * accepted.
   */
  public final View root;

  public final TextView text;

  private LayoutChallengeHeaderBinding(View root, TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutChallengeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_challenge_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutChallengeHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // findChildViewById skips the root itself, so a root that is a bare TextView with this id
      // still fails the check and throws.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutChallengeHeaderBinding(rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
