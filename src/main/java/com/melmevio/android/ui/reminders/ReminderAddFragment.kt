package com.melmevio.android.ui.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.obriren.DialogButtonListener
import app.obriren.FragmentDialogClickListener
import app.reminders.ui.ReminderAddBaseFragment
import app.reminders.ui.ReminderAddFragmentArgs
import app.ui.NavigateBackAction
import app.ui.StatelessEventD
import app.ui.StatelessEventF
import com.melmevio.android.R
import f1.g_2
import base.BaseViewModel
import base.UiEvent
import y0.t2_2

class ReminderAddFragment : ReminderAddBaseFragment() {

    private val viewModel by i5.g_2(ReminderAddFragmentArgs::class) {
        // A fragment opened without arguments fails here rather than starting with no reminder id
        // or type.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            NavigateBackAction, StatelessEventF -> w4.f_2.b(this).q()
            StatelessEventD -> {
                // Yes is routed back to this fragment through FragmentDialogClickListener; no uses
                // a fixed listener constant.
                ie.b_2(requireContext())
                    .i(getString(R.string.common_delete))
                    .c(getString(R.string.reminder_delete_dialog_message))
                    .f(R.string.yes, FragmentDialogClickListener(this))
                    .d(R.string.no, DialogButtonListener.GOAL_DIALOG)
                    .show()
            }
            else -> {
                super.handleEvent(event)
            }
        }
    }

    override fun createViewModel(): BaseViewModel<*> {
        val _viewModel = ViewModelProvider(this).get(ReminderAddViewModel::class.java)
        // The view model built argsFlow while args was still null, so this push is what feeds its
        // loading pipeline. args must be set first because its value is read back on the next
        // line.
        _viewModel.args = viewModel
        _viewModel.argsFlow.value = _viewModel.args
        return _viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext(), null, 0).apply {
            setContent(
                t2_2.t(-985532866, true) { composer: g_2, changed: Int ->
                    if (!(changed and 0xb xor 2 == 0) || !composer.u()) {
                        he.b_2.a(
                            null, false, false, false, false, false,
                            t2_2.s(composer, -819896042, true, ReminderAddContent(this@ReminderAddFragment)),
                            composer, 1572864, 63
                        )
                    } else {
                        composer.B()
                    }
                }
            )
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
