package connect

private class SelectTabHandler(
    private val viewModel: ConnectMainViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.state.value = viewModel.getState().copy(selectedTabIndex = index)
    }
}
