package app.onboarding2

/**
 * It has no members, so subclasses inherit no state or behaviour.
 */
abstract class AbstractBase {
}
