package app.experiment

import app.binding.SettingsPanelBinding

/**
 * Holds the header binding and uses its root as the item view.
 */
class ExperimentHeaderViewHolder(val binding: SettingsPanelBinding) :
    BaseViewHolder(
        /* itemView = */ binding.root
    )
