package app.onboarding2

internal object ConstrainAsBlock : Function1<k3.e_2, Unit> {
    /**
     * Reads nothing but the given scope, so every call passes identical arguments.
     */
    override fun invoke(scope: k3.e_2) {
        k3.a0_2.a_2.a(
            scope.d,
            scope.c.b,
            0.0f,
            0.0f,
            6,
            null
        )
    }
}
