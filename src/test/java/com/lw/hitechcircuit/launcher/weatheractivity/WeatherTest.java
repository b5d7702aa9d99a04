/*
 * Checks the weather search screen and how its result reaches the dashboard, against a local HTTP
 * server that answers from a CSV file of test cities. setUp starts that server, points
 * LauncherConstants.weatherUrl at it and makes AsyncTask work run inline, so each fetch finishes
 * inside execute and its result is applied when idle runs the main looper. tearDown stops the
 * server and puts the URL back. The tests build Launcher and WeatherActivity, then pause and
 * resume the launcher so that its dashboard reads back what the weather screen left behind.
 */
package com.lw.hitechcircuit.launcher.weatheractivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.dashboard.DashboardFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;

import weather.WeatherServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    HttpServer server;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Frame callbacks are held back, the same way as in the other launcher tests.
        ShadowChoreographer.setPaused(true);
        // The fetch task's background part runs at once in execute(); its result is posted to
        // the main looper, which idle() below runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = WeatherServer.start(0, Paths.get("src/test/resources/weather/test_cities.csv"));
        // The URL is a static field, so it is set from the running server here and reset in
        // tearDown so that it does not leak into later tests.
        LauncherConstants.weatherUrl = WeatherServer.url(server);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Restores the value the field is expected to hold outside these tests.
        LauncherConstants.weatherUrl = "http://127.0.0.1:8089/weather";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ActivityController<Launcher> startLauncher() {
        // setup() runs create, start and resume, and the idle then lets any posted work run.
        ActivityController<Launcher> launcher = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        return launcher;
    }

    /** Opens the weather screen and its search layer, types city and taps check. */
    private static void search(String city) {
        // Each search builds a new weather screen, so it starts from that screen's freshly created
        // panel.
        Robolectric.buildActivity(WeatherActivity.class).setup();
        idle();
        WeatherSearchPanel.cityInput.setText(city);
        // the "check" text is the only child of the check button
        ((ViewGroup) WeatherSearchPanel.checkButton).getChildAt(0).performClick();
        idle();
    }

    private static View changeCityText() {
        // the "change city" text sits in the button just under the search layer
        ViewGroup content = (ViewGroup) LauncherConstants.weatherLayout.getParent();
        // This depends on view order: the "change city" button must be the sibling just before the
        // search layer inside the same parent.
        return ((ViewGroup) content.getChildAt(content.indexOfChild(LauncherConstants.weatherLayout) - 1)).getChildAt(0);
    }

    @Test
    public void dashboardWeatherTextOpensWeatherScreen() {
        Launcher launcher = startLauncher().get();
        DashboardFragment.locationText.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void confirmedCityIsSavedAndShownOnDashboardOnResume() {
        ActivityController<Launcher> launcher = startLauncher();
        // Pausing now lets the later resume make the dashboard read what the weather screen
        // stored.
        launcher.pause();
        Robolectric.buildActivity(WeatherActivity.class).setup();
        idle();
        changeCityText().performClick();
        // Tapping "change city" opens the search layer.
        assertEquals(View.VISIBLE, LauncherConstants.weatherLayout.getVisibility());

        // the name is matched in any case and sent URL-encoded
        WeatherSearchPanel.cityInput.setText("rio de janeiro");
        ((ViewGroup) WeatherSearchPanel.checkButton).getChildAt(0).performClick();
        // The fetch already ran inside execute, and this idle applies its result on the main
        // thread.
        idle();
        assertEquals("Rio de Janeiro", WeatherSearchPanel.primaryText.getText().toString());
        assertEquals("Sunny 28°C", WeatherSearchPanel.secondaryText.getText().toString());
        assertEquals(View.VISIBLE, WeatherSearchPanel.confirmDialog.getVisibility());

        // yes: the first box of the confirmation row
        ((ViewGroup) WeatherSearchPanel.confirmDialog.getChildAt(0)).getChildAt(0).performClick();
        // Confirming closes the search layer and shows the city on the weather screen, but writes
        // nothing under savedCityKey.
        assertEquals(View.GONE, LauncherConstants.weatherLayout.getVisibility());
        assertEquals("Rio de Janeiro", WeatherActivity.cityText.getText().toString());
        assertFalse(prefs.contains(WeatherActivity.savedCityKey));

        // Resuming the launcher makes the dashboard take up the chosen city's condition, its
        // current, minimum, maximum and average temperatures.
        launcher.resume();
        idle();
        assertEquals("Rio de Janeiro", DashboardFragment.locationText.getText().toString());
        assertEquals("Sunny", DashboardFragment.conditionText.getText().toString());
        assertEquals("28°C", DashboardFragment.currentTempText.getText().toString());
        assertEquals("23°C", DashboardFragment.minValueText.getText().toString());
        assertEquals("31°C", DashboardFragment.maxValueText.getText().toString());
        assertEquals("27°C", DashboardFragment.avgValueText.getText().toString());
    }

    @Test
    public void unknownCityOrUnreachableServiceShowsMessageAndCheckAgain() {
        search("Atlantis");
        // An unknown city leaves the check button visible for another try and never shows the
        // confirmation row.
        assertEquals("City not found", WeatherSearchPanel.primaryText.getText().toString());
        assertEquals(View.VISIBLE, WeatherSearchPanel.checkButton.getVisibility());
        assertEquals(View.GONE, WeatherSearchPanel.confirmDialog.getVisibility());
        assertFalse(prefs.contains(WeatherActivity.savedCityKey));

        // With the server stopped, the fetch fails and the search reports that the service cannot
        // be reached, storing no city.
        server.stop(0);
        search("Paris");
        assertEquals("Weather service not reachable", WeatherSearchPanel.primaryText.getText().toString());
        assertEquals(View.VISIBLE, WeatherSearchPanel.checkButton.getVisibility());
        assertFalse(prefs.contains(LauncherConstants.cityKey));
    }

    @Test
    public void emptySearchShowsEnterCityNameToast() {
        // An empty name gives a toast and leaves the check button in place.
        search("");
        assertEquals("Please enter a city name", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, WeatherSearchPanel.checkButton.getVisibility());
    }

    @Test
    public void switchingToFahrenheitShowsConvertedValuesOnDashboard() {
        // a city chosen before: opening the screen refreshes it from the service
        prefs.edit().putString(LauncherConstants.cityKey, "Moscow").putInt(LauncherConstants.currentTempKey, 30).apply();
        ActivityController<Launcher> launcher = startLauncher();
        launcher.pause();
        Robolectric.buildActivity(WeatherActivity.class).setup();
        idle();
        // The refresh from the service replaces the stored 30 with Moscow's value from the server,
        // which reads -4°C.
        assertEquals("-4°C", WeatherActivity.currentTempText.getText().toString());

        WeatherActivity.currentTempText.performClick();
        // Tapping switches the unit: -4°C × 9/5 + 32 = 24.8, shown rounded as 25°F, and the
        // minimum and maximum are converted the same way.
        assertEquals("25°F", WeatherActivity.currentTempText.getText().toString());
        assertTrue(WeatherActivity.minMaxText.getText().toString().contains("18°F"));

        launcher.resume();
        idle();
        // After resuming, the dashboard shows the same Fahrenheit values, so the unit choice
        // reaches it.
        assertEquals("25°F", DashboardFragment.currentTempText.getText().toString());
        assertEquals("18°F", DashboardFragment.minValueText.getText().toString());
        assertEquals("30°F", DashboardFragment.maxValueText.getText().toString());
    }
}
