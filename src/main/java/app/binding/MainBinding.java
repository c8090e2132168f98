/*
 * Binds fragment_main's title bar views and bottom navigation. Unlike the other bindings, there is
 * no bind method: inflate does the lookups itself on the view it has just created, so this binding
 * cannot be built over an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melmevio.android.R;

/**
 * Binding of fragment_main: the title bar (experiment title, user name, settings and menu buttons)
 * and the tabs' bottom navigation.
 */
public final class MainBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView titleText;

  public final TextView nameText;

  public final ImageButton settingsButton;

  public final ImageButton menuButton;

  public final BottomNavigationView bottomNavigation;

  /**
   * Private, so inflate is the only way to create one, and every field it passes has been checked
   * non-null.
   */
  private MainBinding(LinearLayout root, TextView titleText, TextView nameText,
      ImageButton settingsButton, ImageButton menuButton, BottomNavigationView bottomNavigation) {
    this.root = root;
    this.titleText = titleText;
    this.nameText = nameText;
    this.settingsButton = settingsButton;
    this.menuButton = menuButton;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so root is the layout's own view rather than
    // parent; the lookups and the cast below depend on that.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each missing view breaks out of this block with id naming it; a layout missing both buttons
    // reports R.id.settings_button, the first one checked.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.settings_button;
      ImageButton settingsButton = ViewBindings.findChildViewById(root, id);
      if (settingsButton == null) {
        break missingId;
      }
      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(root, id);
      if (menuButton == null) {
        break missingId;
      }
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(root, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new MainBinding((LinearLayout) root, titleText, nameText, settingsButton, menuButton,
          bottomNavigation);
    }
    // The message is built from the resource name of the failed id, not from the number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
