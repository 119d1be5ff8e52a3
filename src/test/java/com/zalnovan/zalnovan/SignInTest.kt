package com.zalnovan.zalnovan

import com.zalnovan.zalnovan.ui.main.program.ProgramFragment
import org.junit.Assert.assertNotNull
import org.junit.Test

class SignInTest : AppTest() {

    /** Job 2: a password sign-in opens the main screen on the programs list. */
    @Test
    fun signsInWithPassword() {
        val main = signIn()
        waitFor("the programs list") { main.shown() is ProgramFragment }
        screenshot(main, "programs")
        assertNotNull(main.sessionManager.state.value!!.authToken)
    }
}
