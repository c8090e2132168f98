/*
 * ThisFragmentKey and Parent.Default carry a null key, NamedKey carries whatever it is given, and
 * DEFAULT is one shared NamedKey with a null key.
 */
package base

/**
 * The key a fragment's view model is stored under: this fragment's own, or a [key] in the parent
 * fragment's store (the class's default key when null).
 */
sealed class ViewModelKeys(val key: String? = null) {
    object ThisFragmentKey : ViewModelKeys()

    class NamedKey(key: String?) : ViewModelKeys(key) {
        companion object {
            val DEFAULT = NamedKey(null)
        }
    }

    sealed class Parent(key: String?) : ViewModelKeys(key) {
        object Default : Parent(null)
    }
}
