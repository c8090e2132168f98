package app.onboarding2

/**
 * A single shared instance that passes null to AbstractBase's constructor.
 */
internal object NoneObject : AbstractBase(null)
