package connect

// Uses the keyframes spec when moving from false to true, otherwise a soft spring.
internal val ConnectAnimatedDpSpec: Function3<o0.x0_2.a_2<Boolean>, f1.g_2, Int, Any?> =
    { segment, composer, _ ->
        composer.e(1882182572)
        val spec = if (segment.b(false, true)) {
            df.o0_2.r(AlphaKeyframes)
        } else {
            // Every other segment, including true to false, gets this spring.
            df.o0_2.w(0f, 50f, null, 5)
        }
        composer.L()
        spec
    }
