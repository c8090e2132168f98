/*
 * Both objects pass no key, so key is null for each of them.
 */
package base

/**
 * Where a fragment takes its view model from: its own store, or its parent fragment's (shared with
 * the parent), under [key] when one is set.
 */
sealed class ViewModelScope(val key: String? = null) {
    object Default : ViewModelScope()
    object ParentFragment : ViewModelScope()
}
