/*
 * Binds a detail screen for a meal: a toolbar, a Compose description, three RecyclerViews, three
 * ViewStubs, a customize button, and a save/cancel bar with its two buttons. inflate produces the
 * tree, and bind resolves all twelve children in declaration order. The binding is constructed
 * only if every one is found, so each field is non-null. The stubs are kept as stubs; expanding
 * them is left to the code using this binding.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.fragment_meal_detail.
 */
public final class FragmentMealDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ComposeView description;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the ViewStub itself. Once the stub is inflated, its content replaces it in the
   * hierarchy, so this field keeps pointing at the detached stub, and inflating it a second time
   * throws.
   */
  @NonNull
  public final ViewStub timeStub;

  @NonNull
  public final ViewStub durationStub;

  @NonNull
  public final ViewStub quantityStub;

  @NonNull
  public final RecyclerView qaList;

  @NonNull
  public final MaterialButton buttonCustomize;

  /**
   * The bar and its two buttons are looked up separately. Each lookup searches the whole subtree
   * under the root, so the buttons are found wherever they sit inside the bar.
   */
  @NonNull
  public final LinearLayout saveCancelBar;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  private FragmentMealDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ComposeView description, @NonNull RecyclerView images, @NonNull RecyclerView recyclerView, @NonNull ViewStub timeStub, @NonNull ViewStub durationStub, @NonNull ViewStub quantityStub, @NonNull RecyclerView qaList, @NonNull MaterialButton buttonCustomize, @NonNull LinearLayout saveCancelBar, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.description = description;
    this.images = images;
    this.recyclerView = recyclerView;
    this.timeStub = timeStub;
    this.durationStub = durationStub;
    this.quantityStub = quantityStub;
    this.qaList = qaList;
    this.buttonCustomize = buttonCustomize;
    this.saveCancelBar = saveCancelBar;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. With false, the root comes back detached,
    // but its layout parameters were still generated from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_meal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps to the throw after this block, with id set to the failed
    // lookup. Of the twelve required views, the first absent one in this order is the one named.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.description;
      ComposeView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time_stub;
      // bind must see the layout before any stub is inflated. An inflated stub has left the tree,
      // so this lookup would no longer find it.
      ViewStub timeStub = ViewBindings.findChildViewById(rootView, id);
      if (timeStub == null) {
        break missingId;
      }

      id = R.id.duration_stub;
      ViewStub durationStub = ViewBindings.findChildViewById(rootView, id);
      if (durationStub == null) {
        break missingId;
      }

      id = R.id.quantity_stub;
      ViewStub quantityStub = ViewBindings.findChildViewById(rootView, id);
      if (quantityStub == null) {
        break missingId;
      }

      id = R.id.qa_list;
      RecyclerView qaList = ViewBindings.findChildViewById(rootView, id);
      if (qaList == null) {
        break missingId;
      }

      id = R.id.button_customize;
      MaterialButton buttonCustomize = ViewBindings.findChildViewById(rootView, id);
      if (buttonCustomize == null) {
        break missingId;
      }

      id = R.id.save_cancel_bar;
      LinearLayout saveCancelBar = ViewBindings.findChildViewById(rootView, id);
      if (saveCancelBar == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout in fragment_meal_detail, or this cast throws.
      return new FragmentMealDetailBinding((LinearLayout) rootView, toolbar, description, images, recyclerView, timeStub, durationStub, quantityStub, qaList, buttonCustomize, saveCancelBar, buttonCancel, buttonSave);
    }
    // The message uses the resource name, so a failure shows the entry name of the missing id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
