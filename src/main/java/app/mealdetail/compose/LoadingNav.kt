package app.mealdetail.compose

data class LoadingNav(
    val navIcon: NavButtonIcon
) : NavButtonHolder() {
    override fun navButtonIcon(): NavButtonIcon {
        return navIcon
    }

    /**
     * Keeps the label "Loading" instead of the class name in output.
     */
    override fun toString(): String {
        return "Loading(navIcon=$navIcon)"
    }
}
