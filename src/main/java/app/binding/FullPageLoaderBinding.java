/*
 * One binding class is shared by three layouts, which are told apart by type. Type 1 is the
 * full-page loader built by bind and inflate, while types 0 and 2 come from the other two
 * constructors and fill the same Object fields with unrelated views. The field names describe only
 * type 1, so a reader must check type before casting any of them. bind is the only path that looks
 * views up; the other constructors just store what they receive.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melmevio.android.R;
import com.melmevio.android.android.ui.common.FixedKeyboardEditText;

public final class FullPageLoaderBinding implements ViewBinding {
  // Which of the layouts sharing this class the binding was created for.
  public final int type;

  public final ConstraintLayout rootView;

  public final Object guidelineLoader1;

  public final Object guidelineLoader2;

  public final Object layout;

  public final Object loaderBackground;

  public final Object progressCircular;

  public FullPageLoaderBinding(ConstraintLayout rootView, Guideline guidelineLoader1,
      Guideline guidelineLoader2, ConstraintLayout layout, View loaderBackground,
      CircularProgressIndicator progressCircular) {
    this.type = 1;
    this.rootView = rootView;
    this.guidelineLoader1 = guidelineLoader1;
    this.guidelineLoader2 = guidelineLoader2;
    this.layout = layout;
    this.loaderBackground = loaderBackground;
    this.progressCircular = progressCircular;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * In every variant this returns the root, typed as ConstraintLayout, rather than the layout
   * field.
   */
  public ConstraintLayout getLayout() {
    return rootView;
  }

  /**
   * Looks up each required child in a fixed order and writes its id into id just before each
   * lookup. When one is null, the exception names that first missing view. For example, a missing
   * loader_background leaves id set to that id, and the progress indicator is never searched for.
   */
  public static FullPageLoaderBinding bind(View view) {
    int id = R.id.guideline_loader_1;
    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_loader_1);
    if (guideline != null) {
      id = R.id.guideline_loader_2;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_loader_2);
      if (guideline1 != null) {
        // The cast happens only after both guidelines are found, so a root that is not a
        // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
        ConstraintLayout layout = (ConstraintLayout) view;
        id = R.id.loader_background;
        View loaderBackground = ViewBindings.findChildViewById(view, R.id.loader_background);
        if (loaderBackground != null) {
          id = com.yalantis.ucrop.R.id.progress_circular;
          CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view,
              com.yalantis.ucrop.R.id.progress_circular);
          if (indicator != null) {
            // The root is passed twice, as rootView and as layout, so both fields point at the
            // same view in this variant.
            return new FullPageLoaderBinding(layout, guideline, guideline1, layout, loaderBackground, indicator);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FullPageLoaderBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent means the root gets no LayoutParams from a container, so whoever
    // adds the view must supply them.
    return bind(inflater.inflate(R.layout.layout_full_page_loader, null, false));
  }

  public FullPageLoaderBinding(ConstraintLayout rootView, ImageView image, Group group,
      NestedLayoutBinding nestedLayout, ImageView image1, ImageView image2) {
    this.type = 2;
    this.rootView = rootView;
    this.guidelineLoader1 = image;
    this.guidelineLoader2 = group;
    this.layout = nestedLayout;
    this.loaderBackground = image1;
    this.progressCircular = image2;
  }

  public FullPageLoaderBinding(ConstraintLayout rootView, AppCompatImageButton imageButton,
      MaterialButton button, FixedKeyboardEditText editText, TextView text,
      MaterialToolbar toolbar) {
    this.type = 0;
    this.rootView = rootView;
    this.guidelineLoader1 = imageButton;
    this.guidelineLoader2 = button;
    this.layout = editText;
    this.loaderBackground = text;
    this.progressCircular = toolbar;
  }
}
