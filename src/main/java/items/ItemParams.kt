package items

/** The layout parameters of that item. */
interface ItemParams
