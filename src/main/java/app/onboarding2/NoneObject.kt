package app.onboarding2

/**
 * A single shared instance: no page has been loaded yet.
 */
internal object NoneObject : AbstractBase()
