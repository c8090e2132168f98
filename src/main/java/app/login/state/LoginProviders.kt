/*
 * A login state that carries the list of available login providers.
 */
package app.login.state

import com.melmevio.shared.firebase.data.LoginProvider

class LoginProviders(val providers: List<LoginProvider>) : LoginState()
