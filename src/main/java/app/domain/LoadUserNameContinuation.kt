package app.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Emits the user's name whenever it changes.
 */
internal fun UserInteractor.loadUserName(): Flow<String> =
  userDataSource
    .loadUserNameAndEmail()
    .distinctUntilChanged { first, second ->
      first.first == second.first
    }.map { (userDisplayName, _) ->
      userDisplayName
    }
