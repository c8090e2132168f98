package app.welrarex

import com.melmevio.shared.firebase.data.LoginProvider

/**
 * What the link-provider screen shows.
 */
sealed class WelraRexState

/** A link or unlink request is running. */
object LoadingState : WelraRexState()

/** The provider is linked to the account, so it can be unlinked. */
class LinkedState(val provider: LoginProvider) : WelraRexState()

/** The provider is not linked to the account, so it can be linked. */
class UnlinkedState(val provider: LoginProvider) : WelraRexState()
