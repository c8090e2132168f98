/*
 * Loads the goals with one suspend call that returns plain strings.
 */
package goals

/**
 * Where the goals offered during onboarding come from.
 */
interface GoalDataSource {
    suspend fun load(): List<String>
}
