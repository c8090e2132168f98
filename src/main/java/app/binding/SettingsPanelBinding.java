/*
 * One binding class is shared by three layouts. Type 0 is a settings screen with a logout button,
 * user name and points, two switches and a toolbar; type 1 is a LinearLayout form with a text
 * input; type 2 is a MaterialCardView with guidelines. Each constructor places its views into the
 * same fields, so the names fit type 0 only and the other types reuse them for unrelated views.
 * getRoot casts the root according to type.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsPanelBinding implements ViewBinding {
  // Which of the layouts sharing this class the binding was created for; decides the root's type.
  public final int type;

  public final Object rootView;

  public final Object lifelogMetrics;

  public final Object lifelogNotify;

  public final Object toolbar;

  public final Object logout;

  /**
   * username and userpoints are TextView in every variant, so they can be read without checking
   * type; the Object fields need a cast that matches the type.
   */
  public final TextView username;

  public final TextView userpoints;

  public final Object view;

  public final Object divider;

  public SettingsPanelBinding(ConstraintLayout rootView, Button logout, TextView username,
      TextView userpoints, View view, View divider, SwitchCompat lifelogMetrics,
      SwitchCompat lifelogNotify, MaterialToolbar toolbar) {
    this.type = 0;
    this.rootView = rootView;
    this.logout = logout;
    this.username = username;
    this.userpoints = userpoints;
    this.view = view;
    this.divider = divider;
    this.lifelogMetrics = lifelogMetrics;
    this.lifelogNotify = lifelogNotify;
    this.toolbar = toolbar;
  }

  public SettingsPanelBinding(LinearLayout layout, TextView text, ImageView image,
      MaterialButton button, TextView text1, TextView text2, TextInputEditText editText,
      TextInputLayout inputLayout, TextView text3) {
    // In this variant, logout holds an ImageView, view holds a MaterialButton, lifelogMetrics
    // holds the TextInputEditText and lifelogNotify holds the TextInputLayout.
    this.type = 1;
    this.rootView = layout;
    this.username = text;
    this.logout = image;
    this.view = button;
    this.userpoints = text1;
    this.divider = text2;
    this.lifelogMetrics = editText;
    this.lifelogNotify = inputLayout;
    this.toolbar = text3;
  }

  public SettingsPanelBinding(MaterialCardView card, Guideline guideline, Guideline guideline1,
      View view1, View view2, TextView text, View view3, View view4, TextView text1) {
    this.type = 2;
    this.rootView = card;
    this.logout = guideline;
    this.lifelogMetrics = guideline1;
    this.view = view1;
    this.divider = view2;
    this.username = text;
    this.lifelogNotify = view3;
    this.toolbar = view4;
    this.userpoints = text1;
  }

  @Override
  public View getRoot() {
    switch (type) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      default:
        // Type 2, the only value not matched above, falls to default and returns the card root.
        return (MaterialCardView) rootView;
    }
  }
}
