package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_experiment_separator.
 */
public final class ContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView experimentSeparatorBar;

  @NonNull
  public final TextView textExperimentSeparatorTitle;

  @NonNull
  public final TextView textExperimentSeparatorSubtitle;

  @NonNull
  public final TextView textExperimentDate;

  private ContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView experimentSeparatorBar, @NonNull TextView textExperimentSeparatorTitle, @NonNull TextView textExperimentSeparatorSubtitle, @NonNull TextView textExperimentDate) {
    this.rootView = rootView;
    this.experimentSeparatorBar = experimentSeparatorBar;
    this.textExperimentSeparatorTitle = textExperimentSeparatorTitle;
    this.textExperimentSeparatorSubtitle = textExperimentSeparatorSubtitle;
    this.textExperimentDate = textExperimentDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_experiment_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.experiment_separator_bar;
      ImageView experimentSeparatorBar = ViewBindings.findChildViewById(rootView, id);
      if (experimentSeparatorBar == null) {
        break missingId;
      }

      id = R.id.text_experiment_separator_title;
      TextView textExperimentSeparatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExperimentSeparatorTitle == null) {
        break missingId;
      }

      id = R.id.text_experiment_separator_subtitle;
      TextView textExperimentSeparatorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textExperimentSeparatorSubtitle == null) {
        break missingId;
      }

      id = R.id.text_experiment_date;
      TextView textExperimentDate = ViewBindings.findChildViewById(rootView, id);
      if (textExperimentDate == null) {
        break missingId;
      }

      return new ContentBinding((ConstraintLayout) rootView, experimentSeparatorBar, textExperimentSeparatorTitle, textExperimentSeparatorSubtitle, textExperimentDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
