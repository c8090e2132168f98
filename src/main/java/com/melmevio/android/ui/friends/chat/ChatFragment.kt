/*
 * Shows a chat with one friend: a header with the friend's avatar and name, a paged message list,
 * and a Compose input field. The ViewModel's uiState chooses which of the loader, empty-state
 * group, message list and input are visible. Its pager feeds the list adapter, and the adapter's
 * load states scroll the list to the top after each refresh. Window insets pad the root view above
 * the keyboard, and onPause clears that padding. Navigation events from the ViewModel arrive
 * through handleEvent.
 */
package com.melmevio.android.ui.friends.chat

import android.util.TypedValue
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import base.UiEvent
import app.ui.NavigateBackAction
import app.chat.ChatClickListener
import app.chat.ChatFragmentArgs
import app.chat.ChatFragmentDirections
import app.chat.ChatMessageAdapter
import app.chat.ChatListItem
import app.chat.Content
import app.chat.Empty
import app.chat.HiltChatFragment
import app.chat.PlaceholderItem
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentChatBinding
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import dagger.hilt.android.AndroidEntryPoint
import com.fondesa.recyclerviewdivider.DividerBuilder
import app.formatting.DateTimeFormatters
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import theme.AppTheme
import app.reminder.dpToPx
import java.time.format.DateTimeFormatterBuilder
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import android.graphics.Paint

@AndroidEntryPoint
class ChatFragment : HiltChatFragment<ChatListItem, ChatFragmentViewModel, FragmentChatBinding>() {

    /**
     * Read lazily from the fragment arguments; handleEvent passes its friendListItem on to the
     * friend details screen.
     */
    private val navArgs: ChatFragmentArgs by navArgs()

    /**
     * The base class calls this inflate reference to build viewBinding.
     */
    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatBinding {
        return FragmentChatBinding::inflate
    }

    override fun createViewModel(): ChatFragmentViewModel {
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so the same instance
        // survives configuration changes.
        return ViewModelProvider(this).get(ChatFragmentViewModel::class.java)
    }

    override fun render(viewState: ChatListItem) {
        // The screen is driven by the flows collected in onViewCreated.
    }

    override fun isLightStatusBar() = true

    /**
     * Clears only the bottom padding that onApplyWindowInsets derives from the keyboard height, so
     * no keyboard gap is left while paused; the other three sides keep their values.
     */
    override fun onPause() {
        super.onPause()

        viewBinding.root.setPadding(
            viewBinding.root.paddingLeft,
            viewBinding.root.paddingTop,
            viewBinding.root.paddingRight,
            0,
        )
    }

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        // A new adapter is built for each view; the formatters are created from the current
        // context.
        val chatMessageAdapter = ChatMessageAdapter(
            DateTimeFormatters(context),
            viewModel,
        )

        // Each ChatClickListener gets this fragment and a distinct integer; the buttons are told
        // apart only by that integer.
        viewBinding.buttonBack.setOnClickListener(ChatClickListener(this, 0))

        viewBinding.editChatInput.setContent {
            // remember keeps the typed text and the interaction source across recompositions, but
            // not across view recreation.
            val inputState = remember { mutableStateOf("") }
            val keyboardController = LocalSoftwareKeyboardController.current
            val interactionSource = remember { MutableInteractionSource() }
            // Becomes true while the text field reports focus; it is passed as sendEnabled, so the
            // send state follows input focus.
            val focused = interactionSource.collectIsFocusedAsState()

            AppTheme {
                ChatScreenContent(
                    sendEnabled = focused,
                    messageState = inputState,
                    interactionSource = interactionSource,
                    keyboardController = keyboardController,
                    fragment = this@ChatFragment,
                )
            }
        }

        viewBinding.recyclerView.apply {
            adapter = chatMessageAdapter
            // The divider is a space, so the decoration only adds a 12 dp gap between items.
            val dividerHeight = 12.dpToPx()
            addItemDecoration(
                DividerBuilder(this.context).asSpace().size(dividerHeight, TypedValue.COMPLEX_UNIT_PX)
                    .showFirstDivider().showLastDivider().build(),
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; the three child coroutines
            // run side by side and are cancelled on stop, then started fresh on the next start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.uiState.collect {
                        when (it) {
                            // While loading, only the loader is shown, and the input is hidden
                            // too.
                            PlaceholderItem -> {
                                viewBinding.loader.visibility = View.VISIBLE
                                viewBinding.groupEmpty.visibility = View.GONE
                                viewBinding.editChatInput.visibility = View.GONE
                                viewBinding.recyclerView.visibility = View.GONE
                            }
                            is Content -> {
                                viewBinding.loader.visibility = View.GONE
                                viewBinding.groupEmpty.visibility = View.GONE
                                viewBinding.editChatInput.visibility = View.VISIBLE
                                viewBinding.recyclerView.visibility = View.VISIBLE

                                bindHeader(it.avatar, it.name)
                            }
                            is Empty -> {
                                // Empty shows the intro group with the input, so the first message
                                // can be sent from here.
                                viewBinding.loader.visibility = View.GONE
                                viewBinding.recyclerView.visibility = View.GONE

                                viewBinding.groupEmpty.visibility = View.VISIBLE
                                viewBinding.editChatInput.visibility = View.VISIBLE

                                viewBinding.emptyTextTitle.text = it.name
                                viewBinding.emptyTextTitle.setOnClickListener(
                                    ChatClickListener(this@ChatFragment, 1),
                                )
                                // Month abbreviation, unpadded day, comma and year; Locale.US
                                // gives English month names whatever the device locale. Because of
                                // uuuu, it.date must carry a year field.
                                viewBinding.emptyTextSubtitle.text = getString(
                                    R.string.connected_at,
                                    DateTimeFormatterBuilder()
                                        .appendPattern("MMM d, uuuu")
                                        .toFormatter(Locale.US)
                                        .format(it.date),
                                )

                                bindHeader(it.avatar, it.name)

                                // getContext() is null once the fragment is detached, and then the
                                // large avatar is not loaded.
                                getContext()?.let { context ->
                                    val request = ImageRequest.Builder(context)
                                        .data(it.avatar)
                                        .placeholder(R.drawable.ic_profile_avatar_placeholder)
                                        .error(R.drawable.ic_profile_avatar_placeholder)
                                        .fallback(R.drawable.ic_profile_avatar_placeholder)
                                        .transformations(CircleCropTransformation())
                                        .target(viewBinding.emptyAvatar)
                                        .crossfade(true)
                                        .build()

                                    Coil.imageLoader(context).enqueue(request)
                                }

                                viewBinding.emptyAvatar.setOnClickListener(
                                    ChatClickListener(this@ChatFragment, 2),
                                )
                            }
                        }
                    }
                }

                launch {
                    // collectLatest cancels the earlier submitData call when a new PagingData
                    // arrives, so only the newest one is submitted.
                    viewModel.pager.collectLatest {
                        chatMessageAdapter.submitData(viewLifecycleOwner.lifecycle, it)
                    }
                }

                launch {

                    // Local to this coroutine, so it starts as false each time collection
                    // restarts.
                    val refreshNeeded = AtomicBoolean(false)

                    chatMessageAdapter.loadStateFlow.collectLatest {
                        // A refresh sets the flag. The first later state that is not loading,
                        // whether NotLoading or Error, clears it and scrolls to item 0 once.
                        // Prepend or append changes that come during that state do not scroll
                        // again.
                        if (it.refresh is LoadState.Loading) {
                            refreshNeeded.set(true)
                        } else {
                            if (refreshNeeded.getAndSet(false)) {
                                viewBinding.recyclerView.scrollToPosition(0)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the avatar into the header with the same Coil settings as the empty-state avatar, sets
     * the name text, and gives both views click listeners. Content and Empty both call it.
     */
    private fun bindHeader(avatar: String?, name: String) {
        getContext()?.let { context ->
            val request = ImageRequest.Builder(context)
                .data(avatar)
                .placeholder(R.drawable.ic_profile_avatar_placeholder)
                .error(R.drawable.ic_profile_avatar_placeholder)
                .fallback(R.drawable.ic_profile_avatar_placeholder)
                .transformations(CircleCropTransformation())
                .target(viewBinding.avatar)
                .crossfade(true)
                .build()

            Coil.imageLoader(context).enqueue(request)
        }

        viewBinding.avatar.setOnClickListener(
            ChatClickListener(this@ChatFragment, 3),
        )

        viewBinding.name.text = name
        viewBinding.name.setOnClickListener(
            ChatClickListener(this@ChatFragment, 4),
        )
    }

    override fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.onApplyWindowInsets(insets)

        // The IME bottom inset includes the system bar area below it, so the bar height is
        // subtracted. Example: keyboard inset 900 px and navigation bar 130 px give 770 px of
        // bottom padding. With the keyboard hidden, 0 − 130 is clamped to 0.
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        viewBinding.root.updatePadding(
            bottom = max(
                0,
                (
                    imeInsets.bottom -
                        barInsets.bottom
                    ),
            ),
            top = barInsets.top,
        )

        return true
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            // Opens the friend details for the same friend from the nav arguments, on the Profile
            // page.
            ChatFragmentViewModel.ScreenEvent -> {
                findNavController().navigate(
                    ChatFragmentDirections.toFriendDetailsAction(
                        friendListItem = navArgs.friendListItem,
                        defaultPage = FriendVisibilityIndex.Profile,
                    ),
                )
            }
            NavigateBackAction -> {
                findNavController()
                    .navigateUp()
            }
            else -> super.handleEvent(event)
        }
    }
}
