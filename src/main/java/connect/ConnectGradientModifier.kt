/*
 * Works like the background modifier, but the m5.f2_2.l input is q7.b0_2.g built from the c() and
 * a() values of composer.m(u9.o_2.a_5), cast to u9.m_2.b_2.
 */
package connect

internal val ConnectGradientModifier: Function3<r1.j_2, f1.g_2, Int, r1.j_2> = { baseModifier, composer, _ ->
    composer.e(-1141332164)
    val insets = u9.o_2.a_5
    val first = composer.m(insets).c()
    val second = composer.m(insets).a()
    composer.e(-3686552)
    val invalid = composer.P(first) or composer.P(second)
    var gradient = composer.g()
    // Recombine the two inset sources only when one of them changed.
    if (invalid || gradient === f1.g_2.a_2.b) {
        // Also runs when composer.g() returned the f1.g_2.a_2.b object, not only when either value
        // changed.
        gradient = q7.b0_2.g(first, second)
        composer.H(gradient)
    }
    composer.L()
    val result = vc.a_2.t(
        baseModifier,
        m5.f2_2.l(
            gradient as u9.m_2.b_2,
            true,
            false,
            true,
            true,
            0f,
            0f,
            0f,
            0f,
            composer,
            27696,
            484
        )
    )
    composer.L()
    result
}
