/*
 * Holds the views of a settings screen: a cancel button, an id input, a preset label, a list, a
 * scroll switch and a toolbar. All of them are built elsewhere and handed in, and getRoot returns
 * the root ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton cancelButton;

  /**
   * Holds a Button, as the constructor's parameter type fixes, whatever the name suggests.
   */
  public final Button contentGroup;

  public final EditText selectedIdText;

  /**
   * A constraint Group changes properties such as visibility of the views it references; it is not
   * their parent.
   */
  public final Group actionGroup;

  public final TextView settingPresetsText;

  /**
   * A RecyclerView, which needs an adapter and a layout manager before it shows items.
   */
  public final RecyclerView enabledGroup;

  public final SwitchMaterial settingsScrollSwitch;

  public final MaterialToolbar deviationSettingsToolbar;

  /**
   * Seven of the sixteen arguments are not stored: deviationSettingsLayout, deviationSettingsTv,
   * guideline, settingPresetsIcon, settingsDivider and both scroll texts.
   */
  public SettingsScreenBinding(ConstraintLayout rootView, MaterialButton cancelButton,
      Button contentGroup, LinearLayout deviationSettingsLayout, View deviationSettingsTv,
      EditText selectedIdText, Group actionGroup, Guideline guideline,
      ImageView settingPresetsIcon, TextView settingPresetsText, RecyclerView enabledGroup,
      View settingsDivider, SwitchMaterial settingsScrollSwitch,
      TextView settingsScrollSubtitleText, TextView settingsScrollTitleText,
      MaterialToolbar deviationSettingsToolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentGroup = contentGroup;
    this.selectedIdText = selectedIdText;
    this.actionGroup = actionGroup;
    this.settingPresetsText = settingPresetsText;
    this.enabledGroup = enabledGroup;
    this.settingsScrollSwitch = settingsScrollSwitch;
    this.deviationSettingsToolbar = deviationSettingsToolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
