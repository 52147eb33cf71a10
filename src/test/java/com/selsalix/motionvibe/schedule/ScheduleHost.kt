package com.selsalix.motionvibe.schedule

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import backend.BackendStandIn
import com.google.gson.Gson
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.logInMember
import com.selsalix.motionvibe.ui.fragment.schedule.ScheduleFragment
import com.selsalix.motionvibe.waitFor
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Logs the member in as the app does: the login call saves the User, MainActivity keeps it in the AppDataStore */
fun loginMember(): User {
    val app = RuntimeEnvironment.getApplication() as App
    logInMember(app)
    // User.get must return a user once the login call has run. That same user is written to the
    // data store MainActivity reads from.
    return User.get(app)!!.also { keepInDataStore(it) }
}

fun keepInDataStore(user: User) {
    val app = RuntimeEnvironment.getApplication()
    // The store gets its own scope so it can be cancelled once the write is done.
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    // The file name and key match the app's data store, so the app reads this user when it starts.
    val store = PreferenceDataStoreFactory.create(scope = scope) { app.preferencesDataStoreFile("motionvibe_data_store") }
    runBlocking {
        store.edit { it[stringPreferencesKey("key_local_user")] = Gson().toJson(user) }
        // Cancelling the scope releases this store instance. Only one DataStore may be active per
        // file in a process, and the app opens its own.
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancelAndJoin()
    }
}

/**
 * Opens the department's schedule in MainActivity the way a home tile does (MainActivity.navigateToOld), and waits
 * for its first answers (the club's Premier tile comes in ahead of the classes and moves them down one)
 */
fun openSchedule(backend: BackendStandIn, departmentId: Int, title: String): Pair<ActivityController<MainActivity>, ScheduleFragment> {
    (RuntimeEnvironment.getApplication() as App).userPreferences.autoCheckinDisplay = false
    // Only the ClassScheduleList calls made after this point are counted.
    fun classCalls() = backend.requests().count { it.endsWith("ClassScheduleList") }
    val before = classCalls()
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val fragment = ScheduleFragment.getInstance(departmentId, 0, title)
    controller.get().navigateToOld(fragment)
    // This waits for a new class list call, since the login or an earlier screen may already have
    // made one.
    waitFor("the screen's first calls") { classCalls() > before }
    settle(backend)
    return controller to fragment
}

/** Idles until the app has made no call to the backend stand-in for 300 ms (the answers it had are shown) */
fun settle(backend: BackendStandIn) {
    // Starting at -1 makes the first poll always record the count and start the quiet timer.
    var count = -1
    var quietSince = 0L
    waitFor("the calls to end") {
        val now = backend.requests().size
        if (now != count) {
            count = now
            quietSince = System.currentTimeMillis()
        }
        // This passes after 300 ms with no new request. An answer slower than that could still be
        // missing.
        System.currentTimeMillis() - quietSince > 300
    }
}

fun ScheduleFragment.selectDay(daysFromToday: Long) {
    binding.horizontalCalendar.select(LocalDate.now().plusDays(daysFromToday))
}

fun <T : View> View.allViews(type: Class<T>): List<T> {
    val found = mutableListOf<T>()
    // The cast cannot fail here, because isInstance was true.
    if (type.isInstance(this)) found.add(type.cast(this)!!)
    // The walk is depth first, with this view before its children.
    if (this is ViewGroup) for (i in 0 until childCount) found += getChildAt(i).allViews(type)
    return found
}

/** The texts a Compose sheet shows (its semantics), found under [root] */
fun composeTexts(root: View): List<String> = root.allViews(View::class.java).filterIsInstance<ViewRootForTest>()
    .flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
    .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

/** Clicks the clickable Compose node that shows [text] (or holds it) */
fun composeClick(root: View, text: String) {
    val nodes = root.allViews(View::class.java).filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    // first throws if no node has both the text and a click action.
    val node = nodes.first { node ->
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } &&
            node.config.getOrNull(SemanticsActions.OnClick) != null
    }
    // The result of the action is not checked.
    node.config[SemanticsActions.OnClick].action!!.invoke()
}
