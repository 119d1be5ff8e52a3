package com.zalnovan.zalnovan.ui.util

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.thecode.aestheticdialogs.AestheticDialog
import com.thecode.aestheticdialogs.DialogAnimation
import com.thecode.aestheticdialogs.DialogStyle
import com.thecode.aestheticdialogs.DialogType
import com.thecode.aestheticdialogs.OnDialogClickListener
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.domain.util.AreYouSureCallback
import com.zalnovan.zalnovan.buisness.domain.util.MessageType
import com.zalnovan.zalnovan.buisness.domain.util.Queue
import com.zalnovan.zalnovan.buisness.domain.util.StateMessage
import com.zalnovan.zalnovan.buisness.domain.util.StateMessageCallback
import com.zalnovan.zalnovan.buisness.domain.util.UIComponentType
import com.zalnovan.zalnovan.buisness.domain.util.UiState
import timber.log.Timber
import java.util.WeakHashMap

/**
 * Shows [message] as a long toast.
 */
fun displayToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/**
 * Same as displayToast(context, message), callable on a Context. The JVM name differs only
 * because both functions would otherwise compile to displayToast(Context, String).
 */
@JvmName("displayToastOnContext")
fun Context.displayToast(message: String) {
    displayToast(this, message)
}

/**
 * Shows an AestheticDialog with [title] and [message]. [animation] true slides the dialog in,
 * false shows it without a window animation. [onClick] runs after the dialog's button was pressed
 * and the dialog dismissed; it does not run when the dialog is cancelled.
 */
fun aestheticDialog(
    activity: Activity,
    type: DialogType,
    style: DialogStyle,
    message: String,
    title: String,
    animation: Boolean,
    gravity: Int = Gravity.CENTER,
    onClick: () -> Unit
) {
    AestheticDialog.Builder(activity, style, type)
        .setTitle(title)
        .setMessage(message)
        .setAnimation(if (animation) DialogAnimation.SLIDE_UP else DialogAnimation.NONE)
        .setGravity(gravity)
        .setOnClickListener(object : OnDialogClickListener {
            override fun onClick(dialog: AestheticDialog.Builder) {
                dialog.dismiss()
                onClick()
            }
        })
        .show()
}

/**
 * Same as aestheticDialog(activity, ...) on this activity, centred, with a button that only
 * dismisses the dialog.
 */
fun Activity.aestheticDialog(
    type: DialogType,
    style: DialogStyle,
    message: String,
    title: String,
    animation: Boolean
) {
    aestheticDialog(this, type, style, message, title, animation, Gravity.CENTER) {}
}

/**
 * Asks for confirmation and calls [onConfirm] only when the user accepts. Cancelling or the
 * negative button just closes the dialog.
 */
fun Context.displayDeleteDialog(onConfirm: () -> Unit) {
    alertDialogBuilder(this)
        .setTitle(R.string.are_you_sure)
        .setPositiveButton(R.string.text_yes) { dialog, _ ->
            dialog.dismiss()
            onConfirm()
        }
        .setNegativeButton(R.string.text_cancel) { dialog, _ ->
            dialog.dismiss()
        }
        .show()
}

/**
 * Shows a UiState (usually an error) by its uiComponentType: Toast as a toast, Dialog and
 * AreYouSureDialog as a dialog, None only in the log. An empty message shows nothing.
 */
fun handlingStateError(context: Context, uiState: UiState) {
    val message = uiState.message
    if (message.isNullOrBlank()) {
        Timber.d("handlingStateError: no message (${uiState.messageType}, ${uiState.statusCode})")
        return
    }
    when (val type = uiState.uiComponentType) {
        is UIComponentType.Toast -> displayToast(context, message)
        is UIComponentType.Dialog -> {
            alertDialogBuilder(context)
                .setTitle(titleOf(uiState.messageType))
                .setMessage(message)
                .setPositiveButton(R.string.text_ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
        is UIComponentType.AreYouSureDialog -> {
            areYouSureDialog(context, message, type.callback, onDone = {})
        }
        is UIComponentType.None -> Timber.d("handlingStateError: $message")
    }
}

/**
 * The message each context is showing from its queue right now. A session state is emitted again
 * while a dialog is open (for example when loading changes), and this keeps the same head message
 * from being shown twice. Weak keys, so a destroyed activity is not kept.
 */
private val messagesInView = WeakHashMap<Context, StateMessage>()

/**
 * Shows the head of [queue], one message at a time, and calls
 * [StateMessageCallback.removeMessageFromStack] once it is done with it: right away for a toast or
 * a None message, and when a dialog is dismissed. Removing the head makes the session emit again,
 * and that call shows the next message. The queue itself is only read (isEmpty, peek).
 */
fun processQueue(
    context: Context?,
    queue: Queue<StateMessage>,
    stateMessageCallback: StateMessageCallback
) {
    val ctx = context ?: return
    // A finishing activity cannot show a dialog; the message stays queued for the next screen.
    if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return
    if (queue.isEmpty()) return
    val stateMessage = queue.peek() ?: return
    if (messagesInView[ctx] == stateMessage) {
        // Already on screen; the dismiss listener removes it.
        return
    }
    val uiState = stateMessage.uiState
    val message = uiState.message
    val onDone = {
        messagesInView.remove(ctx)
        stateMessageCallback.removeMessageFromStack()
    }
    when (val type = uiState.uiComponentType) {
        is UIComponentType.Toast -> {
            if (!message.isNullOrBlank()) displayToast(ctx, message)
            stateMessageCallback.removeMessageFromStack()
        }
        is UIComponentType.Dialog -> {
            messagesInView[ctx] = stateMessage
            alertDialogBuilder(ctx)
                .setTitle(titleOf(uiState.messageType))
                .setMessage(message.orEmpty())
                .setPositiveButton(R.string.text_ok) { dialog, _ -> dialog.dismiss() }
                .setOnDismissListener { onDone() }
                .show()
        }
        is UIComponentType.AreYouSureDialog -> {
            messagesInView[ctx] = stateMessage
            areYouSureDialog(ctx, message.orEmpty(), type.callback, onDone)
        }
        is UIComponentType.None -> {
            Timber.d("processQueue: $message")
            stateMessageCallback.removeMessageFromStack()
        }
    }
}

/**
 * Yes calls proceed, the negative button or a cancel calls cancel; [onDone] runs on dismiss.
 */
private fun areYouSureDialog(
    context: Context,
    message: String,
    callback: AreYouSureCallback,
    onDone: () -> Unit
) {
    alertDialogBuilder(context)
        .setTitle(R.string.are_you_sure)
        .setMessage(message)
        .setPositiveButton(R.string.text_yes) { dialog, _ ->
            callback.proceed()
            dialog.dismiss()
        }
        .setNegativeButton(R.string.text_cancel) { dialog, _ ->
            callback.cancel()
            dialog.dismiss()
        }
        .setOnCancelListener { callback.cancel() }
        .setOnDismissListener { onDone() }
        .show()
}

private fun titleOf(messageType: MessageType): Int = when (messageType) {
    is MessageType.Success -> R.string.text_success
    is MessageType.Error -> R.string.text_error
    is MessageType.Info -> R.string.text_info
    is MessageType.None -> R.string.text_info
}

/**
 * A Material dialog in the app's dialog overlay.
 */
private fun alertDialogBuilder(context: Context) =
    MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog)
