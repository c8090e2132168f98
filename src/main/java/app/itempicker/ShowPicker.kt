package app.itempicker

/**
 * currentValue is nullable, while entries and returnKey are not.
 */
class ShowPicker(
    val currentValue: String?,
    val entries: Array<String>,
    val returnKey: String,
) : PickerEvent()
