/*
 * Holds the dialog's state, starting at Idle so the fragment attaches its listeners.
 */
package com.melmevio.android.ui.friends.add

import app.friends.ui.ConnectState
import app.friends.ui.Idle
import base.BaseViewModel

class InviteFriendMoreDialogViewModel: BaseViewModel<ConnectState>(
    initialState = Idle
)
