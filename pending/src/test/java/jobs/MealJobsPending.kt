// Job tests that do not pass yet (see pending/README.md): they move back into
// src/test/java/jobs/MealJobsTest.kt once their jobs work.

    @Test
    fun b1_timelineShowsTheEntriesAndOpensOne() {
        AppHost.signUp("Ann")
        val time = entry("Slept well")
        val activity = launch()
        tapEntry(activity, time)
        assertTrue(until { activity.navController.currentDestination?.id == R.id.noteDetailFragment })
        assertTrue(until { "Slept well" in AppHost.texts(activity) })
    }

    @Test
    fun b3_mealDetailShowsTheMealAndSavesAnEditedDescription() {
        val uid = AppHost.signUp("Ann")
        val time = entry("Oat porridge", EntryType.Food)
        val activity = launch().also { composeShown = it }
        tapEntry(activity, time)
        assertTrue(until { activity.navController.currentDestination?.id == R.id.mealDetailFragmentCompose })
        assertTrue(until { "Oat porridge" in AppHost.texts(activity) })
        val field = nodes(activity).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Oat porridge" }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Oat porridge with figs"))
        assertTrue(until { entries(uid).any { it.getString("description") == "Oat porridge with figs" } })
    }

    @Test
    fun b5_mealCommentsListTheComments() {
        val uid = AppHost.signUp("Ann")
        entry("Oat porridge", EntryType.Food)
        val meal = entries(uid).single()
        comment(meal, uid, "Looks tasty")
        val activity = launch().also { composeShown = it }
        activity.navController.navigate(R.id.mealCommentFragment, bundleOf("userId" to uid, "entryDocumentPath" to meal.reference.path))
        assertTrue(until { "Looks tasty" in AppHost.texts(activity) })
    }

    @Test
    fun b12_webShareTurnsTheProfileLinkOn() {
        val uid = AppHost.signUp("Ann")
        val activity = launch()
        activity.navController.navigate(R.id.webShareFragment, bundleOf("isNavIconClose" to false))
        assertTrue(until { activity.findViewById<View>(R.id.link_sharing_switch)?.isShown == true })
        activity.findViewById<CompoundButton>(R.id.link_sharing_switch)!!.performClick()
        assertTrue(until { runBlocking { Firebase.firestore.document("users/$uid").get().await() }.data.toString().contains("ShareCode", true) })
    }

    @Test
    fun b2_dayRecapOpensFromTheTimeline() {
        AppHost.signUp("Ann")
        entry("Slept well")
        val activity = launch()
        assertTrue(until { "Day recap" in AppHost.texts(activity) })
        activity.findViewById<RecyclerView>(R.id.recyclerview)!!.children.flatMap { it.allViews }.first { (it as? TextView)?.text == "Day recap" }.performClick()
        assertTrue(until { activity.navController.currentDestination?.id == R.id.torleVanFragment })
        assertTrue(until { "Slept well" in AppHost.texts(activity) })
    }
