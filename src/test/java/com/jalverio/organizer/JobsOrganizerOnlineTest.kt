/*
 * Drives the organizer's online screens end to end under Robolectric. Each test follows the
 * launcher's started intent into a FlowActivity, then clicks, types and lays out lists inside its
 * fragments, while a separate OkHttp client talks to ProgramStart.server to seed users, tasks and
 * chats and to check what the app stored there. The app's own network work answers on other
 * threads, so waitUntil repeatedly idles the main looper and polls a condition until it holds or
 * eight seconds pass. Sign-in state is shared through the default SharedPreferences keys "token",
 * "user-id" and "email", which signIn writes directly and the app reads. flowController keeps the
 * latest launched FlowActivity, so new intents reach the running instance and closeOrganizer can
 * tear it down after each test.
 */
package com.jalverio.organizer

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalverio.organizer.mainflow.R
import com.order.calculator.FlowActivity
import com.order.calculator.ProgramStart
import com.order.calculator.StartActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The organizer's online jobs (O8-O16, O19), each from the launcher through the module chooser's organizer
 * button (or the push notification's tap), against the server replacement. Speech (O17) has no host screen.
 */
@RunWith(RobolectricTestRunner::class)
class JobsOrganizerOnlineTest {

    /**
     * A getter rather than a stored value, so every use reads ProgramStart.server at the time of
     * the call instead of once when the test instance is built.
     */
    private val server get() = ProgramStart.server

    /**
     * One client serves every helper call of a test instance; JUnit builds a new instance for each
     * test method.
     */
    private val http = OkHttpClient()

    /** A call to the server replacement as another client would make it; returns the body. */
    private fun call(method: String, path: String, json: String?, token: String? = null): String {
        // A null json gives a null body, which is what the GET calls in this class pass; POST and
        // PUT calls always pass JSON.
        val body = json?.toRequestBody("application/json".toMediaType())
        // The path is appended to baseUrl() as is, so every path in this class is written without
        // a leading slash; the bearer header is added only when a token is given.
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body)
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        // The body is read whatever the HTTP status, so an error comes back as text for the caller
        // to inspect rather than as an exception; use closes the response.
        return http.newCall(request).execute().use { it.body!!.string() }
    }

    /**
     * Every account gets the same name and the password "secret1", which signIn and the tests'
     * logins rely on; the answer holds the jwt and the user id that jwt() and idOf pull out.
     */
    private fun register(email: String): String =
        call("POST", "auth/local/register", """{"username":"Ann Lee","email":"$email","password":"secret1"}""")

    /**
     * Only checks that the answer contains "jwt", so a refused login, whose body lacks that text,
     * gives false.
     */
    private fun canLogIn(email: String, password: String) =
        call("POST", "auth/local", """{"identifier":"$email","password":"$password"}""").contains("jwt")

    /**
     * Takes the first "id":number in the JSON. On a register or login answer the tests use it as
     * the user's id; on a list answer such as tasks/outbox it is the first element's id.
     */
    private fun idOf(json: String) = Regex("\"id\":(\\d+)").find(json)!!.groupValues[1].toLong()

    /**
     * Registers a fresh giver (nanoTime keeps each email distinct, so repeated calls never hit a
     * taken address), posts the task with the giver's token, then one task-item per extra string,
     * and returns the task id. For example giveTask(me, "Paint the fence", "Buy paint") makes one
     * task with one item.
     */
    private fun giveTask(to: Long, title: String, vararg items: String, status: String = "ACTIVE"): Long {
        val giverSession = register("giver${System.nanoTime()}@example.org")
        val giverToken = Regex("\"jwt\":\"([^\"]+)\"").find(giverSession)!!.groupValues[1]
        // The recipient goes in "reporter" and the giver in "assignee"; the tests later read such
        // tasks under tasks/inbox with the recipient's token.
        val task = idOf(call("POST", "tasks", """{"title":"$title","status":"$status","reporter":$to,"assignee":${idOf(giverSession)}}""", giverToken))
        items.forEach { call("POST", "task-items", """{"task":$task,"text":"$it"}""", giverToken) }
        return task
    }

    /** Signs in as the app would have: the token and user id in the default preferences. */
    private fun signIn(email: String, password: String = "secret1"): String {
        // Logs in over HTTP exactly as canLogIn does; the token and id are then pulled from the
        // answer with the same patterns jwt() and idOf use.
        val response = call("POST", "auth/local", """{"identifier":"$email","password":"$password"}""")
        val token = Regex("\"jwt\":\"([^\"]+)\"").find(response)!!.groupValues[1]
        val id = Regex("\"id\":(\\d+)").find(response)!!.groupValues[1]
        // commit() writes synchronously, so the preferences hold the session before any activity
        // started afterwards reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("token", token).putLong("user-id", id.toLong()).putString("email", email).commit()
        return token
    }

    /** The device's address book, as the contacts provider gives its Data rows. */
    class DeviceContacts : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * Uri, projection, selection and sort are all ignored: every query answers the same two
         * email rows, Hal with contact id 1 and Ivy with contact id 2, neither with a photo.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            android.database.MatrixCursor(arrayOf(android.provider.ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, android.provider.ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
                android.provider.ContactsContract.Data.MIMETYPE, android.provider.ContactsContract.Data.DATA1)).apply {
                addRow(arrayOf<Any?>(1L, "Hal", null, android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "hal@example.org"))
                addRow(arrayOf<Any?>(2L, "Ivy", null, android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "ivy@example.org"))
            }
        /**
         * Read-only: no MIME type, inserts return null, and deletes and updates report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Signed in with Hal (an app user) and Ivy (not one) in the address book; opens the tasks' contacts screen. */
    private fun openContacts(me: String): FlowActivity {
        // Hal is registered on the server so the app can tell him apart as an app user; Ivy is
        // never registered.
        register("hal@example.org")
        register(me)
        signIn(me)
        // Registering the provider under the contacts authority routes the app's ContactsContract
        // queries to DeviceContacts; the permission grant lets the app read them.
        Robolectric.setupContentProvider(DeviceContacts::class.java, android.provider.ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val activity = openOrganizer()
        // Row 3 of the module grid is the tasks card; its new-task button then leads to the
        // contacts flow, which the assertion checks.
        activity.screen().requireView().findViewById<RecyclerView>(R.id.recyclerView).clickRow(3) // tasks
        activity.click(com.jalverio.organizer.tasksflow.R.id.newTaskFAB)
        assertEquals("ContactsFlowFragment", activity.screenName())
        return activity
    }

    /** Whether some text view (not a field) on screen shows the text. */
    private fun View.shows(text: String): Boolean = when {
        // EditText is a TextView subclass, so it is excluded first; otherwise typed field contents
        // would count. The match is on the whole text, not a substring.
        this is android.widget.TextView && this !is EditText -> this.text.toString() == text
        // Searches depth-first through child views, so only rows already attached are seen, which
        // is why lists are laid out before this is called.
        this is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
        else -> false
    }

    /** Runs the main looper until the check holds, letting the app's network threads answer. */
    private fun waitUntil(check: () -> Boolean) {
        // The deadline is measured in real time, eight seconds from the first call.
        val end = System.currentTimeMillis() + 8000
        while (true) {
            // Each round advances the main looper by 100 ms and runs what is due, so callbacks the
            // app's threads posted get delivered before the check runs.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (check()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            // A short real sleep gives the background threads time to make progress between
            // rounds; the thrown AssertionError fails the test.
            Thread.sleep(20)
        }
    }

    /** The launcher, then the module chooser's organizer button, then the FlowActivity it starts. */
    private fun openOrganizer(): FlowActivity {
        // The click only records the started intent; nextStartedActivity takes it off
        // Robolectric's queue, and it must ask for the "main" flow before it is launched.
        val start = ProgramStart.launch()
        start.findViewById<View>(com.order.calculator.R.id.organizer_module_btn).performClick()
        val next = shadowOf(start).nextStartedActivity
        assertEquals("main", next.getStringExtra(FlowActivity.KEY_FLOW))
        return launch(next)
    }

    /** FlowActivity as the system starts it; its controller stays for intents sent to the running one. */
    private lateinit var flowController: org.robolectric.android.controller.ActivityController<FlowActivity>

    /** The organizer's screen closes after each test, so no answer still on its way reaches the next test's screens. */
    @After
    fun closeOrganizer() {
        // The guard covers tests that never launch a FlowActivity, such as the push test; the
        // calls follow the lifecycle's own order.
        if (::flowController.isInitialized) flowController.pause().stop().destroy()
    }

    private fun launch(intent: Intent): FlowActivity {
        // setup() runs the activity through create, start and resume; each launch replaces the
        // controller, so after a test only the latest FlowActivity is torn down.
        flowController = Robolectric.buildActivity(FlowActivity::class.java, intent).setup()
        // Idling after setup lets work posted during startup run before the test looks at the
        // screen.
        return flowController.get().also { idle() }
    }

    /**
     * Runs every task already due on the main looper without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The innermost shown fragment, following each flow's own container. */
    private fun FragmentActivity.screen(): Fragment {
        // Starts from the activity's container and descends into each fragment's own child
        // container with the same id until one is empty, returning the deepest fragment; the !!
        // fails when the activity shows nothing.
        var fragment = supportFragmentManager.findFragmentById(com.order.calculator.R.id.container)!!
        while (true) {
            fragment = fragment.childFragmentManager.findFragmentById(com.order.calculator.R.id.container) ?: return fragment
        }
    }

    private fun FragmentActivity.screenName() = screen().javaClass.simpleName

    /**
     * Sets the text without idling; the click that usually follows idles for both.
     */
    private fun FragmentActivity.type(id: Int, text: String) = screen().requireView().findViewById<EditText>(id).setText(text)

    /**
     * Looks the id up only inside the current screen, then idles so the click's effects run.
     */
    private fun FragmentActivity.click(id: Int) {
        screen().requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** The row's view, after laying the list out on a phone-sized screen. */
    private fun RecyclerView.row(position: Int): View {
        // Measuring exactly 1080 by 4000 pixels and laying out makes the RecyclerView bind the
        // rows that fit that height; for a position beyond them findViewHolderForAdapterPosition
        // gives null and the !! fails.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Whether the laid-out list shows the text in some row. */
    private fun RecyclerView.listed(text: String): Boolean {
        // No adapter or no items answers false without laying out; otherwise row(0) is called only
        // for its layout, and shows then searches the bound rows.
        if (adapter == null || adapter!!.itemCount == 0) return false
        row(0)
        return shows(text)
    }

    private fun RecyclerView.clickRow(position: Int) {
        // Idling after the click lets the navigation or dialog it starts take effect before the
        // caller checks the screen.
        row(position).performClick()
        idle()
    }

    private fun FlowActivity.signUp(firstName: String, email: String, phone: String) {
        // The last name is always "Lee" and both password fields get "secret1", so canLogIn can
        // check the new account with that password.
        type(com.jalverio.organizer.authflow.R.id.firstNameET, firstName); type(com.jalverio.organizer.authflow.R.id.lastNameET, "Lee")
        type(com.jalverio.organizer.authflow.R.id.emailET, email); type(com.jalverio.organizer.authflow.R.id.phoneET, phone)
        type(com.jalverio.organizer.authflow.R.id.passwordET, "secret1"); type(com.jalverio.organizer.authflow.R.id.confirmPasswordET, "secret1")
        click(com.jalverio.organizer.authflow.R.id.signUpButton)
    }

    private fun FlowActivity.drawer(id: Int) {
        // Unlike click, the id is looked up in the whole activity rather than in screen().
        findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun o8_moduleGridAndDrawer() {
        val activity = openOrganizer()
        assertEquals("MainFragment", activity.screenName())
        val grid = activity.screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The grid shows eight cards; the tests use position 0 for messages, 2 for the notebook, 3
        // for tasks and 7 for reminders.
        assertEquals(8, grid.adapter!!.itemCount)
        grid.clickRow(2) // the notebook card
        // The notebook card starts another activity instead of showing a fragment here.
        assertEquals("com.order.keepnote.StartKeepnoteActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        grid.clickRow(7) // reminders
        assertEquals("RemindersFlowFragment", activity.screenName())
        // Back returns to the grid before the drawer is used.
        activity.onBackPressed(); idle()
        activity.drawer(R.id.categoryItem)
        assertEquals("CategoriesFlowFragment", activity.screenName())
    }

    @Test
    fun o9_signUpThenSignIn() {
        val activity = openOrganizer()
        activity.drawer(R.id.authorizationItem)
        assertEquals("SignInFragment", activity.screenName())
        activity.click(com.jalverio.organizer.authflow.R.id.signUpButton)
        assertEquals("SignUpFragment", activity.screenName())
        activity.signUp("Ann", "ann@example.org", "+12345678901")
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // Sign-up answers over the network, so the test waits until the app stores a token, then
        // checks the stored email and that the server accepts the new password.
        waitUntil { prefs.getString("token", null) != null }
        assertEquals("ann@example.org", prefs.getString("email", null))
        assertTrue(canLogIn("ann@example.org", "secret1"))
    }

    @Test
    fun o9_signUpWithATakenEmailStaysOnTheForm() {
        register("taken@example.org")
        val activity = openOrganizer()
        activity.drawer(R.id.authorizationItem)
        activity.click(com.jalverio.organizer.authflow.R.id.signUpButton)
        activity.signUp("Fay", "taken@example.org", "+12345678902")
        // The toast text must end with the server's message; ?. with == true treats "no toast yet"
        // as false, so the loop keeps waiting. The screen must stay on the form afterwards.
        waitUntil { ShadowToast.getTextOfLatestToast()?.endsWith("такой пользователь уже существует") == true }
        assertEquals("SignUpFragment", activity.screenName())
    }

    @Test
    fun o9_signIn() {
        register("bob@example.org")
        val activity = openOrganizer()
        activity.drawer(R.id.authorizationItem)
        activity.type(com.jalverio.organizer.authflow.R.id.emailET, "bob@example.org")
        activity.type(com.jalverio.organizer.authflow.R.id.passwordET, "secret1")
        activity.click(com.jalverio.organizer.authflow.R.id.signInButton)
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // First waits for the token and the return to the grid, then for the drawer's
        // change-password item to become visible.
        waitUntil { prefs.getString("token", null) != null && activity.screenName() == "MainFragment" }
        waitUntil { activity.findViewById<View>(R.id.changePasswordItem).visibility == View.VISIBLE }
    }

    @Test
    fun o9_resetRequestThenLinkCode() {
        register("cat@example.org")
        val activity = openOrganizer()
        activity.drawer(R.id.authorizationItem)
        activity.type(com.jalverio.organizer.authflow.R.id.emailET, "cat@example.org")
        activity.click(com.jalverio.organizer.authflow.R.id.forgotPasswordButton)
        // Waits until the server has recorded a reset code for this address.
        waitUntil { server.lastResetCode("cat@example.org") != null }
        val code = server.lastResetCode("cat@example.org")
        // The mailed link, opened on the device while the sign-in waits for the code (FlowActivity is singleTop).
        flowController.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "pwd/res/code/" + code))).resume()
        // The new intent goes to the running instance, so the same activity object shows the code.
        val linked = activity
        // The code from the link must land in the code field before the new password is typed.
        waitUntil { linked.screen().requireView().findViewById<EditText>(com.jalverio.organizer.authflow.R.id.codeET).text.toString() == code }
        linked.type(com.jalverio.organizer.authflow.R.id.newPasswordET, "newpass1")
        linked.type(com.jalverio.organizer.authflow.R.id.newPasswordConfirmET, "newpass1")
        linked.click(com.jalverio.organizer.authflow.R.id.resetPasswordButton)
        // Success is judged only by the server accepting the new password.
        waitUntil { canLogIn("cat@example.org", "newpass1") }
    }

    @Test
    fun o9_changePassword() {
        register("dan@example.org")
        // Signing in before openOrganizer means the activity starts with a session already in the
        // preferences.
        signIn("dan@example.org")
        val activity = openOrganizer()
        activity.drawer(R.id.changePasswordItem)
        assertEquals("ChangePasswordFlowFragment", activity.screenName())
        activity.type(com.jalverio.organizer.changepasswordflow.R.id.newPasswordET, "changed1")
        activity.type(com.jalverio.organizer.changepasswordflow.R.id.newPasswordConfirmationET, "changed1")
        activity.click(com.jalverio.organizer.changepasswordflow.R.id.changeButton)
        waitUntil { canLogIn("dan@example.org", "changed1") }
    }

    @Test
    fun o10_languageBackgroundSubscription() {
        var activity = openOrganizer()
        activity.drawer(R.id.backgroundItem)
        // The dialog fragments are found under the top flow fragment's child manager rather than
        // through screen(); first throws if the dialog is not shown.
        val flow = activity.supportFragmentManager.findFragmentById(com.order.calculator.R.id.container)!!
        val backgrounds = flow.childFragmentManager.fragments.first { it.javaClass.simpleName == "BackgroundSelectionBottomDialogFragment" }
            as androidx.fragment.app.DialogFragment
        // Row 1 of the backgrounds list, and the assertion checks that index 1 is what
        // backgroundManager keeps after the dialog is cancelled.
        backgrounds.requireView().findViewById<RecyclerView>(R.id.recyclerView).clickRow(1)
        backgrounds.requireDialog().cancel(); idle()
        assertEquals(1, activity.backgroundManager.getBackgroundIndex())

        activity.drawer(R.id.languageItem)
        val languages = flow.childFragmentManager.fragments.first { it.javaClass.simpleName == "LanguageBottomDialogFragment" }
        // Picks row 0 of the languages; the check is only that Lingver now holds some locale.
        languages.requireView().findViewById<RecyclerView>(R.id.recyclerView).clickRow(0)
        assertNotNull(com.yariksoffice.lingver.Lingver.getInstance().locale)

        // A second FlowActivity; launch replaces the controller, so only this one is torn down
        // after the test.
        activity = openOrganizer()
        activity.drawer(R.id.subscribeItem)
        assertEquals("SubscriptionFragment", activity.screenName())
        // The billing stand-in answers unpaid: the offers are shown, no active subscription.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.availableSkusRV).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.activeSubsLay).visibility)
    }

    /**
     * Reads the tasks flow's dependencies from the app's map on every use; the cast fails if that
     * entry is missing.
     */
    private val outboxTaskDao get() = (ProgramStart.app.dependencies[com.jalverio.organizer.tasksflow.di.TasksFlowDependencies::class.java]
        as com.jalverio.organizer.tasksflow.di.TasksFlowDependencies).outboxTaskDao()

    @Test
    fun o11_tasksListTabsTrashSearchAndFilter() {
        // A fresh database keeps outbox rows from other tests out of these lists.
        ProgramStart.freshDatabase()
        val me = idOf(register("eve@example.org"))
        // Two active tasks, one ENDING that belongs in the completed tab, and one DELETED that
        // belongs in the trash.
        giveTask(me, "Buy milk"); giveTask(me, "Call the bank"); giveTask(me, "Old task", status = "ENDING")
        val torn = giveTask(me, "Torn note", status = "DELETED")
        val token = signIn("eve@example.org")
        // A task Eve gave, filed under "Work" (id 4) on the device, where the task's settings keep its category.
        val roof = idOf(call("POST", "tasks", """{"title":"Fix the roof","status":"ACTIVE","reporter":${idOf(register("ray@example.org"))},"assignee":$me}""", token))
        val activity = openOrganizer()
        // The DAO call is suspending, hence runBlocking; the local row gives the task category 4
        // before the tasks screen opens.
        kotlinx.coroutines.runBlocking { outboxTaskDao.insertOutboxTask(com.jalverio.organizer.database.entity.OutboxTask(publicId = roof,
            assigneeEmail = "ray@example.org", title = "Fix the roof", isActive = true, categoryId = 4, backgroundIndex = -1, hasUpdates = false, hasNewMessages = false)) }
        activity.screen().requireView().findViewById<RecyclerView>(R.id.recyclerView).clickRow(3) // tasks
        assertEquals("TasksFlowFragment", activity.screenName())
        // Index 0 is taken as the active tab and index 1 as the completed tab, in the order the
        // fragment manager lists them.
        val active = activity.screen().childFragmentManager.fragments.filter { it.javaClass.simpleName == "TaskListFragment" }[0]
        val list = active.requireView().findViewById<RecyclerView>(com.jalverio.organizer.tasksflow.R.id.recyclerView)
        // listed lays the list out again on each poll, so rows loaded later are seen.
        waitUntil { list.listed("Buy milk") && list.listed("Call the bank") && !list.listed("Old task") }
        val completed = activity.screen().childFragmentManager.fragments.filter { it.javaClass.simpleName == "TaskListFragment" }[1]
        val done = completed.requireView().findViewById<RecyclerView>(com.jalverio.organizer.tasksflow.R.id.recyclerView)
        waitUntil { done.listed("Old task") && !done.listed("Buy milk") }
        val toolbar = activity.screen().requireView().findViewById<androidx.appcompat.widget.Toolbar>(com.jalverio.organizer.tasksflow.R.id.toolbar)
        (toolbar.menu.findItem(com.jalverio.organizer.tasksflow.R.id.action_search).actionView as androidx.appcompat.widget.SearchView)
            .setQuery("milk", false)
        waitUntil { list.listed("Buy milk") && !list.listed("Call the bank") }
        (toolbar.menu.findItem(com.jalverio.organizer.tasksflow.R.id.action_search).actionView as androidx.appcompat.widget.SearchView)
            .setQuery("", false)
        // The category filter: "Work" keeps the task filed there.
        toolbar.menu.performIdentifierAction(com.jalverio.organizer.tasksflow.R.id.action_filter, 0); idle()
        val filter = activity.screen().childFragmentManager.fragments
            .filterIsInstance<com.jalverio.organizer.categoryselection.ui.CategoriesBottomDialogFragment>().single()
        val categories = filter.requireView().findViewById<RecyclerView>(com.jalverio.organizer.categoryselection.R.id.recyclerView)
        waitUntil { categories.listed("Work") }
        // Row 4 is taken to be "Work", id 4; the wait before it ensures the categories have
        // loaded.
        categories.clickRow(4)
        filter.requireDialog().cancel(); idle()
        // With the filter set, only the task filed under category 4 remains.
        waitUntil { list.listed("Fix the roof") && !list.listed("Buy milk") }
        // The trash: the deleted task, restored from its menu.
        active.requireView().findViewById<View>(com.jalverio.organizer.tasksflow.R.id.toBasketBtn).performClick(); idle()
        val trash = activity.screen().requireView().findViewById<RecyclerView>(com.jalverio.organizer.tasksflow.R.id.rv)
        waitUntil { trash.listed("Torn note") && !trash.listed("Buy milk") }
        // Clicking the trashed row shows an AlertDialog of choices; item 0 is taken, and the
        // server must then show the task's status back at ENDING.
        trash.clickRow(0)
        val choices = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        choices.performItemClick(choices.adapter.getView(0, null, choices), 0, 0)
        waitUntil { call("GET", "tasks/inbox/$torn", null, token).contains("\"status\":\"ENDING\"") }
    }

    @Test
    fun o13_inboxTaskViewAndItemDone() {
        val me = idOf(register("fay@example.org"))
        val task = giveTask(me, "Paint the fence", "Buy paint")
        val token = signIn("fay@example.org")
        // The push notification's tap: StartActivity with the message's extras.
        val tap = Intent().putExtra("category", "TASK").putExtra("type", "NEW_INBOX_TASK").putExtra("id", task.toString())
        val start = ProgramStart.launch(tap)
        // StartActivity forwards to FlowActivity; launching that intent through launch lets
        // closeOrganizer tear it down.
        val activity = launch(shadowOf(start).nextStartedActivity)
        waitUntil { activity.screenName() == "InboxTaskFlowFragment" }
        val items = activity.screen().requireView().findViewById<RecyclerView>(com.jalverio.organizer.inboxtaskflow.R.id.recyclerView)
        // One row is expected, the single item "Buy paint".
        waitUntil { items.adapter?.itemCount == 1 }
        // Ticking the item opens a decision dialog, whose positive button confirms it.
        items.row(0).findViewById<View>(com.jalverio.organizer.inboxtaskflow.R.id.doneCB).performClick()
        idle()
        val dialog = activity.screen().childFragmentManager.fragments.first { it.javaClass.simpleName == "TaskItemDecisionDialog" }
        dialog.requireView().findViewById<View>(com.jalverio.organizer.inboxtaskflow.R.id.positiveButton).performClick()
        // Waits until the task's JSON no longer holds "status":"CREATED" directly followed by
        // "doneDate".
        waitUntil { !call("GET", "tasks/inbox/$task", null, token).contains("\"status\":\"CREATED\",\"doneDate\"") }
        // the screen reloads the task: the item shows as done
        waitUntil { items.row(0).findViewById<android.widget.CheckedTextView>(com.jalverio.organizer.inboxtaskflow.R.id.doneCB).isChecked }
    }

    @Test
    fun o16_pushPostsTheNotificationThatOpensTheTask() {
        val message = com.google.firebase.messaging.RemoteMessage.Builder("sender")
            .setData(mapOf("title" to "New task", "body" to "Paint", "category" to "TASK", "type" to "NEW_INBOX_TASK", "id" to "42")).build()
        val intent = message.toIntent().setAction("com.google.firebase.MESSAGING_EVENT")
        ProgramStart.freshProcess()
        // Starts the service with flags 0 and start id 1, then idles so the posted notification is
        // there to inspect.
        Robolectric.buildService(com.jalverio.organizer.notifications.NotificationsService::class.java, intent).create().startCommand(0, 1)
        idle()
        val app = RuntimeEnvironment.getApplication()
        // single() requires exactly one notification; savedIntent is the intent inside its
        // PendingIntent.
        val posted = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(StartActivity::class.java.name, tap.component!!.className)
        assertEquals("42", tap.getStringExtra("id"))
        val start = ProgramStart.launch(tap)
        // Opening that tap intent must forward to FlowActivity.
        assertEquals(FlowActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }

    @Test
    fun o12_o14_pickAssigneeCreateEditAndSetUpOutboxTask() {
        ProgramStart.freshDatabase()
        val activity = openContacts("gus@example.org")
        // The contacts screen's own new-task button leads to the list of contacts to pick from.
        activity.click(com.jalverio.organizer.contactsflow.R.id.newTaskFAB)
        val contacts = activity.screen().requireView().findViewById<RecyclerView>(com.jalverio.organizer.contactsflow.R.id.rv)
        waitUntil { contacts.listed("Hal") }
        // Row 0 is Hal, the only app user, and picking him opens the task editor.
        contacts.clickRow(0)
        waitUntil { activity.screenName() == "OutboxTaskEditFragment" }
        val edit = activity.screen().requireView()
        edit.findViewById<EditText>(com.jalverio.organizer.outboxtaskflow.R.id.titleET).setText("Fix the roof")
        val items = edit.findViewById<RecyclerView>(com.jalverio.organizer.outboxtaskflow.R.id.recyclerView)
        // The first item row's field gets focus and then the item text.
        items.row(0).findViewById<EditText>(com.jalverio.organizer.outboxtaskflow.R.id.editText)
            .apply { requestFocus(); setText("Buy tiles") }
        activity.click(com.jalverio.organizer.outboxtaskflow.R.id.save)
        // The token was written by signIn inside openContacts.
        val token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", null)
        waitUntil { call("GET", "tasks/outbox", null, token).let { it.contains("Fix the roof") && it.contains("Buy tiles") } }
        // Gus's outbox at this point holds the task just saved, so the first id in the list is its
        // id.
        val task = idOf(call("GET", "tasks/outbox", null, token))
        // Saved, the task's chat opens; the task's menu there edits it, which opens on its details.
        fun view(id: Int) = activity.screen().requireView().findViewById<View>(id)
        waitUntil { activity.screenName() == "ChatFlowFragment" && view(com.jalverio.organizer.taskchatflow.R.id.imageButton) != null }
        view(com.jalverio.organizer.taskchatflow.R.id.imageButton).performClick()
        // The popup is taken as the latest one shown, and its listener is called directly with the
        // edit item.
        val more = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(more).onMenuItemClickListener.onMenuItemClick(more.menu.findItem(com.jalverio.organizer.taskchatflow.R.id.edit)); idle()
        waitUntil { activity.screenName() == "OutboxTaskFragment" && activity.screen().requireView().shows("Buy tiles") }
        // Fires a toolbar item on the current screen's outbox toolbar and idles.
        fun menu(id: Int) {
            (view(com.jalverio.organizer.outboxtaskflow.R.id.toolbar) as androidx.appcompat.widget.Toolbar).menu.performIdentifierAction(id, 0); idle()
        }
        // Its settings: the category "Work" (id 4), kept on the device.
        menu(com.jalverio.organizer.outboxtaskflow.R.id.settings)
        // The category selector opens CategoryBottomDialogFragment, the single-choice dialog,
        // unlike the filter's CategoriesBottomDialogFragment.
        activity.click(com.jalverio.organizer.outboxtaskflow.R.id.categorySelector)
        val dialog = activity.screen().childFragmentManager.fragments
            .filterIsInstance<com.jalverio.organizer.categoryselection.ui.CategoryBottomDialogFragment>().single()
        val categories = dialog.requireView().findViewById<RecyclerView>(com.jalverio.organizer.categoryselection.R.id.recyclerView)
        waitUntil { categories.listed("Work") }
        categories.clickRow(4)
        dialog.requireDialog().cancel()
        waitUntil { activity.screen().requireView().shows("Work") }
        // The category lives only in the local outbox row, so it is checked through the DAO, not
        // the server.
        assertEquals(4L, kotlinx.coroutines.runBlocking { outboxTaskDao.getOutboxTaskFor(task)?.categoryId })
        // Back on the details, its edit menu: a new title.
        activity.onBackPressed(); idle()
        menu(com.jalverio.organizer.outboxtaskflow.R.id.edit)
        // The editor must reopen with the saved title before it is changed.
        waitUntil { activity.screenName() == "OutboxTaskEditFragment" && (view(com.jalverio.organizer.outboxtaskflow.R.id.titleET) as EditText).text.toString() == "Fix the roof" }
        (view(com.jalverio.organizer.outboxtaskflow.R.id.titleET) as EditText).setText("Fix the roof and gutter")
        activity.click(com.jalverio.organizer.outboxtaskflow.R.id.save)
        // The edit is confirmed on the server: new title and the old item together.
        waitUntil { call("GET", "tasks/outbox/$task", null, token).let { it.contains("Fix the roof and gutter") && it.contains("Buy tiles") } }
    }

    @Test
    fun o14_contactsSearchInvitePickToChat() {
        val activity = openContacts("kim@example.org")
        val tabs = activity.screen().childFragmentManager.fragments.filterIsInstance<com.jalverio.organizer.contactsflow.ui.ContactsFragment>()
        // The tab whose onlyAppUsers is true must list both Hal and Ivy before searching.
        val all = tabs.first { it.onlyAppUsers }.requireView().findViewById<RecyclerView>(com.jalverio.organizer.contactsflow.R.id.recyclerView)
        waitUntil { all.listed("Ivy") && all.listed("Hal") }
        val search = activity.screen().requireView().findViewById<androidx.appcompat.widget.Toolbar>(com.jalverio.organizer.contactsflow.R.id.toolbar)
            .menu.findItem(com.jalverio.organizer.contactsflow.R.id.action_search).actionView as androidx.appcompat.widget.SearchView
        search.setQuery("Iv", false)
        waitUntil { all.listed("Ivy") && !all.listed("Hal") }
        // Registers an activity for mailto SENDTO on the shadow package manager, so the invite
        // intent resolves to something.
        val mailApp = android.content.ComponentName("mail", "mail.Compose")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(mailApp)
            addIntentFilterForActivity(mailApp, android.content.IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        // After the search, row 0 is Ivy; her invite button must start a mailto intent to her
        // address.
        all.row(0).findViewById<View>(com.jalverio.organizer.contactsflow.R.id.inviteButton).performClick()
        idle()
        assertEquals("mailto:ivy@example.org", shadowOf(activity).nextStartedActivity.dataString)
        search.setQuery("", false)

        // The tab whose onlyAppUsers is false must show Hal but not Ivy.
        val appUsers = tabs.first { !it.onlyAppUsers }.requireView().findViewById<RecyclerView>(com.jalverio.organizer.contactsflow.R.id.recyclerView)
        waitUntil { appUsers.listed("Hal") && !appUsers.listed("Ivy") }
        appUsers.clickRow(0)
        waitUntil { activity.screenName() == "ChatFlowFragment" }
        val chat = activity.screen().requireView()
        // The chat with Hal is open, and the server now keeps it.
        val token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", null)
        // Both user ids come from fresh logins, as the first id in each answer.
        val users = """{"user_1":${idOf(call("POST", "auth/local", """{"identifier":"kim@example.org","password":"secret1"}"""))},"user_2":${idOf(call("POST", "auth/local", """{"identifier":"hal@example.org","password":"secret1"}"""))}}"""
        // Polls until the server answers the chat request for Kim and Hal with an id, then until
        // the chat screen's loading layout is gone.
        waitUntil { call("POST", "common/chat", users, token).contains("\"id\"") }
        waitUntil { chat.findViewById<View>(com.jalverio.organizer.taskchatflow.R.id.loadingLayout).visibility == View.GONE }
    }

    /** The chat row whose message text, file name or task number is the text, the list laid out first. */
    private fun RecyclerView.message(text: String): View? {
        // Answers null for an empty list; otherwise lays it out and scans the attached rows for an
        // exact match in any of three text views.
        if ((adapter?.itemCount ?: 0) == 0) return null
        row(0)
        return (0 until childCount).map { getChildAt(it) }.firstOrNull { row ->
            listOf(R.id.messageTV, R.id.fileName, R.id.item_number_TV).any { row.findViewById<android.widget.TextView>(it)?.text?.toString() == text }
        }
    }

    /**
     * Takes the token from a register or login answer, the same pattern signIn uses.
     */
    private fun jwt(session: String) = Regex("\"jwt\":\"([^\"]+)\"").find(session)!!.groupValues[1]

    /** A long press on the message, then the choice in its menu (it opens once the server has the message). */
    private fun RecyclerView.messageMenu(text: String, choice: Int) {
        // The current dialog is remembered so a new one can be told apart by identity; the long
        // press is retried each round, since the row may not be bound yet.
        val before = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        waitUntil {
            message(text)?.performLongClick()
            org.robolectric.shadows.ShadowDialog.getLatestDialog().let { it != null && it !== before }
        }
        val items = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // Choice indexes depend on the message's menu: here 0 copies, 1 replies, 2 edits, and 3
        // deletes the file message but forwards Gil's question.
        items.performItemClick(items.adapter.getView(choice, null, items), choice, choice.toLong())
        idle()
    }

    @Test
    fun o15_taskChatMessagesDocumentTaskInfoReadMarkAndForward() {
        register("hal@example.org")
        val hal = call("POST", "auth/local", """{"identifier":"hal@example.org","password":"secret1"}""")
        val me = idOf(register("lou@example.org"))
        // Gil gave Lou a task, done and agreed by now, and asks about it in their chat.
        val gil = register("gil${System.nanoTime()}@example.org")
        val gilToken = jwt(gil)
        // ENDING puts the task in Lou's completed tab, where the test opens it.
        val task = idOf(call("POST", "tasks", """{"title":"Paint the fence","status":"ENDING","reporter":$me,"assignee":${idOf(gil)}}""", gilToken))
        call("POST", "task-items", """{"task":$task,"text":"Buy paint","status":"AGREED"}""", gilToken)
        val chatId = idOf(call("POST", "common/chat", """{"user_1":${idOf(gil)},"user_2":$me}""", gilToken))
        val question = idOf(call("POST", "messages", """{"text":"Which colour?","chat":$chatId}""", gilToken))
        // Reads the chat as the server keeps it, with Gil's token, on every call.
        fun kept() = call("GET", "chats/$chatId", null, gilToken)

        signIn("lou@example.org")
        // The contacts provider is needed later, when the question is forwarded to Hal.
        Robolectric.setupContentProvider(DeviceContacts::class.java, android.provider.ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val activity = openOrganizer()
        activity.screen().requireView().findViewById<RecyclerView>(R.id.recyclerView).clickRow(3) // tasks
        val completed = activity.screen().childFragmentManager.fragments.filter { it.javaClass.simpleName == "TaskListFragment" }[1]
            .requireView().findViewById<RecyclerView>(com.jalverio.organizer.tasksflow.R.id.recyclerView)
        waitUntil { completed.listed("Paint the fence") }
        completed.clickRow(0)
        waitUntil { activity.screenName() == "ChatFlowFragment" }
        // The chat's views, made anew each time the chat is shown again.
        fun chat() = activity.screen().requireView()
        fun list() = chat().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list().message("Which colour?") != null }

        // Copy Gil's question; reply to it; edit the answer.
        list().messageMenu("Which colour?", 0)
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("Which colour?", clipboard.primaryClip!!.getItemAt(0).text.toString())
        list().messageMenu("Which colour?", 1)
        chat().findViewById<EditText>(R.id.editText).setText("Blue")
        activity.click(R.id.sendButton)
        // The reply must carry relatedMessage equal to the question's id, within the same JSON
        // object and followed by a comma.
        waitUntil { Regex("\"text\":\"Blue\"[^}]*\"relatedMessage\":$question,").containsMatchIn(kept()) }
        list().messageMenu("Blue", 2)
        chat().findViewById<EditText>(R.id.editText).setText("Blue, as agreed")
        activity.click(R.id.sendButton)
        waitUntil { kept().contains("\"text\":\"Blue, as agreed\"") && list().message("Blue, as agreed") != null }

        // Search the chat.
        activity.click(R.id.searchBtn)
        assertEquals(View.VISIBLE, chat().findViewById<View>(R.id.msgSearchLay).visibility)
        chat().findViewById<EditText>(R.id.searchET).setText("colour")
        idle()
        // After the search text, the question is listed and the answer is not.
        assertTrue(list().message("Which colour?") != null && list().message("Blue, as agreed") == null)
        activity.click(R.id.clearTextBtn)

        // Attach a document through the file picker, view it, open it; then delete its message.
        val plan = java.io.File(activity.cacheDir, "plan.docx").apply { writeText("The plan") }
        activity.click(R.id.msgAttachBtn)
        activity.click(R.id.attachGFile)
        // The picker's GET_CONTENT intent is wrapped as EXTRA_INTENT in the started intent; the
        // result hands back the cached file's uri.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, (picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(plan)))
        waitUntil { list().message("plan.docx") != null }
        list().message("plan.docx")!!.performClick()
        waitUntil { activity.screenName() == "DocViewFragment" }
        val doc = activity.screen().requireView()
        // The uploaded file's url is read from the server's chat JSON, and the web view must have
        // loaded it under the base url without its trailing slash.
        val url = Regex("\"url\":\"(/uploads/[^\"]+plan.docx)\"").find(kept())!!.groupValues[1]
        assertTrue(shadowOf(doc.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl.contains(server.baseUrl().trimEnd('/') + url))
        activity.click(R.id.openBtn)
        // peek leaves the intent queued, so the next line can take it and read the opened file's
        // contents.
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("The plan", java.io.File(shadowOf(activity).nextStartedActivity.data!!.path!!).readText())
        activity.onBackPressed(); idle()
        list().messageMenu("plan.docx", 3)
        waitUntil { !kept().contains("plan.docx") }

        // Gil reads the answer meanwhile; Lou views the task's info and comes back: the answer shows as read.
        val answer = Regex("\"id\":(\\d+),\"text\":\"Blue, as agreed\"").find(kept())!!.groupValues[1]
        fun mark() = shadowOf(list().message("Blue, as agreed")!!.findViewById<android.widget.ImageView>(R.id.statusIV).drawable).createdFromResId
        // Before Gil reads it the answer shows ic_done_24dp; after reading and returning it must
        // show ic_done_all_24dp.
        assertEquals(R.drawable.ic_done_24dp, mark())
        call("PUT", "messages/$answer/status", """{"status":"READ"}""", gilToken)
        // "№1" is the task-number row, which opens the task's info screen.
        list().message("№1")!!.performClick()
        idle()
        assertEquals("TaskInfoViewFragment", activity.screenName())
        val info = activity.screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { info.listed("Paint the fence") && info.listed("Buy paint") }
        activity.onBackPressed(); idle()
        waitUntil { mark() == R.drawable.ic_done_all_24dp }

        // Forward Gil's question to Hal.
        list().messageMenu("Which colour?", 3)
        waitUntil { activity.screenName() == "ContactsFlowFragment" }
        val contacts = activity.screen().requireView().findViewById<RecyclerView>(com.jalverio.organizer.contactsflow.R.id.rv)
        waitUntil { contacts.listed("Hal") }
        contacts.clickRow(0)
        // The chat is looked up as Hal, with Lou as user_1, until it holds the forwarded question.
        val withHal = """{"user_1":$me,"user_2":${idOf(hal)}}"""
        waitUntil { call("POST", "common/chat", withHal, jwt(hal)).let { it.contains("id") && call("GET", "chats/${idOf(it)}", null, jwt(hal)).contains("Which colour?") } }
        // Lou is in the chat with Hal now; once it reloads (the app comes back to the front), the question shows as forwarded.
        flowController.pause().resume()
        waitUntil { list().message("Which colour?")?.findViewById<View>(R.id.msgFwdTV)?.visibility == View.VISIBLE }
    }

    @Test
    fun o19_messagesCardOpensThePhotoEditor() {
        val activity = openOrganizer()
        // Row 0 of the grid is the messages card.
        activity.screen().requireView().findViewById<RecyclerView>(R.id.recyclerView).clickRow(0) // messages
        assertEquals("PhotoEditorFragment", activity.screenName())
    }
}
