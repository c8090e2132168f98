/*
 * Collects the views of a subscription management screen into one object: the current plan text,
 * subscribe, restore and store buttons, a store title and description, and a nested loader
 * binding. inflate creates the tree and passes it to bind. bind finds eight children in order and
 * constructs the binding only when all are present, so a caller holding an instance can use every
 * field without null checks.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Views of the manage subscription screen.
 */
public final class FragmentManageSubscriptionBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialToolbar toolbar;

  public final TextView currentPlanValue;

  public final MaterialButton buttonSubscribe;

  public final MaterialButton buttonRestore;

  public final TextView manageSubscriptionStoreTitle;

  public final TextView manageSubscriptionStoreDescription;

  public final MaterialButton buttonPlayStore;

  /**
   * A nested binding, not the raw view; bind creates it from the child with id loader_container.
   */
  public final FullPageLoaderBinding loaderContainer;

  private FragmentManageSubscriptionBinding(ConstraintLayout root, MaterialToolbar toolbar, TextView currentPlanValue, MaterialButton buttonSubscribe, MaterialButton buttonRestore, TextView manageSubscriptionStoreTitle, TextView manageSubscriptionStoreDescription, MaterialButton buttonPlayStore, FullPageLoaderBinding loaderContainer) {
    this.root = root;
    this.toolbar = toolbar;
    this.currentPlanValue = currentPlanValue;
    this.buttonSubscribe = buttonSubscribe;
    this.buttonRestore = buttonRestore;
    this.manageSubscriptionStoreTitle = manageSubscriptionStoreTitle;
    this.manageSubscriptionStoreDescription = manageSubscriptionStoreDescription;
    this.buttonPlayStore = buttonPlayStore;
    this.loaderContainer = loaderContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentManageSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false here leaves attaching to the explicit check below. With attachToParent true, that
    // check needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentManageSubscriptionBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it names the view
    // that was not found. A missing button_restore, for instance, is the id named even if later
    // views are also missing.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.current_plan_value;
      TextView currentPlanValue = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanValue == null) {
        break missingId;
      }

      id = R.id.button_subscribe;
      MaterialButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.button_restore;
      MaterialButton buttonRestore = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestore == null) {
        break missingId;
      }

      id = R.id.manage_subscription_store_title;
      TextView manageSubscriptionStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionStoreTitle == null) {
        break missingId;
      }

      id = R.id.manage_subscription_store_description;
      TextView manageSubscriptionStoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionStoreDescription == null) {
        break missingId;
      }

      id = R.id.button_play_store;
      MaterialButton buttonPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayStore == null) {
        break missingId;
      }

      id = R.id.loader_container;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      // FullPageLoaderBinding.bind runs only after the container is found, so a missing container
      // is reported by id here. Anything that call throws is not routed through missingId.
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      // Requires a ConstraintLayout root in fragment_manage_subscription; another root type fails
      // this cast.
      return new FragmentManageSubscriptionBinding((ConstraintLayout) rootView, toolbar, currentPlanValue, buttonSubscribe, buttonRestore, manageSubscriptionStoreTitle, manageSubscriptionStoreDescription, buttonPlayStore, loaderContainer);
    }
    // Reached only through a break, since the block itself always ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
