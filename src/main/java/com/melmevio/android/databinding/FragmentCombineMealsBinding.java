/*
 * Holds the views of fragment_combine_meals: a ConstraintLayout root, a save button, two
 * NumberPickers and a toolbar. Unlike the other bindings it has no inflate or bind of its own;
 * whoever builds the views passes them to the public constructor.
 */
package com.melmevio.android.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_combine_meals; CombineMealsBindingInflater looks them up.
 */
public final class FragmentCombineMealsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton buttonSave;

  public final NumberPicker hoursPicker;

  public final NumberPicker minutesPicker;

  public final MaterialToolbar toolbar;

  /**
   * Arguments are stored as given with no null checks, so nothing here guarantees the fields are
   * non-null.
   */
  public FragmentCombineMealsBinding(ConstraintLayout root, MaterialButton buttonSave,
      TextView description, TextView hoursLabel, NumberPicker hoursPicker, TextView minutesLabel,
      NumberPicker minutesPicker, MaterialToolbar toolbar) {
    this.root = root;
    this.buttonSave = buttonSave;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
