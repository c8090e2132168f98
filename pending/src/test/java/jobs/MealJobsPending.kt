// Job tests that do not pass yet (see pending/README.md): they move back into
// src/test/java/jobs/MealJobsTest.kt once their jobs work.

    @Test
    fun b4_noteCreatedFromTheAddMenuIsSaved() {
        val uid = AppHost.signUp("Ann")
        val activity = launch()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.captureSelectorFragment
        assertTrue(until { activity.findViewById<View>(R.id.button_notes)?.isShown == true })
        activity.findViewById<View>(R.id.button_notes)!!.performClick()
        assertTrue(until { nodes(activity).any { SemanticsActions.SetText in it.config } })
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Felt calm"))
        AppHost.idle()
        activity.findViewById<View>(R.id.button_save)!!.performClick()
        assertTrue(until { entries(uid).any { it.getString("description") == "Felt calm" } })
    }

    @Test
    fun b7_captureSelectorShowsTheEntryChoices() {
        AppHost.signUp("Ann")
        val activity = launch()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.captureSelectorFragment
        assertTrue(until { activity.navController.currentDestination?.id == R.id.captureSelectorFragment })
        assertTrue(until { activity.findViewById<View>(R.id.button_camera)?.isShown == true })
        activity.findViewById<View>(R.id.button_notes)!!.performClick()
        assertTrue(until { activity.navController.currentDestination?.id == R.id.noteDetailFragment })
    }
