/*
 * Checks the push settings screen. A new user starts with the greeting and message boxes checked,
 * unchecking message and saving sends the flags to the server and keeps them in the app, and
 * reopening the screen shows the stored flags. The screen has two boxes while the server holds
 * three flags, so "notice" is expected to stay true through the save.
 */
package com.abc.kamacho2.presentation.hierarchy.setting

import android.widget.CheckBox
import com.abc.kamacho2.R
import com.abc.kamacho2.domain.usecase.mydata.GetPushUseCase
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.signupMe
import com.abc.kamacho2.testing.waitUntil
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingPushActivityTest {
    @get:Rule
    val rule = StandInServerRule()

    @Test
    fun showsStoredFlags_savingSendsAndKeepsThem() {
        val token = signupMe()
        val activity = launch(SettingPushActivity.createIntent(RuntimeEnvironment.getApplication()))
        // Both boxes start checked for a new user.
        assertEquals(listOf(true, true), checked(activity))

        activity.findViewById<CheckBox>(R.id.pushMessageCheckBox).performClick()
        activity.findViewById<android.view.View>(R.id.settingButton).performClick()
        // The activity finishes after the save, so waiting on isFinishing orders the server check
        // below after it.
        waitUntil { activity.isFinishing }

        // A fresh login returns the server's config, including the push flags.
        val push = JsonParser.parseString(rule.server.call("login", token)).asJsonObject["config"].asJsonObject["push"].asJsonObject
        assertEquals(listOf(true, false, true), listOf("greeting", "message", "notice").map { push[it].asBoolean })
        // The use case reads the app's own copy of the flags, which must match the server.
        GlobalContext.get().koin.get<GetPushUseCase>()().run { assertEquals(listOf(true, false, true), listOf(greeting, message, notice)) }
        // A new instance of the screen reads the stored flags, so the unchecked message box
        // persists.
        assertEquals(listOf(true, false), checked(launch(SettingPushActivity.createIntent(RuntimeEnvironment.getApplication()))))
    }

    /**
     * Returns greeting then message, the same order as the expected lists.
     */
    private fun checked(activity: android.app.Activity) =
        listOf(R.id.pushGreetingCheckBox, R.id.pushMessageCheckBox).map { activity.findViewById<CheckBox>(it).isChecked }
}
