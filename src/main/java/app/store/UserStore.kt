package app.store

/** Where the messaging client keeps the signed-in customer. */
interface UserStore
