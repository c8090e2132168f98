/*
 * Wraps the views of the fragment_experiment_end_final_thoughts layout in typed fields: a toolbar,
 * the notes field, the save button and the nested loader binding. inflate builds the tree and then
 * calls bind. bind looks up each view by id and constructs the object only once all four are
 * found; otherwise it throws. The root is exposed both as a public field and through getRoot.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melmevio.android.R;

/**
 * Views of the end experiment (final thoughts) screen.
 */
public final class FragmentExperimentEndFinalThoughtsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialToolbar toolbar;

  public final TextInputEditText notesEditText;

  public final MaterialButton buttonSave;

  public final FullPageLoaderBinding loaderContainer;

  private FragmentExperimentEndFinalThoughtsBinding(ConstraintLayout root, MaterialToolbar toolbar, TextInputEditText notesEditText, MaterialButton buttonSave, FullPageLoaderBinding loaderContainer) {
    this.root = root;
    this.toolbar = toolbar;
    this.notesEditText = notesEditText;
    this.buttonSave = buttonSave;
    this.loaderContainer = loaderContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentExperimentEndFinalThoughtsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout params from the
    // parent without adding the view. The view is added below only when requested, so
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_experiment_end_final_thoughts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExperimentEndFinalThoughtsBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing id.
    // For example, a tree with a toolbar but no notes_edit_text leaves id at R.id.notes_edit_text,
    // and the message names it.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.notes_edit_text;
      TextInputEditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.loader_container;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentExperimentEndFinalThoughtsBinding((ConstraintLayout) rootView, toolbar, notesEditText, buttonSave, loaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
