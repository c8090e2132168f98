/*
 * Shows the avatar action screen and returns the chosen action to the previous screen.
 * onViewCreated binds the views, tags each button's EditAvatarClickListener with an index and
 * starts observing the view model. renderState enables or hides buttons from the view model's
 * state. handleEvent writes a result index into the previous back stack entry's SavedStateHandle
 * and then pops this screen.
 */
package com.melmevio.android.ui.settings.editprofile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseViewModel
import base.UiEvent
import app.binding.ContentBinding
import com.melmevio.android.databinding.FragmentEditAvatarBinding
import com.melmevio.android.R
import app.settings.di.DismissEffect
import app.settings.di.EditAvatarClickListener
import app.settings.di.EditAvatarFragmentBase
import app.settings.di.EditProfileCommand
import app.settings.di.NavigateBackEffect
import app.settings.di.ShowErrorEffect

class EditAvatarFragment : EditAvatarFragmentBase<EditProfileCommand, EditAvatarViewModel>() {

  lateinit var viewBinding: FragmentEditAvatarBinding

  companion object {

    const val INITIAL_INDEX = 0
    const val DEFAULT_FLAGS = 0
    const val STATIC_INIT = 0

  }

  override val layoutId: Int
    get() = R.layout.fragment_edit_avatar

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // renderState reads this lateinit binding, so it must be assigned before any state is
    // rendered, or the read throws.
    viewBinding = FragmentEditAvatarBinding.bind(view)
    // Listener indices are offsets from INITIAL_INDEX: toolbar 0, camera roll 1, remove 2, take
    // photo 3. They do not match the result indices written in handleEvent.
    viewBinding.toolbar.setNavigationOnClickListener(
      EditAvatarClickListener(this, INITIAL_INDEX)
    )
    viewBinding.pickCameraRoll.setOnClickListener(
      EditAvatarClickListener(this, INITIAL_INDEX + 1)
    )
    viewBinding.takePhoto.setOnClickListener(
      EditAvatarClickListener(this, INITIAL_INDEX + 3)
    )
    viewBinding.remove.setOnClickListener(
      EditAvatarClickListener(this, INITIAL_INDEX + 2)
    )
    // The empty observer only keeps the liveData block active, and that block is what loads the
    // avatar URL and sets state.
    super.onViewCreated(view, savedInstanceState)
    (viewModel as EditAvatarViewModel).userAvatarUrlLiveData
      .observe(viewLifecycleOwner) { }
  }

  /**
   * popBackStack runs after every event, including those passed to super. With no previous entry,
   * the safe calls skip the write, but the screen still pops.
   */
  override fun handleEvent(event: UiEvent) {
    // The chosen avatar action is handed back to the edit profile screen as an index.
    when (event) {
      is EditAvatarViewModel.TakePhotoEvent -> {
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Int>(
          EditProfileFragment.selectedItemIndexKey
        )?.value = 0
      }
      is EditAvatarViewModel.PickCameraRollEvent -> {
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Int>(
          EditProfileFragment.selectedItemIndexKey
        )?.value = 1
      }
      is EditAvatarViewModel.RemoveEvent -> {
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Int>(
          EditProfileFragment.selectedItemIndexKey
        )?.value = 2
      }
      else -> super.handleEvent(event)
    }
    findNavController().popBackStack()
  }

  override fun createViewModel(): EditAvatarViewModel = ViewModelProvider(this)[EditAvatarViewModel::class.java]

  override fun renderState(state: EditProfileCommand) {
    when (state) {
      // An avatar exists, so every action is enabled and remove is shown.
      DismissEffect -> {
        viewBinding.pickCameraRoll.isEnabled = true
        viewBinding.takePhoto.isEnabled = true
        viewBinding.remove.isEnabled = true
        viewBinding.remove.visibility = View.VISIBLE
      }
      // This is the value EditAvatarViewModel gives its base class, and it disables all three
      // actions.
      NavigateBackEffect -> {
        viewBinding.pickCameraRoll.isEnabled = false
        viewBinding.takePhoto.isEnabled = false
        viewBinding.remove.isEnabled = false
      }
      // With no avatar URL there is nothing to remove, so remove is disabled and GONE also frees
      // its layout space.
      ShowErrorEffect -> {
        viewBinding.pickCameraRoll.isEnabled = true
        viewBinding.takePhoto.isEnabled = true
        viewBinding.remove.isEnabled = false
        viewBinding.remove.visibility = View.GONE
      }
    }
  }

}
