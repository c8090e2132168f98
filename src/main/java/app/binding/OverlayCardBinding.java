/*
 * Binds the views of a card layout that holds a guideline, an image, a time label and an overlay
 * image under a MaterialCardView root. bind looks up each child, stops at the first one that is
 * absent and throws an exception naming its id; getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.melmevio.android.R;

public final class OverlayCardBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final Guideline guideline;

  public final ImageView image;

  public final TextView time;

  public OverlayCardBinding(MaterialCardView rootView, Guideline guideline, ImageView image,
      TextView time, ImageView viewOverlay) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.image = image;
    this.time = time;
  }

  /**
   * The lookup order is guideline, image, time, then view_overlay. id is set before each lookup,
   * so the message names exactly the view that was null. The image and time ids are taken from
   * another library's R class.
   */
  public static OverlayCardBinding bind(View view) {
    int id = R.id.guideline;
    var guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
    if (guideline != null) {
      id = com.yalantis.ucrop.R.id.image;
      var image = (ImageView) ViewBindings.findChildViewById(view, com.yalantis.ucrop.R.id.image);
      if (image != null) {
        id = com.yalantis.ucrop.R.id.time;
        var time = (TextView) ViewBindings.findChildViewById(view, com.yalantis.ucrop.R.id.time);
        if (time != null) {
          id = R.id.view_overlay;
          var viewOverlay = (ImageView) ViewBindings.findChildViewById(view, R.id.view_overlay);
          if (viewOverlay != null) {
            return new OverlayCardBinding((MaterialCardView) view, guideline, image, time, viewOverlay);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
