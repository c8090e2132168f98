// Job tests that do not pass yet (see pending/README.md): they move back into
// src/test/java/jobs/FriendsJobsTest.kt once their jobs work.

    @Test
    fun c5_inviteFriendMakesCodeAndLinkAndShares() {
        val ann = AppHost.signUp("Ann")
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.inviteFriendFragment)

        assertTrue(AppHost.idleUntil { (view(activity, R.id.invite_link) as TextView).text.contains("inviteCode=") })
        val code = runBlocking { Firebase.firestore.collection("users").document(ann).get().await() }.getString("premium.friendCode")!!
        view(activity, R.id.button_send_invite_link).performClick()
        AppHost.idle()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("inviteCode=$code"))
        view(activity, R.id.button_show_invite_code).performClick()
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.showFriendCodeFragment })
        assertTrue(AppHost.texts(activity).contains(code.chunked(4).joinToString("-")))
    }

    @Test
    fun c13_notificationRowOpensTheMealComments() {
        val bob = AppHost.signUp("Bob")
        val ann = AppHost.signUp("Ann")
        runBlocking {
            Firebase.firestore.collection("notifications").add(mapOf(
                "assignedID" to ann, "assignedType" to 1L, "date" to java.time.Instant.now().epochSecond, "type" to 1L,
                "name" to "Bob", "userID" to bob, "opened" to false, "payload" to mapOf("userID" to ann, "entryID" to "e1", "comment" to "Tasty"),
            )).await()
        }
        val activity = AppHost.launchMain().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.notificationsFragment
        clickNode(activity, "Bob commented")
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.mealCommentFragment })
    }

    @Ignore("The main looper never settles on the connect-add screen: idle() does not return")
    @Test
    fun c12_connectAddEntersTheirCode() {
        val (_, code) = bobWithCode()
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.connectAddFragment)
        clickNode(activity, activity.getString(R.string.enter_their_code))
        val field = { nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        assertTrue(AppHost.idleUntil { field() != null })
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        AppHost.idle()
        clickNode(activity, "ADD CONNECTION")
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.connectWithFriendFragment })
    }
