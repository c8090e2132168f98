package app.domain

/** The store of entry updates waiting to be written; the day recap only carries it. */
interface PendingUpdateDao
