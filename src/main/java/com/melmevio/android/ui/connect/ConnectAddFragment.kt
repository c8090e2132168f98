/*
 * Builds the fragment's view entirely with Compose, hosted in the ComposeView of a
 * ComposeOnlyBinding layout. One remembered scaffold state is shared by the collector effect and
 * the scaffold, so both act on the same state.
 */
package com.melmevio.android.ui.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import theme.AppTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.binding.ComposeOnlyBinding
import connect.HiltConnectAddFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConnectAddFragment : HiltConnectAddFragment() {
  val viewModel: ConnectScreenViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = ComposeOnlyBinding.inflate(inflater, container, false)
    (binding.childView as ComposeView).apply {
      setContent {
        val scaffoldState = rememberScaffoldState()
        val systemUiController = rememberSystemUiController()
        // Keyed on Unit, this starts once when the content enters composition and is cancelled
        // when it leaves.
        LaunchedEffect(Unit) {
          ToggleAddFriendsJob(systemUiController)()
        }

        // Restarts only if a different viewModel instance is passed as the key.
        LaunchedEffect(viewModel) {
          ConnectAddCollector(this@ConnectAddFragment, scaffoldState)
        }

        AppTheme {
          ConnectScreenScaffold(this@ConnectAddFragment, scaffoldState)
        }
      }
    }
    return binding.root
  }
}
