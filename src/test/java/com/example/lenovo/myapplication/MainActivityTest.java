/*
 * Exercises the start screen under Robolectric against a store written per test. Each test writes
 * the schedule collection, launches MainActivity, waits with settle for the background tasks and
 * then reads views. The search helper picks a game in the select_game spinner, waits, and flattens
 * the country_table rows into "match | date | time" strings that the tests compare. Between them,
 * the tests cover the sports list and its click, repeated and emptied searches, a screen turn
 * between a search's work and its result, the spinner's first entry, and the slider's cap of five
 * pages.
 */
package com.example.lenovo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Fixtures {

    @Test
    public void launcherListsTheSportsAndOpensTheChosenOne() throws Exception {
        MainActivity activity = launcher();
        ListView sports = (ListView) activity.findViewById(R.id.sports);
        // The list runs from "KHO-KHO" at position 0 to "MIX CRICKET" at 14, fifteen entries.
        assertEquals(15, sports.getCount());
        assertEquals("KHO-KHO", sports.getItemAtPosition(0).toString());
        assertEquals("MIX CRICKET", sports.getItemAtPosition(14).toString());

        // Clicking position 12 must start Main2Activity with that entry's text as the Title extra.
        sports.performItemClick(null, 12, 12);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("CRICKET", started.getStringExtra("Title"));
    }

    @Test
    public void scheduleSearchFillsTheTableWithEachChosenGame() throws Exception {
        // Two of the three documents are Cricket (Boys), so the first search expects exactly those
        // two rows in stored order. The football document keeps match's default date and time.
        write("schedule",
                match("Cricket (Boys)", "Alpha", "Beta", "", "description", "Boys", "date", "14 Dec", "time", "09:00 AM"),
                match("Football (Boys)", "Gamma", "Delta", "", "description", "Boys"),
                match("Cricket (Boys)", "Epsilon", "Zeta", "", "description", "Boys", "date", "15 Dec", "time", "02:00 PM"));
        MainActivity activity = launcher();
        // A row reads "team1 vs team2 (description)", then date and time, for example "Alpha vs
        // Beta (Boys) | 14 Dec | 09:00 AM".
        assertEquals(Arrays.asList("Alpha vs Beta (Boys) | 14 Dec | 09:00 AM", "Epsilon vs Zeta (Boys) | 15 Dec | 02:00 PM"),
                search(activity, "Cricket (Boys)"));
        // A second search replaces the rows, and its own are not lost to the first's clearing.
        assertEquals(Arrays.asList("Gamma vs Delta (Boys) | 12 Dec | 10:00 AM"), search(activity, "Football (Boys)"));
        // An emptied schedule finds nothing, and its loading dialog closes all the same.
        write("schedule");
        assertEquals(Collections.emptyList(), search(activity, "Hockey (Boys)"));
        // The latest dialog is the one the last search opened, and it must be closed once settle
        // returns.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void turningTheScreenDuringASearchShowsItsRowsOnTheNewScreen() throws Exception {
        // One match is enough to see whether the result reaches the recreated screen.
        write("schedule", match("Cricket (Boys)", "Alpha", "Beta", "", "description", "Boys"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ((Spinner) controller.get().findViewById(R.id.select_game)).setSelection(9);
        // The search's background work ends, and the screen turns before its result is shown.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Waits only for the worker pool without idling the main looper, so the search's posted
        // result is still pending when the activity is recreated.
        do {
            Thread.sleep(20);
        } while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
        // recreate destroys and rebuilds the activity, the same path a screen turn takes.
        controller.recreate();
        // search selects Cricket (Boys) again on the new screen and settles, so the row must be
        // present once both the pending result and any new search have run.
        assertEquals(Arrays.asList("Alpha vs Beta (Boys) | 12 Dec | 10:00 AM"), search(controller.get(), "Cricket (Boys)"));
        // No dialog from the old or the new screen may be left showing.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
    }

    @Test
    public void theSpinnersFirstEntryStartsNoSearch() throws Exception {
        write("schedule", match("Cricket (Boys)", "Alpha", "Beta", "", "description", "Boys"));
        MainActivity activity = launcher();
        // A first search fills the table, so the next step can show what selecting the prompt
        // entry does to it.
        search(activity, "Cricket (Boys)");
        // Selecting "Select Game Type" must leave the previous rows in place rather than clearing
        // them.
        assertEquals(Arrays.asList("Alpha vs Beta (Boys) | 12 Dec | 10:00 AM"), search(activity, "Select Game Type"));
    }

    @Test
    public void sliderShowsTheScheduledMatchesFiveAtMost() throws Exception {
        List<JSONObject> schedule = new ArrayList<>();
        // Six matches are written so that an expected count of five shows a cap rather than the
        // store's size.
        for (int i = 1; i <= 6; i++) {
            schedule.add(match("Hockey (Girls)", "Home" + i, "Away" + i, "", "description", "Girls", "date", i + " Jan",
                    "time", "0" + i + ":00 PM", "place", "Field " + i));
        }
        write("schedule", schedule.toArray(new JSONObject[0]));
        MainActivity activity = launcher();
        PagerAdapter slider = ((ViewPager) activity.findViewById(R.id.slider)).getAdapter();
        assertEquals(5, slider.getCount());

        // Page 1 holds the second match, so every field carries the number 2.
        View page = (View) slider.instantiateItem(new FrameLayout(activity), 1);
        // The expected texts show how a page formats values: each team also appears with "
        // College", description and date join as "Girls, 2 Jan", and the time gains " (IST)".
        assertEquals(Arrays.asList("Home2", "Away2", "Home2 College", "Away2 College", "Hockey (Girls)", "Girls, 2 Jan", "02:00 PM (IST)", "Field 2"),
                Arrays.asList(text(page.findViewById(R.id.team1_1)), text(page.findViewById(R.id.team1_2)), text(page.findViewById(R.id.team1)),
                        text(page.findViewById(R.id.team2)), text(page.findViewById(R.id.sport)), text(page.findViewById(R.id.description_date)),
                        text(page.findViewById(R.id.time)), text(page.findViewById(R.id.place))));
    }

    /** Chooses the game in the search's spinner and returns the table's rows as "match | date | time". */
    static List<String> search(MainActivity activity, String game) throws InterruptedException {
        Spinner spinner = (Spinner) activity.findViewById(R.id.select_game);
        // A game that is not in the spinner matches no entry, so the selection stays put and the
        // table keeps whatever it held.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(game)) {
                spinner.setSelection(i);
            }
        }
        // Settles before reading, so rows posted by the search's task are already in the table.
        settle();
        TableLayout table = (TableLayout) activity.findViewById(R.id.country_table);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            // Each row's first three children are read as text views, for match, date and time.
            rows.add(text(row.getChildAt(0)) + " | " + text(row.getChildAt(1)) + " | " + text(row.getChildAt(2)));
        }
        return rows;
    }
}
