/*
 * A volatile companion field holds the one shared tracker, so every thread sees it once it is set.
 */
package app.tracker

/** The messaging client once built ([instance]); [config] names the account its data belongs to. */
class EventTracker(val config: Config) {
    class Config(val accountId: String)

    companion object {
        @Volatile
        var instance: EventTracker? = null
    }
}
