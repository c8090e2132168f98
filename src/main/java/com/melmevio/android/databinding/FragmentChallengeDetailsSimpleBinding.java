/*
 * Offers typed view references for the simple challenge details screen. Besides the title, the
 * description and two ViewStub media slots, it exposes action buttons, a checkbox with a separate
 * label view, and a nested loader binding. inflate produces the ConstraintLayout tree; bind then
 * resolves ten children in order, wraps the loader include in FullPageLoaderBinding and throws
 * naming the first ID it cannot find. The holder applies no state of its own, so the checkbox
 * state and enabling the buttons stay with the caller.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.melmevio.android.R;

/**
 * Views of the simple challenge details.
 */
public final class FragmentChallengeDetailsSimpleBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton buttonBack;

  public final ViewStub imageView;

  public final ViewStub videoView;

  public final TextView title;

  /**
   * Typed as MaterialTextView, while title is a plain TextView; if a layout change swaps in
   * another class, the cast in bind fails.
   */
  public final MaterialTextView description;

  public final MaterialButton readMoreBtn;

  /**
   * checkbox and checkboxText are separate views, and the holder does not link them.
   */
  public final CheckBox checkbox;

  public final TextView checkboxText;

  public final MaterialButton startBtn;

  public final FullPageLoaderBinding loaderContainer;

  private FragmentChallengeDetailsSimpleBinding(ConstraintLayout root, ImageButton buttonBack, ViewStub imageView, ViewStub videoView, TextView title, MaterialTextView description, MaterialButton readMoreBtn, CheckBox checkbox, TextView checkboxText, MaterialButton startBtn, FullPageLoaderBinding loaderContainer) {
    this.root = root;
    this.buttonBack = buttonBack;
    this.imageView = imageView;
    this.videoView = videoView;
    this.title = title;
    this.description = description;
    this.readMoreBtn = readMoreBtn;
    this.checkbox = checkbox;
    this.checkboxText = checkboxText;
    this.startBtn = startBtn;
    this.loaderContainer = loaderContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentChallengeDetailsSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the parent only contributes layout params; the addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_challenge_details_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChallengeDetailsSimpleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.image_view;
      // A stub is found by its own ID only while it is still in place; if another view type
      // carries image_view after inflation, this assignment throws ClassCastException.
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
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.read_more_btn;
      MaterialButton readMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (readMoreBtn == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_text;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.start_btn;
      MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.loader_container;
      // Looked up as a plain View first, so an absent include is reported under loader_container
      // before any nested binding is attempted.
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      // Assumes the layout root is a ConstraintLayout; any other root type fails at this cast.
      return new FragmentChallengeDetailsSimpleBinding((ConstraintLayout) rootView, buttonBack, imageView, videoView, title, description, readMoreBtn, checkbox, checkboxText, startBtn, loaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
