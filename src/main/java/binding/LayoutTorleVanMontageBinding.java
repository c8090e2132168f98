/*
 * Binds the montage layout, which FragmentDayRecapBinding reaches through an include and which can
 * also be inflated alone. bind finds four TextViews and a sticker image, then eight included image
 * layouts, each wrapped in its own LayoutTorleVanMontageImageBinding, and throws on the first id
 * it cannot find. Lookups run only within the view passed to bind, so when it is bound through the
 * recap they see only the montage's subtree.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_torle_van_montage.
 */
public final class LayoutTorleVanMontageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.title is looked up only under the montage root, so a title elsewhere in an enclosing
   * layout is not picked up.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView montageFastingValue;

  @NonNull
  public final TextView montageOnPathValue;

  @NonNull
  public final TextView montageFrequencyValue;

  @NonNull
  public final ImageView sticker;

  /**
   * Each image field is a nested binding of an included layout rather than a view; image1 to
   * image8 map to the ids image_1 to image_8 in order.
   */
  @NonNull
  public final LayoutTorleVanMontageImageBinding image1;

  @NonNull
  public final LayoutTorleVanMontageImageBinding image2;

  @NonNull
  public final LayoutTorleVanMontageImageBinding image3;

  @NonNull
  public final LayoutTorleVanMontageImageBinding image4;

  @NonNull
  public final LayoutTorleVanMontageImageBinding image5;

  @NonNull
  public final LayoutTorleVanMontageImageBinding image6;

  @NonNull
  public final LayoutTorleVanMontageImageBinding image7;

  @NonNull
  public final LayoutTorleVanMontageImageBinding image8;

  /**
   * Private and built only by bind, with the root, five views and eight image bindings: 14
   * arguments in field order.
   */
  private LayoutTorleVanMontageBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView montageFastingValue, @NonNull TextView montageOnPathValue, @NonNull TextView montageFrequencyValue, @NonNull ImageView sticker, @NonNull LayoutTorleVanMontageImageBinding image1, @NonNull LayoutTorleVanMontageImageBinding image2, @NonNull LayoutTorleVanMontageImageBinding image3, @NonNull LayoutTorleVanMontageImageBinding image4, @NonNull LayoutTorleVanMontageImageBinding image5, @NonNull LayoutTorleVanMontageImageBinding image6, @NonNull LayoutTorleVanMontageImageBinding image7, @NonNull LayoutTorleVanMontageImageBinding image8) {
    this.rootView = rootView;
    this.title = title;
    this.montageFastingValue = montageFastingValue;
    this.montageOnPathValue = montageOnPathValue;
    this.montageFrequencyValue = montageFrequencyValue;
    this.sticker = sticker;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received; in the recap this is the included montage view, not the
    // recap's root.
    return rootView;
  }

  @NonNull
  public static LayoutTorleVanMontageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorleVanMontageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's LinearLayout root, not parent; the
    // parent, when given, only supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.layout_torle_van_montage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorleVanMontageBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id at the missing view's id, which the code after this
    // block turns into its resource name.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.montage_fasting_value;
      TextView montageFastingValue = ViewBindings.findChildViewById(rootView, id);
      if (montageFastingValue == null) {
        break missingId;
      }

      id = R.id.montage_on_path_value;
      TextView montageOnPathValue = ViewBindings.findChildViewById(rootView, id);
      if (montageOnPathValue == null) {
        break missingId;
      }

      id = R.id.montage_frequency_value;
      TextView montageFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (montageFrequencyValue == null) {
        break missingId;
      }

      id = R.id.sticker;
      // The one ImageView among the first five lookups; a view with this id but of another class
      // fails at this assignment with ClassCastException.
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      // Finds the include's own view by id; a missing include breaks out here and is reported as
      // image_1.
      id = R.id.image_1;
      View image1View = ViewBindings.findChildViewById(rootView, id);
      if (image1View == null) {
        break missingId;
      }
      // The image binding is made only after the include was found, so a null view never reaches
      // LayoutTorleVanMontageImageBinding.bind.
      LayoutTorleVanMontageImageBinding image1 = LayoutTorleVanMontageImageBinding.bind(image1View);

      // Images 2 to 8 repeat this pattern; the order here decides which one is reported when
      // several are missing, so absent image_3 and image_6 report only image_3.
      id = R.id.image_2;
      View image2View = ViewBindings.findChildViewById(rootView, id);
      if (image2View == null) {
        break missingId;
      }
      LayoutTorleVanMontageImageBinding image2 = LayoutTorleVanMontageImageBinding.bind(image2View);

      id = R.id.image_3;
      View image3View = ViewBindings.findChildViewById(rootView, id);
      if (image3View == null) {
        break missingId;
      }
      LayoutTorleVanMontageImageBinding image3 = LayoutTorleVanMontageImageBinding.bind(image3View);

      id = R.id.image_4;
      View image4View = ViewBindings.findChildViewById(rootView, id);
      if (image4View == null) {
        break missingId;
      }
      LayoutTorleVanMontageImageBinding image4 = LayoutTorleVanMontageImageBinding.bind(image4View);

      id = R.id.image_5;
      View image5View = ViewBindings.findChildViewById(rootView, id);
      if (image5View == null) {
        break missingId;
      }
      LayoutTorleVanMontageImageBinding image5 = LayoutTorleVanMontageImageBinding.bind(image5View);

      id = R.id.image_6;
      View image6View = ViewBindings.findChildViewById(rootView, id);
      if (image6View == null) {
        break missingId;
      }
      LayoutTorleVanMontageImageBinding image6 = LayoutTorleVanMontageImageBinding.bind(image6View);

      id = R.id.image_7;
      View image7View = ViewBindings.findChildViewById(rootView, id);
      if (image7View == null) {
        break missingId;
      }
      LayoutTorleVanMontageImageBinding image7 = LayoutTorleVanMontageImageBinding.bind(image7View);

      id = R.id.image_8;
      View image8View = ViewBindings.findChildViewById(rootView, id);
      if (image8View == null) {
        break missingId;
      }
      LayoutTorleVanMontageImageBinding image8 = LayoutTorleVanMontageImageBinding.bind(image8View);

      // Throws ClassCastException if the root is not a LinearLayout; reached only after all 13
      // child lookups succeeded.
      return new LayoutTorleVanMontageBinding((LinearLayout) rootView, title, montageFastingValue, montageOnPathValue, montageFrequencyValue, sticker, image1, image2, image3, image4, image5, image6, image7, image8);
    }
    // Reached only through a break; the message carries the full resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
