package app.onboarding2

import app.ui.modifiers.ModifierExtensions
import app.ui.theme.AppColors
import com.melmevio.android.R

// Shared composable lambdas; each body skips recomposition when its inputs are unchanged.
object SubscriptionComposables {

    /**
     * The guard below passes only when bits 0, 1 and 3 of changed equal exactly 0b0010. Otherwise
     * the text is emitted. For changed = 2, 2 and 0xb is 2, and xor 2 gives 0, so it passes. For
     * changed = 3 the result is 1, so the text is emitted. Every no-argument lambda in this object
     * uses the same test.
     */
    var supportContent: (f1.g_2, Int) -> Unit = y0.t2_2.t(-985537325, false) { composer: f1.g_2, changed: Int ->
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            a1.k6_2.c(
                w1.i_2.c0(R.string.support, composer), null, AppColors.secondary, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, null, composer.m(d1.w1_2.a_5).f, composer, 384, 0, 32762
            )
        }
    } as (f1.g_2, Int) -> Unit

    var restoreSubscriptionContent: (f1.g_2, Int) -> Unit = y0.t2_2.t(-985537007, false) { composer: f1.g_2, changed: Int ->
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            a1.k6_2.c(
                w1.i_2.c0(R.string.restore_subscribtion, composer), null, AppColors.secondary, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, null, composer.m(d1.w1_2.a_5).f, composer, 384, 0, 32762
            )
        }
    } as (f1.g_2, Int) -> Unit

    var enterCoachInviteCodeContent: (f1.g_2, Int) -> Unit = y0.t2_2.t(-985536412, false) { composer: f1.g_2, changed: Int ->
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            a1.k6_2.c(
                w1.i_2.c0(R.string.enter_coach_invite_code, composer), null, AppColors.secondary, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, null, composer.m(d1.w1_2.a_5).f, composer, 384, 0, 32762
            )
        }
    } as (f1.g_2, Int) -> Unit

    var logoutSnackbarTitleContent: (f1.g_2, Int) -> Unit = y0.t2_2.t(-985535561, false) { composer: f1.g_2, changed: Int ->
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            a1.k6_2.c(
                w1.i_2.c0(R.string.logout_dialog_title, composer), null, AppColors.secondary, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, null, composer.m(d1.w1_2.a_5).f, composer, 384, 0, 32762
            )
        }
    } as (f1.g_2, Int) -> Unit

    /**
     * Both branches emit nothing, so this lambda renders nothing whatever changed holds.
     */
    var emptyContent: (f1.g_2, Int) -> Unit = y0.t2_2.t(-985542412, false) { composer: f1.g_2, changed: Int ->
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        }
    } as (f1.g_2, Int) -> Unit

    var moreIconContent: (f1.g_2, Int) -> Unit = y0.t2_2.t(-985542205, false) { composer: f1.g_2, changed: Int ->
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            d1.n0_2.b(p2.c_2.b(R.drawable.ic_more, composer, 0), null, null, AppColors.secondary, composer, 3128, 4)
        }
    } as (f1.g_2, Int) -> Unit

    /**
     * There is no guard on changed here, so every call forwards data. The same value d fills two
     * argument positions.
     */
    var themedTextContent: (a1.e4_2, f1.g_2, Int) -> Unit = y0.t2_2.t(-985535350, false) { data: a1.e4_2, composer: f1.g_2, changed: Int ->
        val d = w1.s_2.d
        a1.t4_2.b(data, null, false, null, AppColors.shadow, d, d, 0.0f, composer, 1794056, 142)
    } as (a1.e4_2, f1.g_2, Int) -> Unit

    var scaffoldContent: (a1.n4_2, f1.g_2, Int) -> Unit = y0.t2_2.t(-985535275, false) { section: a1.n4_2, composer: f1.g_2, changed: Int ->
        var dirty = changed
        // composer.P(section) is consulted only when bits 1 to 3 are all clear. It adds 4 if P
        // returns true and 2 otherwise. Bits the caller already set are kept.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.P(section)) 4 else 2
        }
        // This passes only with bits 1 and 4 set and bits 0, 3 and 6 clear. For changed = 0x10
        // with P false, dirty becomes 0x12 and the guard passes. With P true, dirty becomes 0x14,
        // and 0x14 and 0x5b is 0x10; xor 0x12 gives 2, so the body runs. Bit 2 lies outside 0x5b,
        // so what makes 0x14 run is its clear bit 1.
        if ((dirty and 0x5b xor 0x12) == 0 && composer.u()) {
            composer.B()
        } else {
            // Only bits 1 to 3 of dirty are forwarded, with 0x180 added. For dirty = 0x14 the
            // flags passed are 0x184.
            a1.k4_2.b(section, null, themedTextContent, composer, dirty and 0xe or 0x180, 2)
        }
    } as (a1.n4_2, f1.g_2, Int) -> Unit

    /**
     * itemScope is never read. The guard needs bit 4 set and bits 0 and 6 clear. For example, 0x10
     * passes, while 0x11 gives 1 and 0x50 gives 0x40, so both run the body.
     */
    var thousandsItemContent: (t0.f_2, f1.g_2, Int) -> Unit = y0.t2_2.t(-985543087, false) { itemScope: t0.f_2, composer: f1.g_2, changed: Int ->
        if ((changed and 0x51 xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            val modifier = ModifierExtensions.padding(r1.j_2.a_2.A, 24)
            a1.k6_2.c(
                "Join thousands of people who improved eating habits and changed their life.", modifier,
                AppColors.secondary, 0L, null, null, null, 0L, null, d3.e_2(3), 0L, 0, false, 0, null,
                composer.m(d1.w1_2.a_5).h, composer, 438, 0, 32248
            )
        }
    } as (t0.f_2, f1.g_2, Int) -> Unit

    /**
     * Like the other lambdas using the 0x51 mask, this one never reads its button argument.
     */
    var closeButtonContent: (s0.o1_2, f1.g_2, Int) -> Unit = y0.t2_2.t(-985553199, false) { button: s0.o1_2, composer: f1.g_2, changed: Int ->
        if ((changed and 0x51 xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            d1.q1_2.c(
                w1.i_2.c0(R.string.close, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, null, null, composer, 0, 0, 65534
            )
        }
    } as (s0.o1_2, f1.g_2, Int) -> Unit

    var subscriptionDetailsContent: (f1.g_2, Int) -> Unit = y0.t2_2.t(-985546915, false) { composer: f1.g_2, changed: Int ->
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            d1.q1_2.c(
                w1.i_2.c0(R.string.subscription_details, composer), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534
            )
        }
    } as (f1.g_2, Int) -> Unit

    var yesButtonContent: (s0.o1_2, f1.g_2, Int) -> Unit = y0.t2_2.t(-985552188, false) { button: s0.o1_2, composer: f1.g_2, changed: Int ->
        if ((changed and 0x51 xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            d1.q1_2.c(
                w1.i_2.c0(R.string.yes, composer), null, AppColors.shadow, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, null, null, composer, 384, 0, 65530
            )
        }
    } as (s0.o1_2, f1.g_2, Int) -> Unit

    var noButtonContent: (s0.o1_2, f1.g_2, Int) -> Unit = y0.t2_2.t(-985551872, false) { button: s0.o1_2, composer: f1.g_2, changed: Int ->
        if ((changed and 0x51 xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            d1.q1_2.c(
                w1.i_2.c0(R.string.no, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, null, null, composer, 0, 0, 65534
            )
        }
    } as (s0.o1_2, f1.g_2, Int) -> Unit

    var logoutDialogTitleContent: (f1.g_2, Int) -> Unit = y0.t2_2.t(-985552472, false) { composer: f1.g_2, changed: Int ->
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            d1.q1_2.c(
                w1.i_2.c0(R.string.logout_dialog_title, composer), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534
            )
        }
    } as (f1.g_2, Int) -> Unit

    var logoutDialogMessageContent: (f1.g_2, Int) -> Unit = y0.t2_2.t(-985552701, false) { composer: f1.g_2, changed: Int ->
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            d1.q1_2.c(
                w1.i_2.c0(R.string.logout_dialog_message, composer), null, 0L, 0L, null, null, null,
                0L, null, d3.e_2(3), 0L, 0, false, 0, null, null, composer, 0, 0, 65022
            )
        }
    } as (f1.g_2, Int) -> Unit

    var dividerContent: (f1.g_2, Int) -> Unit = y0.t2_2.t(-985551353, false) { composer: f1.g_2, changed: Int ->
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            h3.b_2.a(DividerViewFactory, s0.t1_2.g(r1.j_2.a_2.A, 0.0f, 1), null, composer, 54, 4)
        }
    } as (f1.g_2, Int) -> Unit

    var inviteConfirmButtonContent: (s0.o1_2, f1.g_2, Int) -> Unit = y0.t2_2.t(-985557727, false) { button: s0.o1_2, composer: f1.g_2, changed: Int ->
        if ((changed and 0x51 xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            d1.q1_2.c(
                w1.i_2.c0(R.string.connection_invite_received_dialog_confirm, composer), null, 0L,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534
            )
        }
    } as (s0.o1_2, f1.g_2, Int) -> Unit

    var inviteDismissButtonContent: (s0.o1_2, f1.g_2, Int) -> Unit = y0.t2_2.t(-985557862, false) { button: s0.o1_2, composer: f1.g_2, changed: Int ->
        if ((changed and 0x51 xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            d1.q1_2.c(
                w1.i_2.c0(R.string.connection_invite_received_dialog_dismiss, composer), null, 0L,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534
            )
        }
    } as (s0.o1_2, f1.g_2, Int) -> Unit

    var inviteDialogTitleContent: (f1.g_2, Int) -> Unit = y0.t2_2.t(-985558831, false) { composer: f1.g_2, changed: Int ->
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            d1.q1_2.c(
                w1.i_2.c0(R.string.connection_invite_received_dialog_title, composer), null, 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534
            )
        }
    } as (f1.g_2, Int) -> Unit

    var inviteDialogMessageContent: (f1.g_2, Int) -> Unit = y0.t2_2.t(-985558152, false) { composer: f1.g_2, changed: Int ->
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            d1.q1_2.c(
                w1.i_2.c0(R.string.connection_invite_received_dialog_message, composer), null, 0L,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534
            )
        }
    } as (f1.g_2, Int) -> Unit

    /**
     * The dirty computation is the same as in scaffoldContent, but keyed on button, which is also
     * read here to build the first argument.
     */
    var blueButtonWithIconContent: (s0.o1_2, f1.g_2, Int) -> Unit = y0.t2_2.t(-985555630, false) { button: s0.o1_2, composer: f1.g_2, changed: Int ->
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.P(button)) 4 else 2
        }
        if ((dirty and 0x5b xor 0x12) == 0 && composer.u()) {
            composer.B()
        } else {
            a1.q3_2.a(button.b(r1.j_2.a_2.A, r1.a_2.a_3.j), AppColors.onPrimary, 4, composer, 432, 0)
        }
    } as (s0.o1_2, f1.g_2, Int) -> Unit

    /**
     * This body matches blueButtonWithIconContent line for line. Editing one leaves the other
     * unchanged.
     */
    var blueButtonContent: (s0.o1_2, f1.g_2, Int) -> Unit = y0.t2_2.t(-985555923, false) { button: s0.o1_2, composer: f1.g_2, changed: Int ->
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.P(button)) 4 else 2
        }
        if ((dirty and 0x5b xor 0x12) == 0 && composer.u()) {
            composer.B()
        } else {
            a1.q3_2.a(button.b(r1.j_2.a_2.A, r1.a_2.a_3.j), AppColors.onPrimary, 4, composer, 432, 0)
        }
    } as (s0.o1_2, f1.g_2, Int) -> Unit
}
