/*
 * Shows the person behind a friend access code and lets the user add them. The fragment's view
 * model holds the code, taken from the navigation arguments or looked up from an invite code, and
 * createViewModel pushes a loaded state once a code is known. render maps each state onto the
 * view: Loading shows the loader, Ready hides it and disables the add button, and AccessCodeLoaded
 * fills in the name, avatar and type-specific texts. Events from the view model drive navigation:
 * FriendAdded hands the code to the main screen and returns there. render uses the loader, so it
 * relies on onViewCreated having created it first.
 */
package com.melmevio.android.ui.friends.add

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseViewModel
import base.UiEvent
import coil.load
import coil.transform.CircleCropTransformation
import com.melmevio.android.R
import com.melmevio.android.ui.main.MainFragment
import com.melmevio.shared.firebase.data.UserType
import app.di2.EntryUtils.showErrorSnackbar
import com.melmevio.android.databinding.FragmentConnectWithFriendBinding
import app.friends.ui.AccessCodeLoaded
import app.friends.ui.ConnectViewState
import app.friends.ui.ConnectWithFriendClickListener
import app.friends.ui.Loading
import app.friends.ui.Ready
import app.friends.ui.ConnectWithFriendFragmentArgs
import app.ui.CloseAction
import app.ui.TypefaceSpan as CustomTypefaceSpan
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.ui.StringEvent

class ConnectWithFriendFragment :
  app.friends.ui.ConnectWithFriendHiltFragment<ConnectViewState, ConnectWithFriendViewModel, FragmentConnectWithFriendBinding>() {

  override fun handleEvent(event: UiEvent) {
    when(event) {
      is ConnectWithFriendViewModel.FriendAdded -> {
        // The code is written into the main entry's saved state before popping, so the main
        // fragment can read it when it is shown again. getBackStackEntry throws when the
        // destination is absent, which is why it is wrapped in runCatching. Popping with inclusive
        // false leaves the main fragment on top.
        findNavController()
          .apply {
            // The main fragment may be missing from the back stack
            runCatching { getBackStackEntry(R.id.mainFragment) }
              .getOrNull()
              ?.savedStateHandle
              ?.set(MainFragment.newFriendAddedKey, event.accessCode)
          }
          .popBackStack(R.id.mainFragment, false)
      }
      is StringEvent -> {
        showErrorSnackbar(binding.root, event.text)
      }
      is CloseAction -> {
        // A CloseAction is reported to the user as a network error.
        showErrorSnackbar(binding.root, getString(R.string.error_network))
      }
      // NavigateBackAction is matched by equality rather than by type.
      NavigateBackAction -> findNavController().navigateUp()
      else -> super.handleEvent(event)
    }
  }

  @Suppress("unused")
  private val navArgs: ConnectWithFriendFragmentArgs by navArgs()

  private lateinit var loader: LoaderOverlay

  override fun createViewModel(): ConnectWithFriendViewModel {
    return ViewModelProvider(this)[ConnectWithFriendViewModel::class.java].also { viewModel ->
      // A code the init block already resolved, before this screen was created again, is kept.
      if (viewModel.accessCode == null)
      // The unbraced if covers only this assignment. The next statement runs either way, so any
      // non-null code, from the arguments or from an earlier invite lookup, sets the loaded state.
      viewModel.accessCode = viewModel.args.accessCode
      viewModel.accessCode?.let {
        viewModel.setState(AccessCodeLoaded(it))
      }
    }
  }

  override fun render(viewState: ConnectViewState) {
    // AccessCodeLoaded carries data and is matched by type, while Ready and Loading are compared
    // by equality. Any other state leaves the view unchanged.
    if (viewState is AccessCodeLoaded) {
      loader.hide()
      binding.buttonAddFriend.isEnabled = true
      // Coach and Org share the coach texts, so only User gets the friend wording.
      when (viewState.accessCode.type) {
        UserType.User -> {
          binding.buttonAddFriend.setText(R.string.add_as_friend)
          binding.description.setText(R.string.add_as_friend_user_type_description)
        }

        UserType.Coach, UserType.Org -> {
          binding.buttonAddFriend.setText(R.string.add_as_coach)
          binding.description.setText(R.string.add_as_friend_coach_type_description)
        }
      }

      // When avatarUrl is null, let yields null and the elvis branch shows the placeholder
      // instead.
      viewState.accessCode.avatarUrl?.let { url ->
        binding.avatar.load(url) {
          crossfade(true)
          placeholder(R.drawable.ic_profile_avatar_placeholder)
          transformations(CircleCropTransformation())
        }
      } ?: binding.avatar.setImageResource(R.drawable.ic_profile_avatar_placeholder)

      binding.name.text = viewState.accessCode.name
      return
    }

    if (viewState == Ready) {
      loader.hide()
      // Ready means no code is known yet, so adding stays disabled until AccessCodeLoaded arrives.
      binding.buttonAddFriend.isEnabled = false
      return
    }

    if (viewState == Loading) {
      loader.show()
      return
    }
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConnectWithFriendBinding
    get() = FragmentConnectWithFriendBinding::inflate

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // loader is lateinit and must be set here before any render call.
    loader = LoaderOverlay(binding.loaderContainer, activity)

    requireContext().apply {
      val text = SpannableString(binding.bottomDescription.text)
      // Creating with NORMAL keeps the weight of the bold font file.
      val inter = Typeface.create(ResourcesCompat.getFont(this, R.font.roboto_bold), Typeface.NORMAL)
      val pendingPart = getString(R.string.pending_part)
      // The bottom text must contain the pending_part string, and only its first occurrence is
      // styled. For example, a start of 10 and a length of 7 styles characters 10 to 16.
      val pendingWordStart = text.indexOf(pendingPart)
      // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range unstyled.
      text.setSpan(CustomTypefaceSpan(inter), pendingWordStart, pendingWordStart + pendingPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      text.setSpan(
        ForegroundColorSpan(getColor(R.color.text_dark_2)),
        pendingWordStart,
        pendingWordStart + pendingPart.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
      )
      binding.bottomDescription.text = text
    }

    binding.buttonBack.setOnClickListener(ConnectWithFriendClickListener(this, 0))
    binding.buttonCancel.setOnClickListener(ConnectWithFriendClickListener(this, 1))
    binding.buttonAddFriend.setOnClickListener(ConnectWithFriendClickListener(this, 2))
  }

  override fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean {
    super.onApplyWindowInsets(insets)

    // The top system bar inset becomes the back button's top margin, which moves it below the
    // status bar while the other margins are kept.
    val topInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
    (binding.buttonBack.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
      setMargins(
        leftMargin,
        topInsets,
        rightMargin,
        bottomMargin,
      )
    }
    return false
  }

  override fun isLightStatusBar(): Boolean {
    return false
  }

    companion object { const val STABILITY = 0 }
}
