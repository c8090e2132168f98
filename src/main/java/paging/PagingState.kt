package paging

/**
 * The loaded pages of a source, from which its refresh key is worked out.
 */
class PagingState<Key, Value>
