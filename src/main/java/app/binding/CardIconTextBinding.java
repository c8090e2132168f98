/*
 * Binds a card whose root is a MaterialCardView holding an icon and one text view, finding both by
 * ID and throwing with the missing view's resource name when either is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.yalantis.ucrop.R;

public final class CardIconTextBinding implements ViewBinding {

  public final MaterialCardView rootView;

  public final ImageView iconView;

  public final MaterialTextView titleText;

  /**
   * The icon and text1 arguments become iconView and titleText respectively.
   */
  public CardIconTextBinding(MaterialCardView rootView, ImageView icon,
      MaterialTextView text1) {
    this.rootView = rootView;
    this.iconView = icon;
    this.titleText = text1;
  }

  public static CardIconTextBinding bind(View rootView) {
    int id;
    missingId: {
      // The icon ID comes from the imported R class, while text1 is the platform's
      // android.R.id.text1, so the layout must give its text view that framework ID.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.text1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast assumes the passed root is itself the MaterialCardView; any other root type
      // throws ClassCastException here, after both children were already found.
      return new CardIconTextBinding((MaterialCardView) rootView, icon, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
