/*
 * Robolectric tests that drive the apps tab of MainActivity (VisitAppListFragment) through its
 * views, dialogs and menu, and check the database rows and SocialXSharePref values the taps leave
 * behind. Before each test, setUp resets the database and preferences to a returning user who has
 * already given feedback and has 4-hour limits, and installs two launchable apps into the shadow
 * package manager. Most tests seed usage rows with F3TestSupport.row, start the activity and read
 * the list back after forcing a layout. The main looper is idled after clicks that post work, so
 * inserts, deletes and dismissals have finished before the assertions read them.
 */
package app.fragments

import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.IntroDialog
import app.dialogs.SelectAppDialog
import app.dialogs.SetHoursMinutesDialog
import app.dialogs.TimerFormatDialog
import app.fragments.F3TestSupport.dayKey
import app.fragments.F3TestSupport.row
import app.fragments.F3TestSupport.waitUntil
import app.rating.RatingDialog
import com.google.android.material.textfield.TextInputLayout
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.utils.SocialXSharePref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VisitAppListFragmentTest {
    /**
     * These are getters, so each read fetches the application and DAO at that moment instead of
     * capturing them when the test instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getDatabase().appWiseSpentDao()
    private val insta = "com.instagram.android"
    private val maps = "org.example.maps"
    /**
     * Day offset 0, the same offset that row(...) takes as its second argument for today's rows.
     */
    private val today get() = dayKey(0)

    @Before
    fun setUp() {
        // Starting from an empty database keeps rows from an earlier test out of this one.
        F3TestSupport.resetDatabase()
        // A returning user and feedback already given keep the intro and rating dialogs off the
        // screen; the tests for those dialogs set these flags back themselves.
        SocialXSharePref.newUser = false
        SocialXSharePref.FEEDBACK_GIVEN = true
        // Weekday and weekend totals are both 4 hours, so the 5-hour limit typed in the refusal
        // test exceeds the total whichever day the test runs on.
        SocialXSharePref.setUsageHours = TimeUnit.HOURS.toMillis(4)
        SocialXSharePref.setUsageHoursWeekend = TimeUnit.HOURS.toMillis(4)
        // Both apps need a launcher entry so that the picker can list them.
        install(insta, "Instagram")
        install(maps, "Maps")
    }

    @After
    fun tearDown() = F3TestSupport.resetDatabase()

    /** An app with a launcher entry, a label and an icon, as the package manager reports it. */
    private fun install(pkg: String, label: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; name = label; nonLocalizedLabel = label }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        // Registering a MAIN/LAUNCHER activity makes the package show up in launcher-intent
        // queries; without it the package is installed but has no entry point.
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // An icon is set so that rows and picker items have a drawable to load for each package.
        pm.setApplicationIcon(pkg, ColorDrawable(Color.RED))
    }

    /**
     * setup() runs the activity through create, start and resume; idling afterwards lets posted
     * work such as database loads and dialogs finish before the test looks.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The cast fails if the fragment under this tag is missing or is not the apps list, for
     * example when another tab is showing.
     */
    private fun appList(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("AppListFragment") as VisitAppListFragment

    /**
     * Nothing measures the views here on its own, so this forces an exact 1080x4000 measure and
     * layout; 4000 px is tall enough for the RecyclerView to bind every seeded app as a child.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The rows as shown: name and the limit button's text. */
    private fun shown(f: VisitAppListFragment): List<Pair<String, String>> = laidOut(f.bindings.recyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tv_item_select_app_name).text.toString() to
                it.findViewById<TextView>(R.id.btn_item_select_apps_time).text.toString()
        }
    }

    /**
     * Takes the first laid-out row whose name text matches and throws NoSuchElementException when
     * no row has it.
     */
    private fun rowView(f: VisitAppListFragment, name: String): View = laidOut(f.bindings.recyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_item_select_app_name).text == name }
    }

    /**
     * The newest shown dialog of type D wins, so a dialog opened again later in a test is the one
     * returned.
     */
    private inline fun <reified D : Dialog> latestDialog(): D = ShadowDialog.getShownDialogs().filterIsInstance<D>().last()

    /**
     * The !! fails the test if the TextInputLayout has no EditText inside it.
     */
    private fun type(dialog: Dialog, inputId: Int, text: String) =
        dialog.findViewById<TextInputLayout>(inputId).editText!!.setText(text)

    @Test
    fun appsTabListsTrackedAppsAndThePickerAddsOne() {
        // The fourth argument, 90, is what the limit button shows as 1h 30m.
        row(insta, 0, 20, 90)
        val list = appList(start())
        assertEquals(listOf("Instagram" to "1h 30m"), shown(list))

        list.bindings.fab.performClick()
        val picker = latestDialog<SelectAppDialog>()
        // The adapter is re-read on each call because the picker fills it asynchronously, and
        // waitUntil polls until the expected list appears.
        val names = { picker.appAdapter.apps.map { it.appName } }
        waitUntil { names() == listOf("Instagram", "Maps") }
        // "ma" occurs in "Maps" but not in "Instagram"; the "m" typed next occurs in both, and the
        // empty query gives back the full list.
        type(picker, R.id.searchInput, "ma")
        waitUntil { names() == listOf("Maps") }
        type(picker, R.id.searchInput, "m")
        waitUntil { names() == listOf("Instagram", "Maps") }
        type(picker, R.id.searchInput, "")
        waitUntil { names() == listOf("Instagram", "Maps") }
        // A second tap before the list is laid out again is dropped.
        laidOut(picker.findViewById(R.id.appRecyclerView)).findViewHolderForAdapterPosition(1)!!.itemView.apply { performClick(); performClick() }
        // Idling lets the insert and the dismissal posted by the click complete.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(picker.isShowing)
        // Picking Maps creates exactly one row for today and counts one free app; with no limit
        // set, its button shows the configure text.
        assertEquals(1, dao.getSpentForPackageOnDate(maps, today).size)
        assertEquals(1, SocialXSharePref.freeAppCount)
        assertEquals(listOf("Instagram" to "1h 30m", "Maps" to app.getString(R.string.configure)), shown(list))
    }

    @Test
    fun removingAnAppRemovesItsRowsAndSubscribersConfirmFirst() {
        row(insta, 1, 10)
        row(insta, 0, 10)
        row(maps, 0, 10)
        // Counts Maps as the one free app already added, so its removal should bring the count
        // back to 0.
        SocialXSharePref.freeAppCount = 1
        val list = appList(start())

        // For a user without a subscription the tap removes the app at once, with no confirmation;
        // after two taps the count is 0, not -1, and every Maps row is gone.
        rowView(list, "Maps").findViewById<View>(R.id.iv_item_select_app_edit).apply { performClick(); performClick() }
        assertTrue(dao.getSpentByPackage(maps).isEmpty())
        assertEquals(0, SocialXSharePref.freeAppCount)
        assertEquals(listOf("Instagram"), shown(list).map { it.first })

        // With a subscription the same tap only opens the confirmation dialog; both of Instagram's
        // day rows remain until the positive button is pressed.
        SocialXSharePref.subStatus = true
        rowView(list, "Instagram").findViewById<View>(R.id.iv_item_select_app_edit).performClick()
        val confirm = list.alertDialog!!
        assertEquals(2, dao.getSpentByPackage(insta).size)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dao.getSpentByPackage(insta).isEmpty())
        assertEquals(emptyList<Pair<String, String>>(), shown(list))
    }

    @Test
    fun settingOneAppsLimitSavesItAndShowsIt() {
        row(insta, 0, 0)
        val list = appList(start())
        rowView(list, "Instagram").findViewById<View>(R.id.btn_item_select_apps_time).performClick()
        val dialog = latestDialog<SetHoursMinutesDialog>()
        // 1 hour plus 30 minutes is 90 minutes, which is 5,400,000 ms stored as appDailyLimit.
        type(dialog, R.id.hoursInput, "1")
        type(dialog, R.id.minutesInput, "30")
        dialog.findViewById<View>(R.id.saveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(TimeUnit.MINUTES.toMillis(90), dao.getSpentForPackageOnDate(insta, today).single().appDailyLimit)
        assertEquals(listOf("Instagram" to "1h 30m"), shown(list))
        // Saving records Instagram as the single app that has a limit, the preference the
        // free-user check reads in the next test.
        assertEquals(insta, SocialXSharePref.appWiseSingleApp)
    }

    @Test
    fun limitIsRefusedForAFreeUsersSecondAppForNoTimeAndPastTheDayAndCanBeReset() {
        row(insta, 0, 0, 30)
        row(maps, 0, 0)
        // These two values mark Instagram as the one app a free user already has a limit on, so a
        // tap on Maps only shows a toast and opens no dialog.
        SocialXSharePref.appWiseTimeLimit = 1
        SocialXSharePref.appWiseSingleApp = insta
        val list = appList(start())

        rowView(list, "Maps").findViewById<View>(R.id.btn_item_select_apps_time).performClick()
        assertEquals(app.getString(R.string.you_can_set_only_one_app_scheduler_with_free), ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getShownDialogs().none { it is SetHoursMinutesDialog })

        rowView(list, "Instagram").findViewById<View>(R.id.btn_item_select_apps_time).performClick()
        val dialog = latestDialog<SetHoursMinutesDialog>()
        // Saving with empty hours shows a toast and keeps the dialog open.
        dialog.findViewById<View>(R.id.saveButton).performClick()
        assertEquals(app.getString(R.string.please_type_hours), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // Five hours passes the empty check but is refused against the 4-hour total from setUp,
        // and the stored 30-minute limit stays unchanged.
        type(dialog, R.id.hoursInput, "5")
        dialog.findViewById<View>(R.id.saveButton).performClick()
        assertEquals(app.getString(R.string.total_time_exceeds), ShadowToast.getTextOfLatestToast())
        assertEquals(TimeUnit.MINUTES.toMillis(30), dao.getSpentForPackageOnDate(insta, today).single().appDailyLimit)

        rowView(list, "Instagram").findViewById<View>(R.id.btn_item_select_apps_time).performClick()
        // Reset clears both the row's limit and appWiseTimeLimit to 0, and the button goes back to
        // the configure text.
        latestDialog<SetHoursMinutesDialog>().findViewById<View>(R.id.resetButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, dao.getSpentForPackageOnDate(insta, today).single().appDailyLimit)
        assertEquals(0L, SocialXSharePref.appWiseTimeLimit)
        assertEquals(app.getString(R.string.configure), shown(list).first { it.first == "Instagram" }.second)
    }

    @Test
    fun trackedAppsAndTheirLimitsCarryIntoANewDay() {
        // Only rows at offset 1 exist; starting the activity gives each app a today row with 0
        // spent, and Instagram keeps its 60-minute limit, shown as 1h 00m.
        row(insta, 1, 50, 60)
        row(maps, 1, 5)
        assertEquals(listOf("Instagram" to "1h 00m", "Maps" to app.getString(R.string.configure)), shown(appList(start())))
        assertEquals(listOf(0L, 0L), listOf(insta, maps).map { dao.getSpentForPackageOnDate(it, today).single().appTotalSpent })
    }

    @Test
    fun overflowMenuOpensTheSubscriptionMessageAndTheSupportMail() {
        val activity = start()
        appList(activity).bindings.imageView.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The item is clicked by calling the popup's listener directly with the menu item that has
        // the given id.
        val click = { id: Int -> shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id)) }
        // Contact us starts an ACTION_SENDTO intent with a mailto: URI.
        click(R.id.action_contact_us)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        click(R.id.action_subscription)
        assertTrue(appList(activity).subscriptionDialog!!.isShowing)
    }

    @Test
    fun firstRunShowsTheIntroDialogsAndAddsTheStarterTodosOnce() {
        SocialXSharePref.newUser = true
        start()
        val shown = ShadowDialog.getShownDialogs()
        assertTrue(shown.any { it is IntroDialog } && shown.any { it is TimerFormatDialog })
        assertFalse(SocialXSharePref.newUser)
        // The second start runs as a returning user; list equality with the three starter titles
        // shows the tasks were added once and not duplicated.
        start()
        val starters = listOf(R.string.todo_task_one, R.string.todo_task_two, R.string.todo_task_three).map { app.getString(it) }
        assertEquals(starters, AppDatabase.getDatabase().taskDao().getTasks().map { it.title })
    }

    @Test
    fun ratingPromptComesOnTheSecondSessionAndAGoodRatingOpensTheStore() {
        SocialXSharePref.FEEDBACK_GIVEN = false
        // The first session shows no rating prompt; the second start shows it.
        start()
        assertTrue(ShadowDialog.getShownDialogs().none { it is RatingDialog })
        val activity = start()
        val prompt = latestDialog<RatingDialog>()
        assertTrue(prompt.isShowing)
        // A 5-star rating starts an ACTION_VIEW intent from the application and marks feedback as
        // given.
        prompt.findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity.application).nextStartedActivity.action)
        assertTrue(SocialXSharePref.FEEDBACK_GIVEN)
    }

    @Test
    fun dateAndTimeWarningWhileUninstallProtectionIsOnAndAutomaticTimeIsOff() {
        val activity = start()
        // Both conditions are set after the first start, and switching to charts and back to the
        // app list makes the check run again and show the warning.
        SocialXSharePref.bindAdmin = true
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 0)
        activity.binding.bottomNav.selectedItemId = R.id.chartsMenu
        activity.binding.bottomNav.selectedItemId = R.id.appListMenu
        shadowOf(Looper.getMainLooper()).idle()
        val warning = latestDialog<AlertDialog>()
        assertEquals(app.getString(R.string.goto_setting_set_data_and_time_automatically),
            warning.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button of the warning finishes the activity.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
