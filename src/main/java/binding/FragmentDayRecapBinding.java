/*
 * Holds typed references to every view of the day recap screen, including a nested binding for the
 * included montage layout. Both inflate overloads parse the layout and hand its root to bind,
 * which looks up each required view in the order the fields are declared and stops at the first
 * one absent. Nested lookups go through LayoutTorleVanMontageBinding.bind, so a failure inside the
 * montage is reported with that layout's own missing id. A binding is only built once every lookup
 * succeeds.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.fragment_day_recap.
 */
public final class FragmentDayRecapBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so a root missing every view reports only the toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView date;

  /**
   * Not a view but the binding of the included montage layout; its own fields reach the montage's
   * title, values, sticker and images.
   */
  @NonNull
  public final LayoutTorleVanMontageBinding torleVanMontage;

  @NonNull
  public final TextView dailyStatsTitle;

  /**
   * The stat rows from here come in title and value pairs, each TextView bound separately, in the
   * same order as the constructor parameters and the lookups in bind.
   */
  @NonNull
  public final TextView onPathTitle;

  @NonNull
  public final TextView onPathValue;

  @NonNull
  public final TextView frequencyTitle;

  @NonNull
  public final TextView frequencyValue;

  @NonNull
  public final TextView fastingTitle;

  @NonNull
  public final TextView fastingValue;

  @NonNull
  public final TextView mealsTitle;

  @NonNull
  public final TextView mealsValue;

  @NonNull
  public final TextView waterTitle;

  @NonNull
  public final TextView waterValue;

  @NonNull
  public final TextView caffeineTitle;

  @NonNull
  public final TextView caffeineValue;

  @NonNull
  public final TextView sodaTitle;

  @NonNull
  public final TextView sodaValue;

  @NonNull
  public final TextView alcoholTitle;

  @NonNull
  public final TextView alcoholValue;

  @NonNull
  public final TextView juiceTitle;

  @NonNull
  public final TextView juiceValue;

  @NonNull
  public final TextView otherLiquidTitle;

  @NonNull
  public final TextView otherLiquidValue;

  @NonNull
  public final TextView walkingTitle;

  @NonNull
  public final TextView walkingValue;

  @NonNull
  public final TextView cardioTitle;

  @NonNull
  public final TextView cardioValue;

  @NonNull
  public final TextView yogaTitle;

  @NonNull
  public final TextView yogaValue;

  @NonNull
  public final TextView strengthTitle;

  @NonNull
  public final TextView strengthValue;

  @NonNull
  public final TextView otherActivityTitle;

  @NonNull
  public final TextView otherActivityValue;

  /**
   * Like every field it is final and set once in the constructor.
   */
  @NonNull
  public final TextView dailyNotesTitle;

  /**
   * The container itself is bound; none of its children are.
   */
  @NonNull
  public final LinearLayout dailyNotesContainer;

  /**
   * Private, so instances come only from bind, which passes every looked-up view; with 39
   * positional parameters, swapping two TextViews would still compile, so the argument order in
   * bind's call matters.
   */
  private FragmentDayRecapBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton shareButton, @NonNull TextView day, @NonNull TextView date, @NonNull LayoutTorleVanMontageBinding torleVanMontage, @NonNull TextView dailyStatsTitle, @NonNull TextView onPathTitle, @NonNull TextView onPathValue, @NonNull TextView frequencyTitle, @NonNull TextView frequencyValue, @NonNull TextView fastingTitle, @NonNull TextView fastingValue, @NonNull TextView mealsTitle, @NonNull TextView mealsValue, @NonNull TextView waterTitle, @NonNull TextView waterValue, @NonNull TextView caffeineTitle, @NonNull TextView caffeineValue, @NonNull TextView sodaTitle, @NonNull TextView sodaValue, @NonNull TextView alcoholTitle, @NonNull TextView alcoholValue, @NonNull TextView juiceTitle, @NonNull TextView juiceValue, @NonNull TextView otherLiquidTitle, @NonNull TextView otherLiquidValue, @NonNull TextView walkingTitle, @NonNull TextView walkingValue, @NonNull TextView cardioTitle, @NonNull TextView cardioValue, @NonNull TextView yogaTitle, @NonNull TextView yogaValue, @NonNull TextView strengthTitle, @NonNull TextView strengthValue, @NonNull TextView otherActivityTitle, @NonNull TextView otherActivityValue, @NonNull TextView dailyNotesTitle, @NonNull LinearLayout dailyNotesContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.shareButton = shareButton;
    this.day = day;
    this.date = date;
    this.torleVanMontage = torleVanMontage;
    this.dailyStatsTitle = dailyStatsTitle;
    this.onPathTitle = onPathTitle;
    this.onPathValue = onPathValue;
    this.frequencyTitle = frequencyTitle;
    this.frequencyValue = frequencyValue;
    this.fastingTitle = fastingTitle;
    this.fastingValue = fastingValue;
    this.mealsTitle = mealsTitle;
    this.mealsValue = mealsValue;
    this.waterTitle = waterTitle;
    this.waterValue = waterValue;
    this.caffeineTitle = caffeineTitle;
    this.caffeineValue = caffeineValue;
    this.sodaTitle = sodaTitle;
    this.sodaValue = sodaValue;
    this.alcoholTitle = alcoholTitle;
    this.alcoholValue = alcoholValue;
    this.juiceTitle = juiceTitle;
    this.juiceValue = juiceValue;
    this.otherLiquidTitle = otherLiquidTitle;
    this.otherLiquidValue = otherLiquidValue;
    this.walkingTitle = walkingTitle;
    this.walkingValue = walkingValue;
    this.cardioTitle = cardioTitle;
    this.cardioValue = cardioValue;
    this.yogaTitle = yogaTitle;
    this.yogaValue = yogaValue;
    this.strengthTitle = strengthTitle;
    this.strengthValue = strengthValue;
    this.otherActivityTitle = otherActivityTitle;
    this.otherActivityValue = otherActivityValue;
    this.dailyNotesTitle = dailyNotesTitle;
    this.dailyNotesContainer = dailyNotesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDayRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build params
    // from, and the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself rather than parent;
    // bind needs that root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_day_recap, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated fragment_day_recap root; it only finds views and neither
   * inflates nor fills them with text.
   */
  @NonNull
  public static FragmentDayRecapBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block; id still holds the id being sought, so the
    // exception after the block names the first missing view.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the views under rootView, not rootView itself.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // day and date are two separate TextViews; bind finds them but sets no text on either.
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The include's id, found in this layout; the montage's inner views are then looked up by
      // LayoutTorleVanMontageBinding.bind within that included view only.
      id = R.id.torle_van_montage;
      View torleVanMontageView = ViewBindings.findChildViewById(rootView, id);
      if (torleVanMontageView == null) {
        break missingId;
      }
      // If a view is missing inside the montage, this call throws its own exception naming that
      // inner id, such as id/sticker, so this method's missingId path is not reached.
      LayoutTorleVanMontageBinding torleVanMontage = LayoutTorleVanMontageBinding.bind(torleVanMontageView);

      id = R.id.daily_stats_title;
      TextView dailyStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyStatsTitle == null) {
        break missingId;
      }

      // From here each stat adds two lookups, title then value, so the 15 stats account for 30 of
      // the checks.
      id = R.id.on_path_title;
      TextView onPathTitle = ViewBindings.findChildViewById(rootView, id);
      if (onPathTitle == null) {
        break missingId;
      }

      id = R.id.on_path_value;
      TextView onPathValue = ViewBindings.findChildViewById(rootView, id);
      if (onPathValue == null) {
        break missingId;
      }

      id = R.id.frequency_title;
      TextView frequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTitle == null) {
        break missingId;
      }

      id = R.id.frequency_value;
      TextView frequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (frequencyValue == null) {
        break missingId;
      }

      id = R.id.fasting_title;
      TextView fastingTitle = ViewBindings.findChildViewById(rootView, id);
      if (fastingTitle == null) {
        break missingId;
      }

      // Example: if fasting_value is absent, fasting_title has already been found, id now equals
      // R.id.fasting_value, and the exception message ends in id/fasting_value.
      id = R.id.fasting_value;
      TextView fastingValue = ViewBindings.findChildViewById(rootView, id);
      if (fastingValue == null) {
        break missingId;
      }

      id = R.id.meals_title;
      TextView mealsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealsTitle == null) {
        break missingId;
      }

      id = R.id.meals_value;
      TextView mealsValue = ViewBindings.findChildViewById(rootView, id);
      if (mealsValue == null) {
        break missingId;
      }

      // Lookups stop at the first absence, so if both water_title and water_value were missing,
      // only water_title would be reported.
      id = R.id.water_title;
      TextView waterTitle = ViewBindings.findChildViewById(rootView, id);
      if (waterTitle == null) {
        break missingId;
      }

      id = R.id.water_value;
      TextView waterValue = ViewBindings.findChildViewById(rootView, id);
      if (waterValue == null) {
        break missingId;
      }

      id = R.id.caffeine_title;
      TextView caffeineTitle = ViewBindings.findChildViewById(rootView, id);
      if (caffeineTitle == null) {
        break missingId;
      }

      id = R.id.caffeine_value;
      TextView caffeineValue = ViewBindings.findChildViewById(rootView, id);
      if (caffeineValue == null) {
        break missingId;
      }

      id = R.id.soda_title;
      TextView sodaTitle = ViewBindings.findChildViewById(rootView, id);
      if (sodaTitle == null) {
        break missingId;
      }

      id = R.id.soda_value;
      TextView sodaValue = ViewBindings.findChildViewById(rootView, id);
      if (sodaValue == null) {
        break missingId;
      }

      // Each result takes the type of the variable it is assigned to; a view with this id but of
      // another class fails with a ClassCastException at the assignment, not with the missing-id
      // exception.
      id = R.id.alcohol_title;
      TextView alcoholTitle = ViewBindings.findChildViewById(rootView, id);
      if (alcoholTitle == null) {
        break missingId;
      }

      id = R.id.alcohol_value;
      TextView alcoholValue = ViewBindings.findChildViewById(rootView, id);
      if (alcoholValue == null) {
        break missingId;
      }

      id = R.id.juice_title;
      TextView juiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (juiceTitle == null) {
        break missingId;
      }

      id = R.id.juice_value;
      TextView juiceValue = ViewBindings.findChildViewById(rootView, id);
      if (juiceValue == null) {
        break missingId;
      }

      id = R.id.other_liquid_title;
      TextView otherLiquidTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherLiquidTitle == null) {
        break missingId;
      }

      id = R.id.other_liquid_value;
      TextView otherLiquidValue = ViewBindings.findChildViewById(rootView, id);
      if (otherLiquidValue == null) {
        break missingId;
      }

      id = R.id.walking_title;
      TextView walkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (walkingTitle == null) {
        break missingId;
      }

      id = R.id.walking_value;
      TextView walkingValue = ViewBindings.findChildViewById(rootView, id);
      if (walkingValue == null) {
        break missingId;
      }

      id = R.id.cardio_title;
      TextView cardioTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardioTitle == null) {
        break missingId;
      }

      // A new stat row in the layout needs a field, a constructor parameter, a lookup here and a
      // position in the constructor call, all in matching order.
      id = R.id.cardio_value;
      TextView cardioValue = ViewBindings.findChildViewById(rootView, id);
      if (cardioValue == null) {
        break missingId;
      }

      id = R.id.yoga_title;
      TextView yogaTitle = ViewBindings.findChildViewById(rootView, id);
      if (yogaTitle == null) {
        break missingId;
      }

      id = R.id.yoga_value;
      TextView yogaValue = ViewBindings.findChildViewById(rootView, id);
      if (yogaValue == null) {
        break missingId;
      }

      id = R.id.strength_title;
      TextView strengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (strengthTitle == null) {
        break missingId;
      }

      id = R.id.strength_value;
      TextView strengthValue = ViewBindings.findChildViewById(rootView, id);
      if (strengthValue == null) {
        break missingId;
      }

      id = R.id.other_activity_title;
      TextView otherActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherActivityTitle == null) {
        break missingId;
      }

      id = R.id.other_activity_value;
      TextView otherActivityValue = ViewBindings.findChildViewById(rootView, id);
      if (otherActivityValue == null) {
        break missingId;
      }

      // The notes title and container are the last two lookups; reaching the constructor call
      // means all 38 child lookups succeeded.
      id = R.id.daily_notes_title;
      TextView dailyNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyNotesTitle == null) {
        break missingId;
      }

      id = R.id.daily_notes_container;
      LinearLayout dailyNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyNotesContainer == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is another
      // type; every other argument is a view found above.
      return new FragmentDayRecapBinding((LinearLayout) rootView, toolbar, shareButton, day, date, torleVanMontage, dailyStatsTitle, onPathTitle, onPathValue, frequencyTitle, frequencyValue, fastingTitle, fastingValue, mealsTitle, mealsValue, waterTitle, waterValue, caffeineTitle, caffeineValue, sodaTitle, sodaValue, alcoholTitle, alcoholValue, juiceTitle, juiceValue, otherLiquidTitle, otherLiquidValue, walkingTitle, walkingValue, cardioTitle, cardioValue, yogaTitle, yogaValue, strengthTitle, strengthValue, otherActivityTitle, otherActivityValue, dailyNotesTitle, dailyNotesContainer);
    }
    // Only reached through a break, so id is the lookup that failed; getResourceName gives the
    // full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view surfaces here rather than as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
