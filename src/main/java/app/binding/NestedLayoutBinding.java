/*
 * Wraps any view without looking anything up, so construction never fails, and the caller decides
 * which view it stands for.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of a layout that another layout includes, as {@link FullPageLoaderBinding}'s type 2
 * holds it: only its root.
 */
public final class NestedLayoutBinding implements ViewBinding {
  public final View rootView;

  public NestedLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
