/*
 * One binding type serves many two-child layouts. Each constructor takes a root plus title and
 * value views of its own types, stores them as Object and fixes variant to a number from 0 to 10.
 * getRoot uses that number to cast the root. Java picks the constructor by the static argument
 * types, so the types at a call site choose the variant. bind and inflate each look up two
 * children by ID, throw with the missing view's name when one is absent, and pass the found views
 * to the matching constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.yalantis.ucrop.R;

public final class VariantRowBinding implements ViewBinding {
  /** Selects which layout this binding was built for, and so the type of the root view. */
  public final int variant;

  public final Object rootView;

  /**
   * Its type depends on variant, ranging from a TextView to a RecyclerView or MaterialToolbar, so
   * cast it only after checking variant.
   */
  public final Object value;

  public final Object title;

  /**
   * Variant 5 takes value as a plain View, so an ImageView argument selects the more specific
   * variant-8 constructor instead.
   */
  public VariantRowBinding(LinearLayout rootView, View value, TextView title) {
    variant = 5;
    this.rootView = rootView;
    this.value = value;
    this.title = title;
  }

  /**
   * Expects the root to be a ConstraintLayout containing a title TextView and a value TextView.
   */
  public static VariantRowBinding bind(View rootView) {
    int id;
    missingId: {
      // The title ID comes from the imported R class and the value ID from the app's own R class;
      // both IDs must be present among the root's descendants.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.melmevio.android.R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // With a ConstraintLayout root and two TextViews, overload resolution picks the variant-6
      // constructor, whose parameters are title then value; a root of another type throws
      // ClassCastException here.
      return new VariantRowBinding((ConstraintLayout) rootView, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VariantRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards makes root the layout's own root rather
    // than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.melmevio.android.R.layout.layout_meal_type_liquid, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Unlike bind, this looks up icon and text instead of title and value.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      // A LinearLayout root with an ImageView and a TextView matches both the variant-5 and the
      // variant-8 constructors; Java picks the more specific ImageView one, so the result has
      // variant 8, with the icon as value and the text as title.
      return new VariantRowBinding((LinearLayout) root, icon, text);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * All arms cast the same way; getRoot calls this for variants 5 and 8 and for any unlisted value
   * such as 10.
   */
  public LinearLayout getLinearLayout() {
    switch (variant) {
      case 5:
        return (LinearLayout) rootView;
      case 8:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public LinearLayout asLinearLayout() {
    return getLinearLayout();
  }

  /**
   * Every arm casts to ConstraintLayout; getRoot uses this for variants 0, 1, 2, 6, 7 and 9.
   */
  public ConstraintLayout getConstraintLayout() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 6:
        return (ConstraintLayout) rootView;
      case 7:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  public View getRoot() {
    // Each case must agree with the root type its constructor accepts: 3 is the NestedScrollView
    // constructor and 4 the MaterialCardView one, while 10, from the
    // LinearLayout-and-MaterialButton constructor, falls to the default LinearLayout cast. For
    // example, a binding from bind has variant 6 and returns through getConstraintLayout.
    switch (variant) {
      case 0:
        return getConstraintLayout();
      case 1:
        return getConstraintLayout();
      case 2:
        return getConstraintLayout();
      case 3:
        return (NestedScrollView) rootView;
      case 4:
        return (MaterialCardView) rootView;
      case 5:
        return getLinearLayout();
      case 6:
        return getConstraintLayout();
      case 7:
        return getConstraintLayout();
      case 8:
        return getLinearLayout();
      case 9:
        return getConstraintLayout();
      default:
        return getLinearLayout();
    }
  }

  /**
   * Variant 2: title is a plain View and value an ImageView.
   */
  public VariantRowBinding(ConstraintLayout rootView, View title, ImageView value) {
    variant = 2;
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  public VariantRowBinding(ConstraintLayout rootView, TextView title, TextView value) {
    variant = 6;
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  public VariantRowBinding(ConstraintLayout rootView, MaterialButton title, MaterialButton value) {
    variant = 7;
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  public VariantRowBinding(LinearLayout rootView, ImageView value, TextView title) {
    variant = 8;
    this.rootView = rootView;
    this.value = value;
    this.title = title;
  }

  public VariantRowBinding(LinearLayout rootView, TextView title, MaterialButton value) {
    variant = 10;
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  public VariantRowBinding(ConstraintLayout rootView, TextView title, AppCompatEditText value) {
    variant = 1;
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  public VariantRowBinding(ConstraintLayout rootView, TextView title, MaterialToolbar value) {
    variant = 0;
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  /**
   * Variant 9 takes value before title, like variant 8 but with a ConstraintLayout root, whereas
   * variants 6 and 7 take title first, so argument positions must follow each signature.
   */
  public VariantRowBinding(ConstraintLayout rootView, AppCompatImageView value, TextView title) {
    variant = 9;
    this.rootView = rootView;
    this.value = value;
    this.title = title;
  }

  public VariantRowBinding(NestedScrollView rootView, MaterialButton title, RecyclerView value) {
    variant = 3;
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  /**
   * Variant 4: title holds an ImageButton, not a text view.
   */
  public VariantRowBinding(MaterialCardView rootView, ImageButton title, ImageView value) {
    variant = 4;
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }
}
