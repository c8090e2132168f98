/*
 * Keeps onboarding content lambdas as fields of one singleton, each produced from a private
 * function object declared below. Every function object starts the same way: a bit mask of the
 * changed argument and composer.u() decide whether it calls composer.B or emits its content. The
 * two subscribe-button bodies follow the same slot-caching steps for a measurer, a layout scope
 * and a remeasure state. They differ only in the semantics and content objects they hand to
 * k2.p_2.a.
 */
package app.onboarding2

import com.melmevio.android.R

internal object OnboardingComposableSingletons {
    /**
     * Each field is the result of y0.t2_2.t for one content object, called with its own integer
     * key and false, then cast back to that object's function type. Because the fields are vars,
     * they can be reassigned.
     */
    var navIconLambda: Function2<f1.g_2, Int, Unit> =
        y0.t2_2.t(-985531311, false, NavIconContent) as Function2<f1.g_2, Int, Unit>

    var subscribeButtonLambda: Function3<s0.o1_2, f1.g_2, Int, Unit> =
        y0.t2_2.t(-985536974, false, SubscribeButtonContent) as Function3<s0.o1_2, f1.g_2, Int, Unit>

    var outlinedSubscribeButtonLambda: Function3<s0.o1_2, f1.g_2, Int, Unit> =
        y0.t2_2.t(-985534604, false, OutlinedSubscribeButtonContent) as Function3<s0.o1_2, f1.g_2, Int, Unit>

    var closeButtonLambda: Function3<s0.o1_2, f1.g_2, Int, Unit> =
        y0.t2_2.t(-985539122, false, CloseButtonText) as Function3<s0.o1_2, f1.g_2, Int, Unit>

    var subscriptionDetailsLambda: Function2<f1.g_2, Int, Unit> =
        y0.t2_2.t(-985541357, false, SubscriptionDetailsText) as Function2<f1.g_2, Int, Unit>
}

private object NavIconContent : Function2<f1.g_2, Int, Unit> {
    override fun invoke(composer: f1.g_2, changed: Int) {
        // Only bits 0, 1 and 3 of changed are checked. For changed = 2 the masked value is 2 and
        // the xor gives 0, so the composer.u() result picks the branch. For changed = 3 it gives
        // 1, so the icon is always emitted.
        if (((changed and 0xb) xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            val painter = p2.c_2.b(R.drawable.ic_nav_back, composer, 0)
            d1.n0_2.b(painter, null, null, w1.s_2.d, composer, 3128, 4)
        }
    }
}

private object SubscribeButtonContent : Function3<s0.o1_2, f1.g_2, Int, Unit> {
    override fun invoke(scope: s0.o1_2, composer: f1.g_2, changed: Int) {
        // Mask 0x51 keeps bits 0, 4 and 6. For changed = 0x10 or 0x12 the masked value is 0x10 and
        // the xor gives 0, so composer.u() decides. For changed = 0x11 the masked value is 0x11
        // and the xor gives 1, so the body is always built.
        if (((changed and 0x51) xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            val modifier = s0.t1_2.i(r1.j_2.a_2.A, 0.0f, 1)
            composer.e(-270267587)
            // Each of the three slots is read with composer.g and compared with the sentinel in
            // f1.g_2.a_2.b. A new object is made and passed to composer.H only when they match.
            // Otherwise the value read is cast and used as it is.
            composer.e(-3687241)
            var measurer = composer.g()
            val empty = f1.g_2.a_2.b
            if (measurer == empty) {
                measurer = k3.x_2()
                composer.H(measurer)
            }
            composer.L()
            val layoutMeasurer = measurer as k3.x_2
            composer.e(-3687241)
            var constraintScope = composer.g()
            if (constraintScope == empty) {
                constraintScope = k3.l_2()
                composer.H(constraintScope)
            }
            composer.L()
            val layoutScope = constraintScope as k3.l_2
            composer.e(-3687241)
            var remeasureState = composer.g()
            if (remeasureState == empty) {
                remeasureState = y0.t2_2.E(false, null, 2, null)
                composer.H(remeasureState)
            }
            composer.L()
            // The first half of the returned pair becomes the measure policy for k2.p_2.a. The
            // second half goes into the content object, which also receives the layout scope.
            val pair = k3.j_2.b(257, layoutScope, remeasureState as f1.w0_2<Boolean>, layoutMeasurer, composer, 4544)
            val measurePolicy = pair.first as k2.x_2
            val onHelpersChanged = pair.second as Function0<Unit>
            k2.p_2.a(
                q2.q_2.b(modifier, false, ButtonLayoutSemantics(layoutMeasurer), 1),
                y0.t2_2.s(composer, -819894182, true, ButtonLayoutContent(layoutScope, 6, onHelpersChanged)) as Function2<f1.g_2, Int, Unit>,
                measurePolicy,
                composer,
                48,
                0
            )
            composer.L()
        }
    }
}

/**
 * Follows the same steps as SubscribeButtonContent, except that it uses SemanticsConfigLambda for
 * semantics and GoogleSignUpButton for content.
 */
private object OutlinedSubscribeButtonContent : Function3<s0.o1_2, f1.g_2, Int, Unit> {
    override fun invoke(scope: s0.o1_2, composer: f1.g_2, changed: Int) {
        if (((changed and 0x51) xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            val modifier = s0.t1_2.i(r1.j_2.a_2.A, 0.0f, 1)
            composer.e(-270267587)
            composer.e(-3687241)
            var measurer = composer.g()
            val empty = f1.g_2.a_2.b
            if (measurer == empty) {
                measurer = k3.x_2()
                composer.H(measurer)
            }
            composer.L()
            val layoutMeasurer = measurer as k3.x_2
            composer.e(-3687241)
            var constraintScope = composer.g()
            if (constraintScope == empty) {
                constraintScope = k3.l_2()
                composer.H(constraintScope)
            }
            composer.L()
            val layoutScope = constraintScope as k3.l_2
            composer.e(-3687241)
            var remeasureState = composer.g()
            if (remeasureState == empty) {
                remeasureState = y0.t2_2.E(false, null, 2, null)
                composer.H(remeasureState)
            }
            composer.L()
            val pair = k3.j_2.b(257, layoutScope, remeasureState as f1.w0_2<Boolean>, layoutMeasurer, composer, 4544)
            val measurePolicy = pair.first as k2.x_2
            val onHelpersChanged = pair.second as Function0<Unit>
            k2.p_2.a(
                q2.q_2.b(modifier, false, SemanticsConfigLambda(layoutMeasurer), 1),
                y0.t2_2.s(composer, -819894182, true, GoogleSignUpButton(layoutScope, 6, onHelpersChanged)) as Function2<f1.g_2, Int, Unit>,
                measurePolicy,
                composer,
                48,
                0
            )
            composer.L()
        }
    }
}

private object CloseButtonText : Function3<s0.o1_2, f1.g_2, Int, Unit> {
    override fun invoke(scope: s0.o1_2, composer: f1.g_2, changed: Int) {
        if (((changed and 0x51) xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            // Only the close string resource is passed as real content. The remaining arguments
            // are filled with null, zero or false values.
            d1.q1_2.c(w1.i_2.c0(R.string.close, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534)
        }
    }
}

private object SubscriptionDetailsText : Function2<f1.g_2, Int, Unit> {
    override fun invoke(composer: f1.g_2, changed: Int) {
        if (((changed and 0xb) xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            d1.q1_2.c(w1.i_2.c0(R.string.subscription_details, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534)
        }
    }
}
