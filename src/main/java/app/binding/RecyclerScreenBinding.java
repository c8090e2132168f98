/*
 * Holds the toolbar and RecyclerView of a list screen whose root is a LinearLayout; the
 * constructor stores them and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerScreenBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView itemList;

  public final MaterialToolbar toolbar;

  public RecyclerScreenBinding(LinearLayout rootView, RecyclerView itemList,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
