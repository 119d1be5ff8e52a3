package com.zalnovan.zalnovan.ui

import android.view.View

/**
 * What a fragment asks of the activity that holds it.
 */
interface UICommunicationListener {

    fun displayProgressBar(isLoading: Boolean)

    fun displaySnackBar(msg: String, view: View)
}
