package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.reminder.navigateSafely
import app.reminder.popMainFragment

// app.reminder's NavController helpers in the form that takes the controller as its first argument.

fun navigateSafely(navController: NavController, directions: NavDirections) =
    navController.navigateSafely(directions)

fun popMainFragment(navController: NavController) = navController.popMainFragment()
