package paging

/**
 * Where the viewer of the paged list stands, which tells the pager what to load next.
 */
abstract class ViewportHint
