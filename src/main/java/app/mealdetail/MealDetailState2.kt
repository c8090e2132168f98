package app.mealdetail

import app.model.QA
import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * State of an entry on the detail screens (EntryState); every value is abstract, so each subclass supplies its own. Subclasses must
 * sit in this package and module.
 */
sealed class MealDetailState2 : MealDetailFormState {
    abstract val time: LocalTime
    abstract val selections: Map<String, Map<String, Boolean>>
    abstract val qaList: List<QA>
    abstract val dateTime: LocalDateTime
    abstract val duration: Duration?
    abstract val measurementSystem: UserMeasurementSystem
    abstract val mealType: PathType
    /**
     * weight alone may be null. Every other value must be present.
     */
    abstract val weight: Double?
    abstract val liquidType: ActivitySubType?
}
