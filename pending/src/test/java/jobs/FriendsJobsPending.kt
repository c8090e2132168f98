// Job tests that do not pass yet (see pending/README.md): they move back into
// src/test/java/jobs/FriendsJobsTest.kt once their jobs work.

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
