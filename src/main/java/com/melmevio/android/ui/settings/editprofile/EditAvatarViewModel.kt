/*
 * Turns the user's avatar URL stream into screen state. AvatarUrlFlow wraps the interactor's flow,
 * and its collector maps each URL to a state before emitting Unit, so observers get only a signal.
 * The three event objects are what the fragment's handleEvent matches.
 */
package com.melmevio.android.ui.settings.editprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import base.BaseViewModel
import base.UiEvent
import domain.UserInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.settings.di.DismissEffect
import app.settings.di.EditProfileCommand
import app.settings.di.NavigateBackEffect
import app.settings.di.ShowErrorEffect

class EditAvatarViewModel(
  userInteractor: UserInteractor
) : BaseViewModel<EditProfileCommand>(NavigateBackEffect) {

  object TakePhotoEvent: UiEvent

  object PickCameraRollEvent: UiEvent

  object RemoveEvent: UiEvent

  /**
   * The liveData builder runs only while it has an active observer, so nothing loads until the
   * fragment observes it.
   */
  val userAvatarUrlLiveData: LiveData<Unit> = liveData {
    emitSource(AvatarUrlFlow(userInteractor.loadUserAvatarUrl(), model = this@EditAvatarViewModel).asLiveData())
  }

  private class AvatarUrlFlowCollector(
    private val model: EditAvatarViewModel,
    private val collector: FlowCollector<Unit>
  ) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
      // For example, null, "" or "  " give ShowErrorEffect, and any string with a non-space
      // character gives DismissEffect.
      model.setState(if(value.isNullOrBlank()) ShowErrorEffect else DismissEffect)
      collector.emit(Unit)
    }

  }

  /**
   * Each collect call starts a fresh collection of the upstream flow.
   */
  private class AvatarUrlFlow(
    private val flow : Flow<String?>,
    private val model: EditAvatarViewModel
  ) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
      flow.collect(AvatarUrlFlowCollector(model, collector))
    }

  }

}
