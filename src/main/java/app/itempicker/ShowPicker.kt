package app.itempicker

/**
 * currentValue is nullable, while title and entries are not.
 */
class ShowPicker(
    val title: String,
    val entries: Array<String>,
    val currentValue: String?,
) : PickerEvent()
