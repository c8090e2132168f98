/*
 * Wraps the timeline loader header layout, a FrameLayout root holding one required LinearLayout
 * group; inflate parses it, and bind finds that group and throws if it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_timeline_loader_header.
 */
public final class LayoutTimelineLoaderHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only this child is exposed; bind checks no other view.
   */
  @NonNull
  public final LinearLayout loaderGroup;

  private LayoutTimelineLoaderHeaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loaderGroup) {
    this.rootView = rootView;
    this.loaderGroup = loaderGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineLoaderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineLoaderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the FrameLayout root that bind expects;
    // attaching, when asked, is done by the next lines.
    View root = inflater.inflate(R.layout.layout_timeline_loader_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineLoaderHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the id reported on failure is always loader_group.
    missingId: {
      id = R.id.loader_group;
      LinearLayout loaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (loaderGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutTimelineLoaderHeaderBinding((FrameLayout) rootView, loaderGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
