/*
 * Binds the profile layout: three ComposeViews and a text view on a LinearLayout root. It extends
 * ProfileBinding and hands the root to that constructor, and its getRoot narrows the return type
 * to LinearLayout. inflate builds the tree, and bind must find all four children before the
 * private constructor runs.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import app.binding.ProfileBinding;
import com.melmevio.android.R;

/**
 * Binding for fragment_profile.xml; the views ProfileObserver fills come from ProfileBinding.
 */
public final class FragmentProfileBinding extends ProfileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Typed as a TextView, so the layout must declare a TextView or subclass under
   * friend_experiment_stub. Otherwise the assignment in bind throws a ClassCastException instead
   * of producing the missing-view message.
   */
  @NonNull
  public final TextView friendExperimentStub;

  @NonNull
  public final ComposeView composeChartsContainer;

  @NonNull
  public final ComposeView composeDetailedChartsContainer;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView, @NonNull TextView friendExperimentStub, @NonNull ComposeView composeChartsContainer, @NonNull ComposeView composeDetailedChartsContainer) {
    // The root goes to the ProfileBinding constructor first; this class then keeps its own
    // reference in rootView for getRoot.
    super(rootView);
    this.rootView = rootView;
    this.composeView = composeView;
    this.friendExperimentStub = friendExperimentStub;
    this.composeChartsContainer = composeChartsContainer;
    this.composeDetailedChartsContainer = composeDetailedChartsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it on the next
    // line.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    // A missing compose_view is reported even if the chart containers are also absent, because it
    // is checked first.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.friend_experiment_stub;
      TextView friendExperimentStub = ViewBindings.findChildViewById(rootView, id);
      if (friendExperimentStub == null) {
        break missingId;
      }

      id = R.id.compose_charts_container;
      ComposeView composeChartsContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeChartsContainer == null) {
        break missingId;
      }

      id = R.id.compose_detailed_charts_container;
      ComposeView composeDetailedChartsContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeDetailedChartsContainer == null) {
        break missingId;
      }

      // The cast requires fragment_profile's root to be a LinearLayout, matching both the field
      // and the getRoot return type.
      return new FragmentProfileBinding((LinearLayout) rootView, composeView, friendExperimentStub, composeChartsContainer, composeDetailedChartsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
