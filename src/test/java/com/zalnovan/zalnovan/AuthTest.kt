/*
 * Walks the sign-in activity's forms under Robolectric: the password form, the code request form
 * reached from it, and the code verify screen. Each form is bound to whichever fragment the
 * navigation host shows. Client-side checks are proven by a view model value that stays null, and
 * server-side ones by the server's message showing in a toast or in the view tree. Success is
 * proven by the MainActivity that next() starts. The offline test strips the active network's
 * capabilities before launching.
 */
package com.zalnovan.zalnovan

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zalnovan.zalnovan.databinding.AuthFragmentBinding
import com.zalnovan.zalnovan.databinding.FragmentRequestCodeBinding
import com.zalnovan.zalnovan.databinding.FragmentVerifyCodeBinding
import com.zalnovan.zalnovan.ui.MainActivity
import com.zalnovan.zalnovan.ui.auth.AuthActivity
import com.zalnovan.zalnovan.ui.auth.AuthFragment
import com.zalnovan.zalnovan.ui.auth.AuthViewModel
import com.zalnovan.zalnovan.ui.auth.otp.OtpViewModel
import com.zalnovan.zalnovan.ui.auth.otp.RequestCodeFragment
import com.zalnovan.zalnovan.ui.auth.otp.VerifyCodeFragment
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Jobs 2, 3, 4 and 18: signing in with a password or a one-time code, and without network. */
class AuthTest : AppTest() {

    private fun signInForm(auth: AuthActivity): AuthFragmentBinding {
        // The first fragment attaches only after the main looper runs, so this waits before
        // binding.
        waitFor("the sign-in form") { auth.shown() is AuthFragment }
        return AuthFragmentBinding.bind(auth.shown()!!.requireView())
    }

    /** From the sign-in form to the code request form, as the user goes there. */
    private fun codeForm(auth: AuthActivity): FragmentRequestCodeBinding {
        // Goes through the sign-in form's button, so it only works while that form is shown.
        signInForm(auth).toRequestFragmentBtn.performClick()
        waitFor("the code request form") { auth.shown() is RequestCodeFragment }
        return FragmentRequestCodeBinding.bind(auth.shown()!!.requireView())
    }

    /**
     * Collects text depth-first from every TextView in the tree, buttons and edit fields included
     * since they are TextViews. Other leaf views add nothing.
     */
    private fun Activity.texts(view: View = window.decorView): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Job 2: an empty or a 0-leading number shows the field error, and no sign-in is sent. */
    @Test
    fun badNumberShowsTheFieldError() {
        val auth = launch()
        val form = signInForm(auth)
        form.btnLogin.performClick()
        assertEquals("شماره همراه الزامی است", form.cellphoneTextInputLayout.error)
        // The leading 0 trips the starts-with-zero rule, even though the server keys this user
        // under that form.
        form.cellphoneTextInputLayout.type("0$PHONE")
        form.btnLogin.performClick()
        assertEquals(auth.getString(R.string.starts_with_zero_error), form.cellphoneTextInputLayout.error)
        screenshot(auth, "sign-in-bad-number")
        // The view model is fetched from the shown fragment's store. A null dataState is taken to
        // mean no sign-in produced a result.
        assertNull(ViewModelProvider(auth.shown()!!)[AuthViewModel::class.java].dataState.value)
        // A good number with no password shows the password error and sends nothing either.
        form.cellphoneTextInputLayout.type(PHONE)
        form.btnLogin.performClick()
        assertEquals(auth.getString(R.string.enter_password_error), form.passwordTextInputLayout.error)
        assertNull(ViewModelProvider(auth.shown()!!)[AuthViewModel::class.java].dataState.value)
    }

    /** Job 2/3 error paths: the server's JSON message (401 wrong password, 422 bad number) is the toast. */
    @Test
    fun serverErrorsShowTheirMessage() {
        val auth = launch()
        val form = signInForm(auth)
        form.cellphoneTextInputLayout.type(PHONE)
        form.passwordTextInputLayout.type("wrong")
        form.btnLogin.performClick()
        // The server's 401 message becomes the toast, and the session gets no token.
        waitFor("the wrong-password toast") { ShadowToast.showedToast("Cellphone or password is wrong.") }
        assertNull(auth.sessionManager.state.value!!.authToken)

        // The code form is reached from the sign-in form, which is still shown after the failed
        // attempt.
        val codeForm = codeForm(auth)
        // This number gets past the app's checks, so the 422 message that follows comes from the
        // server.
        codeForm.cellphoneTextInputLayout.type("8120000009")
        codeForm.otpRequestBtn.performClick()
        waitFor("the bad-number toast") { ShadowToast.showedToast("The cellphone format is invalid.") }
        assertTrue(auth.shown() is RequestCodeFragment)
    }

    /** Job 3: a code is asked for after the captcha, and the verify screen gets the number. */
    @Test
    fun asksForAOneTimeCode() {
        val auth = launch()
        val form = codeForm(auth)
        screenshot(auth, "request-code")
        // A number made invalid after it was valid asks for nothing.
        form.cellphoneTextInputLayout.type("9125550100")
        // Shortening a valid number makes it invalid again. The button then asks for nothing, as
        // the null otpRequest shows once the looper idles.
        form.cellphoneTextInputLayout.type("912555")
        form.otpRequestBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ViewModelProvider(auth.shown()!!)[OtpViewModel::class.java].otpRequest.value)
        form.cellphoneTextInputLayout.type("9125550100")
        form.otpRequestBtn.performClick()
        waitFor("the verify screen") { auth.shown() is VerifyCodeFragment }
        // The server keeps issued codes under the 0-prefixed number, while the verify screen's
        // argument is the number without it.
        assertNotNull(server.lastCode("09125550100"))
        assertEquals("9125550100", (auth.shown() as VerifyCodeFragment).args.cellphone)
        screenshot(auth, "verify-code")
    }

    /** Job 4: a wrong code shows the server's message; the issued code signs a new user in. */
    @Test
    fun signsInWithTheOneTimeCode() {
        val auth = launch()
        val form = codeForm(auth)
        form.cellphoneTextInputLayout.type("9125550101")
        form.otpRequestBtn.performClick()
        waitFor("the verify screen") { auth.shown() is VerifyCodeFragment }
        val verify = FragmentVerifyCodeBinding.bind(auth.shown()!!.requireView())
        val code = server.lastCode("09125550101")!!
        // Picks whichever of the two codes differs from the issued one, so this attempt is always
        // wrong.
        verify.otpView.setText(if (code == "11111") "22222" else "11111")
        verify.verifyButton.performClick()
        // The wrong-code message shows in a view, not a toast, hence the search of the view tree.
        waitFor("the wrong-code message") { "The code is wrong or has expired." in auth.texts() }
        screenshot(auth, "verify-code-wrong")

        verify.otpView.setText(code)
        verify.verifyButton.performClick()
        val main = next<MainActivity>(auth)
        val token = main.sessionManager.state.value!!.authToken!!.token!!
        // The new session's token is used to read the user's profile straight from the server.
        val profile = URL(server.baseUrl() + "app/v2/profile").openConnection() as HttpURLConnection
        profile.setRequestProperty("Authorization", token)
        val user = JSONObject(profile.inputStream.bufferedReader().readText())
        // The new user's cellphone comes back with the +98 prefix before the typed number.
        assertEquals("+989125550101", user.getString("cellphone"))
    }

    /** Job 18: offline, sign-in and code request show the network message and send nothing. */
    @Test
    fun offlineShowsTheNetworkMessage() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // A fresh ShadowNetworkCapabilities has no capabilities, so for the rest of the test the
        // active network reports no internet access.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val message = app.getString(R.string.network_message)

        val auth = launch()
        val form = signInForm(auth)
        form.cellphoneTextInputLayout.type(PHONE)
        form.passwordTextInputLayout.type(PASSWORD)
        form.btnLogin.performClick()
        waitFor("the network message on sign-in") { message in auth.texts() }
        screenshot(auth, "sign-in-offline")
        assertNull(ViewModelProvider(auth.shown()!!)[AuthViewModel::class.java].dataState.value)

        // A second launch gives a fresh sign-in form for the code request path.
        val again = launch()
        val codeForm = codeForm(again)
        codeForm.cellphoneTextInputLayout.type("9125550102")
        codeForm.otpRequestBtn.performClick()
        waitFor("the network message on code request") { message in again.texts() }
        assertNull(ViewModelProvider(again.shown()!!)[OtpViewModel::class.java].otpRequest.value)
        // The server issued no code for this number, so the request never left the app.
        assertNull(server.lastCode("09125550102"))
    }
}
