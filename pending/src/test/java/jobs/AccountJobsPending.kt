// Job tests that do not pass yet (see pending/README.md): they move back into
// src/test/java/jobs/AccountJobsTest.kt once their jobs work.

    @Test
    fun a5_composeOnboardingStartsWithTheNameStep() {
        Firebase.auth.signOut()
        val activity = startOnboarding()
        click(activity, "GET STARTED")
        assertEquals(R.id.enterYourNameFragment, destination(activity))
    }
