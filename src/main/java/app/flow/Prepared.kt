package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Passes a value on only when it differs from the one before. */
fun <T> Flow<T>.prepared(): Flow<T> = distinctUntilChanged()
