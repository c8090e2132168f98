/*
 * Fills its fields once, in the constructor, from the root that a subclass passes in. The subclass
 * owns the layout and its binding; this class holds only the shared lookups. Nested rows get their
 * own small holders, each searching only inside its row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;
import com.melmevio.android.databinding.LayoutProfileCurrentExperimentBinding;

/**
 * The views of fragment_profile that ProfileObserver fills: the own profile's header, its
 * create-profile row, current experiment, weekly on-path share, lifetime averages and the buttons
 * of the charts. FragmentProfileBinding, the layout's binding, is one.
 */
public abstract class ProfileBinding implements ViewBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View container;

  @NonNull
  public final TextView headlineText;

  /** The sign-up button (value) and the log-in text (title) for an anonymous user. */
  @NonNull
  public final VariantRowBinding createProfile;

  @NonNull
  public final LayoutProfileCurrentExperimentBinding currentExperiment;

  @NonNull
  public final PathPercent onPathPercentContainer;

  @NonNull
  public final Averages lifetimeAverages;

  /** Customize the weekly charts, customize the detailed charts, export the summary. */
  @NonNull
  public final View firstButton;

  @NonNull
  public final View secondButton;

  @NonNull
  public final View thirdButton;

  @NonNull
  public final Group notFriendItems;

  @NonNull
  public final Group anonymGroup;

  /**
   * The class is abstract and the constructor protected, so only a subclass can construct this;
   * every lookup runs here, before the body of the subclass's own constructor.
   */
  protected ProfileBinding(@NonNull View rootView) {
    avatar = rootView.findViewById(R.id.avatar);
    container = rootView.findViewById(R.id.container);
    headlineText = rootView.findViewById(R.id.headline_text);
    // The row is read before its children, which are then looked up inside it alone, so ids
    // repeated elsewhere on the screen do not interfere.
    LinearLayout createProfileRoot = rootView.findViewById(R.id.create_profile);
    // The casts throw a ClassCastException if the row's ids point at views of other types.
    createProfile = new VariantRowBinding(createProfileRoot,
        (TextView) createProfileRoot.findViewById(R.id.button_sign_in),
        (MaterialButton) createProfileRoot.findViewById(R.id.button_sign_up));
    // The current experiment is an included layout, bound by its generated binding from the
    // include's root.
    currentExperiment = LayoutProfileCurrentExperimentBinding.bind(rootView.findViewById(R.id.current_experiment));
    // PathPercent and Averages take their container and look up their own views inside it.
    onPathPercentContainer = new PathPercent(rootView.findViewById(R.id.on_path_percent_container));
    lifetimeAverages = new Averages(rootView.findViewById(R.id.lifetime_averages));
    firstButton = rootView.findViewById(R.id.first_button);
    secondButton = rootView.findViewById(R.id.second_button);
    thirdButton = rootView.findViewById(R.id.third_button);
    notFriendItems = rootView.findViewById(R.id.not_friend_items);
    anonymGroup = rootView.findViewById(R.id.anonym_group);
  }

  /** The card with the week's on-path share as text and as the width of a bar. */
  public static final class PathPercent {
    @NonNull
    public final View onPathPercentCard;

    @NonNull
    public final TextView onPathPercentText;

    @NonNull
    public final View onPathPercentProgress;

    /**
     * Package-private, so only classes in app.binding, such as ProfileBinding, create these.
     */
    PathPercent(@NonNull View card) {
      onPathPercentCard = card;
      onPathPercentText = card.findViewById(R.id.on_path_percent_text);
      onPathPercentProgress = card.findViewById(R.id.on_path_percent_progress);
    }
  }

  /** The lifetime averages row: a label and its value. */
  public static final class Averages {
    @NonNull
    private final View root;

    @NonNull
    public final TextView summaryLabel;

    @NonNull
    public final TextView summaryValue;

    /**
     * The root stays private and is reached through getRoot, while the label and the value are
     * public fields.
     */
    Averages(@NonNull View root) {
      this.root = root;
      summaryLabel = root.findViewById(R.id.summary_label);
      summaryValue = root.findViewById(R.id.summary_value);
    }

    @NonNull
    public View getRoot() {
      return root;
    }
  }
}
