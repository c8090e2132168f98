/*
 * Holds an immutable snapshot of the connect screen's UI, as tab selections, avatar, friend and
 * coach codes with links, the entered code and a loading flag.
 */
package connect

data class ConnectScreenViewState(
    val selectedTabIndex: Int,
    val friendCodeTypeTabIndex: Int,
    val avatarUrl: String,
    val friendCode: String,
    val friendLink: String,
    val coachCode: String,
    val coachLink: String,
    val codeEntered: String,
    val isLoading: Boolean,
)
