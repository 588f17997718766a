package com.order.calculator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import stubserver.StubServer
import java.io.File

/**
 * The program's start under Robolectric, the Android host here. It does the host's part and no
 * more: starts the server replacement and points the app at it, creates StartActivity with the
 * manifest's App (or the intent a notification brings; a link goes to the activity that the
 * manifest resolves for it), runs the main looper, prints the texts the screen shows and saves
 * target/screen.png. Not part of the test run; the README says how to start it:
 * -Dprogram.flow=calendar|reminder|affairs|main, -Dprogram.link=URL, -Dprogram.extras=key=value,key=value.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunProgram {

    @Test
    fun run() {
        val server = StubServer(0).apply { start(); setSystemProperties() }
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            System.getProperty("program.flow")?.let { intent.putExtra(FlowActivity.KEY_FLOW, it) }
            System.getProperty("program.extras")?.split(',')?.forEach {
                val (key, value) = it.split('=', limit = 2)
                intent.putExtra(key, value.toLongOrNull() ?: value)
            }
            System.getProperty("program.link")?.let {
                // A link goes, as on a device, to the activity whose intent filter in the manifest takes it
                intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it); intent.addCategory(Intent.CATEGORY_BROWSABLE)
                val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
                intent.setClassName(target.packageName, target.name)
            }
            val first = Robolectric.buildActivity(
                Class.forName(intent.component?.className ?: StartActivity::class.java.name) as Class<out Activity>, intent
            ).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // StartActivity hands an intent with extras on to FlowActivity, as the device would.
            val next = shadowOf(first).nextStartedActivity
            val activity = if (next != null && next.component?.className == FlowActivity::class.java.name) {
                Robolectric.buildActivity(FlowActivity::class.java, next).setup().get()
            } else first
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            println("Screen of ${activity.javaClass.simpleName}:")
            printTexts(root)
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screen.png").apply { parentFile?.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
