package com.zalnovan.zalnovan

import com.zalnovan.zalnovan.ui.auth.AuthFragment
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    /** Job 1: nobody is signed in, so the launcher opens on the sign-in screen. */
    @Test
    fun opensOnTheSignInScreen() {
        val activity = launch()
        waitFor("the sign-in form") { activity.shown() is AuthFragment }
        assertTrue(screenshot(activity, "sign-in").exists())
    }
}
