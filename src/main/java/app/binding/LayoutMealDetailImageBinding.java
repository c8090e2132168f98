/*
 * Gives typed access to the meal detail photo view and its three buttons. Both inflate overloads
 * funnel into bind. bind fetches the image and then the on/off-path, favorite and delete buttons,
 * in that order, and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_meal_detail_image.
 */
public final class LayoutMealDetailImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton onOffPathButton;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageButton deleteButton;

  private LayoutMealDetailImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull ImageButton onOffPathButton, @NonNull ImageButton favoriteButton, @NonNull ImageButton deleteButton) {
    this.rootView = rootView;
    this.image = image;
    this.onOffPathButton = onOffPathButton;
    this.favoriteButton = favoriteButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMealDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMealDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, reaches bind;
    // attachToParent is honoured by the addView below instead.
    View root = inflater.inflate(R.layout.layout_meal_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMealDetailImageBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break leaves the block with id set to that view, so the message identifies
    // it; the return is reached only when all four views were found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.on_off_path_button;
      ImageButton onOffPathButton = ViewBindings.findChildViewById(rootView, id);
      if (onOffPathButton == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws a ClassCastException.
      return new LayoutMealDetailImageBinding((FrameLayout) rootView, image, onOffPathButton, favoriteButton, deleteButton);
    }
    // Turns the numeric id into its resource name, so the exception shows the view's id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
