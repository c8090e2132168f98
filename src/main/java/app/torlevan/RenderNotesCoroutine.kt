/*
 * Builds one note card for each NoteEntry of a loaded recap and adds the cards to the fragment's
 * notes container. run inflates and fills every card on the calling thread, then adds them all in
 * a single coroutine on the main dispatcher. Edits typed into a card go to the view model's
 * updateNote, keyed by that note's document path.
 */
package app.torlevan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import androidx.core.view.ViewCompat
import androidx.core.widget.doOnTextChanged
import coil.load
import com.melmevio.android.R
import com.melmevio.android.databinding.LayoutTorleVanNoteItemBinding
import com.melmevio.android.ui.torlevan.TorleVanFragment
import com.melmevio.android.ui.torlevan.TorleVanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RenderNotesCoroutine(
    private val scope: CoroutineScope,
    private val state: TorleVanState,
    private val fragment: TorleVanFragment,
) {

    /**
     * The cast throws ClassCastException unless state is DataLoaded, and requireContext throws if
     * the fragment is detached. Inflating with attachToParent false gives each card the
     * container's layout params without adding it, because the cards are added later.
     */
    fun run() {
        (state as DataLoaded).noteEntries.map { note ->
            LayoutTorleVanNoteItemBinding.inflate(
                LayoutInflater.from(fragment.requireContext()),
                fragment.binding.dailyNotesContainer,
                false,
            ).apply {
                title.text = note.title
                // If the fragment has no context, the title keeps the colour set in its layout.
                fragment.context?.getColor(note.titleColor)?.let {
                    title.setTextColor(it)
                }
                if (!note.description.isBlank()) {
                    subtitle.text = note.description
                } else {
                    subtitle.visibility = View.GONE
                }
                if (!note.imageUrl.isBlank()) {
                    image.load(note.imageUrl) {
                        crossfade(true)
                        placeholder(R.drawable.ic_food_entry_placeholder)
                    }
                } else {
                    image.visibility = View.GONE
                }
                val editText = subtitle
                val editButton = ViewCompat.requireViewById<ImageButton>(root, R.id.edit_button)
                // This is registered after subtitle.text is set, so filling the card does not call
                // updateNote, while every later change does, one call per edit.
                editText.doOnTextChanged { newText, _, _, _ ->
                    (fragment.viewModel as TorleVanViewModel).updateNote(note.documentPath, newText.toString())
                }
                // A blank description hid the subtitle above. Tapping edit shows it again, focuses
                // it and asks for the soft keyboard, which is skipped when there is no context or
                // input service.
                editButton.setOnClickListener {
                    editText.visibility = View.VISIBLE
                    editText.requestFocus()
                    val context = fragment.context
                    val inputMethodManager =
                        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.showSoftInput(
                        editText,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                }
            }.root
        }.also {
            // Views are added in list order, so the cards appear in the same order as noteEntries.
            scope.launch(Dispatchers.Main) {
                it.forEach { noteView ->
                    fragment.binding.dailyNotesContainer.addView(noteView)
                }
            }
        }
    }
}
