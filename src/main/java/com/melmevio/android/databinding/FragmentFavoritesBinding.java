/*
 * Binds the fragment_favorites layout into one object: a toolbar, a ViewFlipper, two nested
 * bindings for the empty and content children, a done button and the loader. inflate builds the
 * tree and delegates to bind. bind resolves each view by id in a fixed order and passes the child
 * roots to their own bind methods before constructing the instance. A missing view stops the
 * sequence with a NullPointerException naming the id. Instances only come from bind, so every
 * field is non-null.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.fragment_favorites.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as the FrameLayout that the cast in
   * bind requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final LayoutFavoritesEmptyBinding childEmpty;

  @NonNull
  public final LayoutFavoritesContentBinding childContent;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final FullPageLoaderBinding loaderContainer;

  private FragmentFavoritesBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ViewFlipper viewFlipper, @NonNull LayoutFavoritesEmptyBinding childEmpty, @NonNull LayoutFavoritesContentBinding childContent, @NonNull MaterialButton buttonDone, @NonNull FullPageLoaderBinding loaderContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
    this.childEmpty = childEmpty;
    this.childContent = childContent;
    this.buttonDone = buttonDone;
    this.loaderContainer = loaderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no container's layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null breaks out with id set to that view's id. With
    // toolbar and view_flipper present but child_empty absent, the error names child_empty, and
    // child_content is never looked up.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.child_empty;
      View childEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (childEmptyView == null) {
        break missingId;
      }
      // The found view is passed to LayoutFavoritesEmptyBinding.bind to build the nested binding;
      // anything that call throws leaves this method uncaught.
      LayoutFavoritesEmptyBinding childEmpty = LayoutFavoritesEmptyBinding.bind(childEmptyView);

      id = R.id.child_content;
      View childContentView = ViewBindings.findChildViewById(rootView, id);
      if (childContentView == null) {
        break missingId;
      }
      LayoutFavoritesContentBinding childContent = LayoutFavoritesContentBinding.bind(childContentView);

      id = R.id.button_done;
      MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.loader_container;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      return new FragmentFavoritesBinding((FrameLayout) rootView, toolbar, viewFlipper, childEmpty, childContent, buttonDone, loaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
