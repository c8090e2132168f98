/*
 * Builds the navigation step from the question editor to the answer editor. It packs the question
 * id, answer id and answer text into a Bundle under the keys AddQAAnswerFragmentArgs reads back.
 */
package app.obriren

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmevio.android.R

class AddObriRenFragmentDirections private constructor() {
    data class ActionAddObriRenFragmentToAddQAAnswerFragment(
        val qaId: String?,
        val elementId: String?,
        val elementValue: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_addObriRenFragment_to_addQAAnswerFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString accepts null, so a question that has not been saved passes a null qaId
                // through.
                result.putString("qaId", this.qaId)
                result.putString("elementId", this.elementId)
                // An omitted text stays empty, which the answer editor reads as a new answer.
                result.putString("elementValue", this.elementValue)
                return result
            }
    }

    companion object {
        fun actionToAddQAAnswer(qaId: String?, elementId: String?, elementValue: String = ""): NavDirections =
            ActionAddObriRenFragmentToAddQAAnswerFragment(qaId, elementId, elementValue)
    }
}
