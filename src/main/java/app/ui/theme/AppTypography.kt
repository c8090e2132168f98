package app.ui.theme

import com.melmevio.android.R

import d1.v1_2

import s2.z_2

import t2.e_2

import x2.j_2
import x2.s_2

// The trailing argument of each call marks which parameters keep their defaults.
val fontFamily: j_2 = e_2.c(
    e_2.b(
        R.font.poppins_regular_400,
        s_2.N,
        0,
        0,
        12
    ),
    e_2.b(
        R.font.poppins_semibold_600,
        s_2.P,
        0,
        0,
        12
    )
)

/**
 * There are fifteen positional slots, and the null ones keep their defaults. Every style shares
 * fontFamily and varies only size, weight and the e_2.q argument, e.g. the first is 30 at s_2.P
 * with 0L spacing. Each z_2 mask differs depending on whether that argument is set. Keep the masks
 * in step when editing, and don't reorder the slots.
 */
val textStyles: v1_2 = v1_2(
    null,
    null,
    null,
    z_2(
        0L, e_2.r(30), s_2.P, null, null, fontFamily, null, 0L,
        null, null, null, 0L, null, null, null, null, 0L, null, 262105
    ),
    z_2(
        0L, e_2.r(22), s_2.P, null, null, fontFamily, null, e_2.q(-0.25),
        null, null, null, 0L, null, null, null, null, 0L, null, 261977
    ),
    z_2(
        0L, e_2.r(16), s_2.P, null, null, fontFamily, null, 0L,
        null, null, null, 0L, null, null, null, null, 0L, null, 262105
    ),
    z_2(
        0L, e_2.r(16), s_2.P, null, null, fontFamily, null, e_2.q(0.25),
        null, null, null, 0L, null, null, null, null, 0L, null, 261977
    ),
    z_2(
        0L, e_2.r(14), s_2.P, null, null, fontFamily, null, e_2.q(0.25),
        null, null, null, 0L, null, null, null, null, 0L, null, 261977
    ),
    z_2(
        0L, e_2.r(12), s_2.P, null, null, fontFamily, null, e_2.q(0.25),
        null, null, null, 0L, null, null, null, null, 0L, null, 261977
    ),
    z_2(
        0L, e_2.r(16), s_2.N, null, null, fontFamily, null, e_2.q(0.25),
        null, null, null, 0L, null, null, null, null, 0L, null, 261977
    ),
    z_2(
        0L, e_2.r(14), s_2.N, null, null, fontFamily, null, e_2.q(0.25),
        null, null, null, 0L, null, null, null, null, 0L, null, 261977
    ),
    z_2(
        0L, e_2.r(14), s_2.P, null, null, fontFamily, null, e_2.q(0.5),
        null, null, null, 0L, null, null, null, null, 0L, null, 261977
    ),
    null,
    z_2(
        0L, e_2.r(12), s_2.N, null, null, fontFamily, null, e_2.q(0.25),
        null, null, null, 0L, null, null, null, null, 0L, null, 261977
    ),
    z_2(
        0L, e_2.r(10), s_2.N, null, null, fontFamily, null, e_2.q(0.25),
        null, null, null, 0L, null, null, null, null, 0L, null, 261977
    ),
    4103
)
