/*
 * Provides typed references for a challenge details page whose media slots are ViewStub
 * placeholders rather than views that are already inflated. inflate creates the tree, and bind
 * resolves six children in order, throwing on the first one that is absent. Nothing here inflates
 * either stub; that choice stays with the caller.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Views of the read-only challenge details.
 */
public final class FragmentChallengeDetailsMoreBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * One of two back controls, buttonBackBottom being the other; the holder wires neither of them.
   */
  public final ImageButton buttonBack;

  /**
   * Refers to the stub itself; once ViewStub.inflate() replaces it in the hierarchy, this field
   * still points at the detached stub, so use the view returned by inflate instead.
   */
  public final ViewStub imageView;

  public final ViewStub videoView;

  public final TextView title;

  public final TextView description;

  public final MaterialButton buttonBackBottom;

  private FragmentChallengeDetailsMoreBinding(ConstraintLayout root, ImageButton buttonBack, ViewStub imageView, ViewStub videoView, TextView title, TextView description, MaterialButton buttonBackBottom) {
    this.root = root;
    this.buttonBack = buttonBack;
    this.imageView = imageView;
    this.videoView = videoView;
    this.title = title;
    this.description = description;
    this.buttonBackBottom = buttonBackBottom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentChallengeDetailsMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens at addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_challenge_details_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChallengeDetailsMoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.image_view;
      // Binding again after the stub has been inflated depends on what now carries this ID; if
      // that view is not a ViewStub, the assignment fails with ClassCastException.
      ViewStub imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.video_view;
      ViewStub videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.button_back_bottom;
      MaterialButton buttonBackBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackBottom == null) {
        break missingId;
      }

      return new FragmentChallengeDetailsMoreBinding((ConstraintLayout) rootView, buttonBack, imageView, videoView, title, description, buttonBackBottom);
    }
    // Only the first missing ID is reported, following the order of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
