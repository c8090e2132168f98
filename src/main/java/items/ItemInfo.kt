package items

/** An item of the list whose spans are resolved. */
interface ItemInfo
