/*
 * Holds the raw friend code for the fragment and starts in the Shown state.
 */
package com.melmevio.android.ui.friends.add

import app.friends.ui.Shown
import app.friends.ui.ShowFriendCodeEvent
import base.BaseViewModel

class ShowFriendCodeViewModel : BaseViewModel<ShowFriendCodeEvent>(Shown) {

    var friendCode: String = ""
}
