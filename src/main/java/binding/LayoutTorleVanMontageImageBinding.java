/*
 * Holds typed references to the image, guideline and time text of one inflated layout rooted at a
 * ConstraintLayout. Both inflate overloads end in bind. The short one passes no parent and never
 * attaches. The long one inflates unattached and then adds the root to the parent itself when
 * asked. bind looks up the three children in a fixed order and builds the binding only when all of
 * them exist; otherwise it throws with the name of the first id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_torle_van_montage_image.
 */
public final class LayoutTorleVanMontageImageBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, unlike the child views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView timeText;

  private LayoutTorleVanMontageImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull Guideline guideline, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.image = image;
    this.guideline = guideline;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorleVanMontageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorleVanMontageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still gives the root its layout params even though the inflater does not
    // attach it; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_torle_van_montage_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorleVanMontageImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new LayoutTorleVanMontageImageBinding((ConstraintLayout) rootView, image, guideline, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
