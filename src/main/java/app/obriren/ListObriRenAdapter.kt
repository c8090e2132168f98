/*
 * Binds every row into the same text layout and picks the text and tap behaviour by the row's
 * kind. Assigning items rebinds the whole list.
 */
package app.obriren

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmevio.android.R
import com.melmevio.android.ui.obriren.ListObriRenViewModel

/**
 * Rows of the custom questions list: the header, one row per question and the add row. A tap on a
 * question or on the add row goes to the view model.
 */
class ListObriRenAdapter(private val viewModel: ListObriRenViewModel) :
    RecyclerView.Adapter<ListObriRenAdapter.RowHolder>() {

    var items: List<BaseViewHolder> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_obri_ren_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        when (val item = items[position]) {
            is HeaderItem -> {
                holder.text.setText(R.string.q_amp_as)
                // Holders are recycled, so the listener must be cleared. Otherwise a header bound
                // into a holder that showed a question would keep that question's click.
                holder.text.setOnClickListener(null)
            }
            is ListQaItem -> {
                holder.text.text = item.qa.title
                // The question id is captured at each bind, so a recycled row sends the question
                // it now shows.
                holder.text.setOnClickListener { viewModel.dispatch(ListObriRenViewModel.QaItemAction(item.qa.id)) }
            }
            AddItem -> {
                holder.text.setText(R.string.add_question)
                // The row's AddItem object itself is what goes into EntryAction.
                holder.text.setOnClickListener { viewModel.dispatch(ListObriRenViewModel.EntryAction(item)) }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
