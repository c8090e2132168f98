/*
 * Builds a modifier by passing the base modifier, together with the m5.f2_2.l result computed from
 * composer.m(u9.o_2.a_5).d() and fixed flags, to vc.a_2.t.
 */
package connect

internal val ConnectBackgroundModifier: Function3<r1.j_2, f1.g_2, Int, r1.j_2> =
    { baseModifier, composer, _ ->
        composer.e(-1764407723)
        val result = vc.a_2.t(
            baseModifier,
            m5.f2_2.l(
                composer.m(u9.o_2.a_5).d(),
                false,
                true,
                false,
                false,
                0f,
                0f,
                0f,
                0f,
                composer,
                384,
                506
            )
        )
        composer.L()
        result
    }
