package app.obriren

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmevio.android.R

class ListObriRenFragmentDirections private constructor() {
    data class ActionListObriRenFragmentToAddObriRenFragment(
        val qaId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_listObriRenFragment_to_addObriRenFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("qaId", this.qaId)
                return result
            }
    }

    companion object {
        fun actionToAddObriRen(qaId: String? = null): NavDirections =
            ActionListObriRenFragmentToAddObriRenFragment(qaId)
    }
}
