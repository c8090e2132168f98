package app.mealdetail.compose
