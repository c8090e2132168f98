/*
 * Binds the fragment_chart_selector layout: a LinearLayout root holding a toolbar, a ComposeView
 * and a button. inflate builds the view tree and hands it to bind, which resolves the three
 * children by id in order and throws on the first one absent, so every field of a returned
 * instance is non-null.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binding for fragment_chart_selector.xml.
 */
public final class FragmentChartSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialButton button;

  private FragmentChartSelectorBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ComposeView composeView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.composeView = composeView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout gets no parent-derived layout params and is returned
    // unattached; the caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does it instead when
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chart_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartSelectorBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    // If compose_view is absent, the break leaves id at R.id.compose_view and the message ends in
    // id/compose_view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout unchecked; a different root type throws
      // ClassCastException after all lookups have succeeded.
      return new FragmentChartSelectorBinding((LinearLayout) rootView, toolbar, composeView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
