/*
 * Gathers the app's small Android helpers as Kotlin extensions: navigation resets, snackbars, view
 * visibility, soft keyboard control, colors, text field errors, notifications, pending intents, a
 * foreground check, a progress dialog and image sharing. Most of them are independent one-step
 * wrappers around platform or library calls. The shared pieces are `settingsIntent`, which backs
 * the never-ask-again snackbar, and `inputMethodManager`, which the keyboard helpers resolve
 * through. Notifications are built with `NotificationBuilder` and then posted with
 * `buildAndNotify`. The progress dialog keeps no state of its own and is found again by its tag in
 * the child fragment manager.
 */
package com.jalverio.organizer.common

import android.app.Activity
import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment

import com.jalverio.organizer.common.ui.ProgressDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.xwray.groupie.Group
import com.xwray.groupie.Section

import java.io.File

import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Replace

const val EXTRA_INTENT_TYPE = "type"
const val REQUEST_CODE_SHARE = 30001

/**
 * The name joins the simple class name and the hash code, for example "MainFragment_12345", so two
 * instances get different names only when their hash codes differ.
 */
fun Any.generateComponentName() = "${this::class.java.simpleName}_${this.hashCode()}"

/**
 * BackTo(null) returns to the root of the chain, and Replace then swaps that root for the given
 * screen, which leaves it as the only screen.
 */
fun Navigator.setLaunchScreen(screen: SupportAppScreen) {
    applyCommands(
        arrayOf(
            BackTo(null),
            Replace(screen)
        )
    )
}

val Fragment.settingsIntent: Intent
    get() {
        // The fragment must be attached here, because `context!!` throws when it is not.
        val packageName = context!!.packageName

        val uri = Uri.fromParts("package", packageName, null)

        // NEW_TASK lets the settings screen start as its own task.
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

fun Fragment.showOnNeverAskAgainSnackbar(@StringRes messageResId: Int) {
    // The fragment's view must exist, or `view!!` throws; the action opens the app's system
    // details page so the user can grant a permission by hand.
    Snackbar.make(view!!, messageResId, Snackbar.LENGTH_LONG)
        .apply {
            setAction(R.string.settings) {
                startActivity(settingsIntent)
            }
        }.show()
}

fun Fragment.showSnackbar(@StringRes messageResId: Int, isLong: Boolean = false) {
    // Does nothing when the fragment has no view yet or any more.
    view?.let {
        Snackbar.make(
            it, messageResId,
            if (isLong) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
        ).show()
    }
}

fun Fragment.showSnackbar(message: String, isLong: Boolean = false) {
    view?.let {
        Snackbar.make(
            it, message,
            if (isLong) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
        ).show()
    }
}

/**
 * GONE frees the view's layout space, while `invisible` below uses INVISIBLE, which keeps the
 * space.
 */
fun View.visible(visible: Boolean) {
    visibility =
        if (visible) View.VISIBLE
        else View.GONE
}

fun View.invisible(visible: Boolean) {
    visibility =
        if (visible) View.VISIBLE
        else View.INVISIBLE
}

fun Fragment.setSoftInputModeAdjustPan() =
    setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

fun Fragment.setDefaultSoftInputMode() =
    setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

/**
 * Silently does nothing when the fragment is detached or its activity has no window.
 */
private fun setSoftInputMode(fragment: Fragment, mode: Int) {
    fragment.activity?.window?.setSoftInputMode(mode)
}

fun EditText.disableSoftInputOnFocus() {
    // `showSoftInputOnFocus` needs API 21; on older versions the text is made selectable instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        showSoftInputOnFocus = false
    } else {
        setTextIsSelectable(true)
    }
}

/**
 * The safe cast yields null rather than throwing when the service is missing or of another type.
 */
val Context.inputMethodManager: InputMethodManager?
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

fun Fragment.showKeyboard() {
    val focusView = view?.findFocus() ?: return
    context?.inputMethodManager?.showSoftInput(focusView, 0) ?: return
}

fun Activity.hideKeyboard() {
    val windowToken = currentFocus?.windowToken ?: return
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0) ?: return
}

fun Fragment.hideKeyboard() {
    val windowToken = view?.findFocus()?.windowToken ?: return
    context?.inputMethodManager?.hideSoftInputFromWindow(windowToken, 0) ?: return
}

/**
 * Returns true only when the focused view is an EditText and its focus was cleared; otherwise
 * nothing changes.
 */
fun Fragment.clearEditTextFocus(): Boolean =
    when (val focusView = view?.findFocus()) {
        is EditText -> {
            focusView.clearFocus()
            true
        }
        else -> false
    }

@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int) =
    ContextCompat.getColor(this, colorRes)

@ColorInt
fun Fragment.getColor(@ColorRes colorRes: Int) =
    requireContext().getColorCompat(colorRes)

/**
 * Leading and trailing whitespace is dropped, so "  ab " gives "ab".
 */
val TextView.trimmedString: String
    get() = this.text.trim().toString()

fun TextInputLayout.hideError() {
    error = null
    // Besides clearing the text, this turns error display off for the layout.
    isErrorEnabled = false
}

fun TextInputLayout.showError(@StringRes stringRes: Int) {
    error = context.resources.getString(stringRes)
}

/**
 * The placeholder is shown only for an empty collection; any element removes it.
 */
fun Section.showPlaceholderIfEmpty(
    collection: Collection<*>,
    placeholder: Group
) =
    if (collection.isEmpty()) setPlaceholder(placeholder)
    else removePlaceholder()

fun ImageView.setTint(tint: ColorStateList) = ImageViewCompat.setImageTintList(this, tint)

/**
 * Gives a builder preset with the app's notification icon and primary color, to be finished with
 * `buildAndNotify`.
 */
fun NotificationBuilder(context: Context, channelId: String) =
    NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_app_notification)
        .setColor(ContextCompat.getColor(context, R.color.primary))

fun NotificationCompat.Builder.buildAndNotify(id: Int, tag: String? = null) {
    // Tag and id together identify the notification, so posting the same pair again replaces the
    // earlier one.
    NotificationManagerCompat.from(mContext)
        .notify(tag, id, build())
}

fun Context.createPendingIntentForBroadcast(
    requestCode: Int,
    intent: Intent,
    flags: Int = PendingIntent.FLAG_UPDATE_CURRENT
) = PendingIntent.getBroadcast(
    this,
    requestCode,
    intent,
    flags
)

fun Context.createPendingIntentForActivity(
    requestCode: Int,
    intent: Intent,
    flags: Int = PendingIntent.FLAG_UPDATE_CURRENT
) = PendingIntent.getActivity(
    this,
    requestCode,
    intent,
    flags
)

/**
 * True only if some running process named after this package has foreground importance; a missing
 * service or process list gives false.
 */
fun Context.isAppInForeground() =
    ContextCompat.getSystemService(this, ActivityManager::class.java)
        ?.runningAppProcesses
        ?.any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && it.processName == packageName
        } ?: false

fun Fragment.showProgressDialog(
    show: Boolean,
    @StringRes messageRes: Int = R.string.loading
) {
    // The dialog is looked up by tag, so the same call both shows it and hides it.
    val progressDialog = childFragmentManager.findFragmentByTag("progress_dialog")

    if (progressDialog == null && show) {
        ProgressDialog.create(messageRes).show(childFragmentManager)
        // Runs the transaction at once so that a call right after this one finds the dialog by tag
        // and does not add a second one.
        childFragmentManager.executePendingTransactions()
    } else if (progressDialog != null && !show) {
        (progressDialog as? ProgressDialog)?.dismissAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }
}

fun View.onClick(listener: (View) -> Unit) {
    setOnClickListener(listener)
}

fun Fragment.shareImage(imageFile: File) {
    // The authority must match a FileProvider declared in the manifest, or `getUriForFile` throws.
    val imageUri: Uri = FileProvider.getUriForFile(
        requireContext(),
        "com.order.calculator.fileprovider",
        imageFile)

    // The chooser intent is built only while the fragment is attached to an activity.
    val intent = activity?.let { activity ->
        ShareCompat.IntentBuilder.from(activity)
            .setType("image/*")
            .setStream(imageUri)
            .setText("${getString(R.string.organizer)}\n${getString(R.string.app_links)}")
            .createChooserIntent()
    }
    startActivityForResult(intent, REQUEST_CODE_SHARE)
}
