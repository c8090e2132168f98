/*
 * Shows one text row per answer of the current question, followed by one add row. Replacing qa
 * rebinds the whole list. Tapping an answer row sends a navigation event carrying the question id,
 * answer id and answer text.
 */
package app.obriren

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.QA
import com.melmevio.android.R
import com.melmevio.android.ui.obriren.AddObriRenViewModel
import comingsoon.ClickHandler

/**
 * Answers of the question being edited, then the add-answer row. A tap on an answer opens it in
 * the answer editor; the add row goes through the shared click handler.
 */
class AddQaAdapter(@JvmField val viewModel: AddObriRenViewModel) :
    RecyclerView.Adapter<AddQaAdapter.RowHolder>() {

    var qa: QA? = null
        set(value) {
            field = value
            // Every row is redrawn on each assignment, because rows are not diffed.
            notifyDataSetChanged()
        }

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_obri_ren_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        /**
         * With no question, getItemCount is zero, so this return is only a guard.
         */
        val qa = qa ?: return
        /**
         * Positions 0 to size-1 are answers and position size is the add row. For example, with
         * two answers, positions 0 and 1 are answers and 2 is the add row.
         */
        if (position < qa.elements.size) {
            val element = qa.elements[position]
            holder.text.text = element.name
            holder.text.setOnClickListener {
                // The ids and text are captured at bind time, so a recycled row sends the answer
                // it currently shows.
                viewModel.sendEvent(AddObriRenViewModel.NavigateToEditAnswer(qa.id, element.id, element.name))
            }
        } else {
            holder.text.setText(R.string.add_answer)
            holder.text.setOnClickListener(ClickHandler(this))
        }
    }

    override fun getItemCount(): Int = qa?.let { it.elements.size + 1 } ?: 0
}
