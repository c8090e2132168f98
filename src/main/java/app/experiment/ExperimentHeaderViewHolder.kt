/*
 * Holds the header binding so that the adapter can fill its views on each bind.
 */
package app.experiment

import com.melmevio.android.databinding.LayoutExperimentDetailsHeaderBinding
import app.binding.SettingsPanelBinding

class ExperimentHeaderViewHolder(val binding: LayoutExperimentDetailsHeaderBinding) :
    BaseViewHolder(
        /* itemView = */ binding.root
    )
