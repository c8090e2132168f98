/*
 * Gives typed access to the ten child views of the fragment_chat layout under a ConstraintLayout
 * root: an ImageButton, ImageViews, TextViews, a RecyclerView, a ConstraintLayout Group, a
 * ComposeView and a ProgressBar. Callers get an instance from inflate, which creates the tree and
 * passes it to bind, or from bind directly on an existing tree. bind checks each id in a fixed
 * order and throws on the first absent one, so no field of a returned instance is null.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binding for fragment_chat.xml.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView emptyAvatar;

  @NonNull
  public final TextView emptyTextTitle;

  @NonNull
  public final TextView emptyTextSubtitle;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references,
   * rather than a container with children of its own.
   */
  @NonNull
  public final Group groupEmpty;

  /**
   * A ComposeView is a classic View that hosts Jetpack Compose content, so what it shows is
   * supplied by calling setContent on it rather than through child views.
   */
  @NonNull
  public final ComposeView editChatInput;

  @NonNull
  public final ProgressBar loader;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonBack, @NonNull ImageView avatar, @NonNull TextView name, @NonNull RecyclerView recyclerView, @NonNull ImageView emptyAvatar, @NonNull TextView emptyTextTitle, @NonNull TextView emptyTextSubtitle, @NonNull Group groupEmpty, @NonNull ComposeView editChatInput, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.avatar = avatar;
    this.name = name;
    this.recyclerView = recyclerView;
    this.emptyAvatar = emptyAvatar;
    this.emptyTextTitle = emptyTextTitle;
    this.emptyTextSubtitle = emptyTextSubtitle;
    this.groupEmpty = groupEmpty;
    this.editChatInput = editChatInput;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent; bind
    // needs that root, which is why attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    // The labeled block is a single exit for every failed lookup; with ten lookups the first
    // absent view in this order decides the message, so a layout lacking both name and loader
    // reports name.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_avatar;
      ImageView emptyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (emptyAvatar == null) {
        break missingId;
      }

      id = R.id.empty_text_title;
      TextView emptyTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextTitle == null) {
        break missingId;
      }

      id = R.id.empty_text_subtitle;
      TextView emptyTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextSubtitle == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.edit_chat_input;
      ComposeView editChatInput = ViewBindings.findChildViewById(rootView, id);
      if (editChatInput == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Reaching here means all ten children were found; the root is cast unchecked to
      // ConstraintLayout.
      return new FragmentChatBinding((ConstraintLayout) rootView, buttonBack, avatar, name, recyclerView, emptyAvatar, emptyTextTitle, emptyTextSubtitle, groupEmpty, editChatInput, loader);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // names the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
