package comingsoon

import com.melmevio.android.R
import t2.e_2
import x2.s_2

/**
 * One family that maps each Roboto resource to its own weight.
 */
val robotoFontFamily = e_2.c(
    e_2.b(R.font.roboto_regular, s_2.N, 0, 0, 12),
    e_2.b(R.font.roboto_light, s_2.M, 0, 0, 12),
    e_2.b(R.font.roboto_medium, s_2.O, 0, 0, 12),
    e_2.b(R.font.roboto_bold, s_2.Q, 0, 0, 12),
    e_2.b(R.font.roboto_heavy, s_2.R, 0, 0, 12)
)
