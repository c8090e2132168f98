/*
 * Binds one of two layouts into a single holder. inflate always uses the chat message layout,
 * while bind inspects the given root and fills either the four separator views or the four chat
 * views. bind looks each view up in turn and records its id, so that a failed lookup can break to
 * one shared throw. The constructor is private, so instances come only from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Two layouts share this class: the experiment separator of the timeline (layout_experiment_separator,
 * bound where it is included) and a chat message (item_chat_message). The fields of the other layout
 * are null.
 */
public final class ContentBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts any root type.
   */
  @NonNull
  public final View root;

  public final ImageView experimentSeparatorBar;

  public final TextView textExperimentSeparatorTitle;

  public final TextView textExperimentSeparatorSubtitle;

  public final TextView textExperimentDate;

  public final FrameLayout image;

  public final ImageView avatar;

  public final TextView name;

  public final TextView message;

  private ContentBinding(@NonNull View root, ImageView experimentSeparatorBar,
      TextView textExperimentSeparatorTitle, TextView textExperimentSeparatorSubtitle,
      TextView textExperimentDate, FrameLayout image, ImageView avatar, TextView name,
      TextView message) {
    this.root = root;
    this.experimentSeparatorBar = experimentSeparatorBar;
    this.textExperimentSeparatorTitle = textExperimentSeparatorTitle;
    this.textExperimentSeparatorSubtitle = textExperimentSeparatorSubtitle;
    this.textExperimentDate = textExperimentDate;
    this.image = image;
    this.avatar = avatar;
    this.name = name;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Inflates a chat message. */
  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and attached by hand, because inflating with true would return the
    // parent instead of the new layout, and bind needs the new layout.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds whichever of the two layouts rootView is; every view of it is required, and the exception
   * names the first one missing.
   */
  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The presence of the bar alone picks the branch. A root without it falls through to the
      // chat lookups, and a separator root returns inside this block.
      if (ViewBindings.findChildViewById(rootView, R.id.experiment_separator_bar) != null) {
        // Looked up a second time to keep a typed reference; the test above means it is non-null
        // here.
        ImageView bar = ViewBindings.findChildViewById(rootView, R.id.experiment_separator_bar);
        id = R.id.text_experiment_separator_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }
        id = R.id.text_experiment_separator_subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
          break missingId;
        }
        id = R.id.text_experiment_date;
        TextView date = ViewBindings.findChildViewById(rootView, id);
        if (date == null) {
          break missingId;
        }
        return new ContentBinding(rootView, bar, title, subtitle, date, null, null, null, null);
      }
      // id is reassigned before each lookup, so on a break it names the view that came back null;
      // for example, a chat root without a name view throws naming R.id.name.
      id = R.id.image;
      FrameLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      return new ContentBinding(rootView, null, null, null, null, image, avatar, name, message);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
