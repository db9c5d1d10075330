package com.example.lenovo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest extends Fixtures {

    @Test
    public void sportScreenShowsItsTitleAndSwitchesToTheResultsTab() throws Exception {
        Main2Activity activity = sport("CRICKET");
        assertEquals("CRICKET", activity.getSupportActionBar().getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.container);
        assertEquals(2, tabs.getTabCount());

        tabs.getTabAt(1).select();
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof Tab2Content && fragment.getUserVisibleHint()));
    }

    @Test
    public void liveTabListsTheRunningMatchesOfBothCollections() throws Exception {
        writeCricket();
        // Both cricket collections are listed, in order. A cricket card shows the batting side's
        // score and then its wickets: Alpha has 45 for 2, and Delta, batting second, has score2 30
        // for 5 plus the target.
        assertEquals(Arrays.asList("Alpha | 45 - 2 | Batting Alpha Over ( 6 . 1 )", "Epsilon | 30 - 5 | Batting Delta Over ( 4 . 0 ) Target: 91"),
                cards(sport("CRICKET"), Tab1Content.class));
    }

    @Test
    public void resultsTabListsTheCompletedMatchesWithTheirBeatLine() throws Exception {
        writeCricket();
        // Only the completed match appears, and for cricket the beat line ends with the two
        // scores, 120 and 98.
        assertEquals(Arrays.asList("Gamma | 120 - 98 | Gamma beat Beta by \n (120 - 98)"), cards(sport("CRICKET"), Tab2Content.class));
    }

    @Test
    public void setSportsShowTheSetCountsLiveAndInTheResult() throws Exception {
        // In set sports the live card shows sets won (1 - 0), and the result ends with the sets, 2
        // - 1, instead of the points.
        write("badminton_girls",
                match("Badminton (Girls)", "Alpha", "Beta", "Match Running", "score1", "15", "score2", "11", "set", "2",
                        "team1_win", "1", "team2_win", "0"),
                match("Badminton (Girls)", "Gamma", "Delta", "Match Completed", "score1", "21", "score2", "19", "set", "3",
                        "team1_win", "2", "team2_win", "1", "winner", "Gamma", "runner", "Delta"));
        Main2Activity activity = sport("BADMINTON");
        assertEquals(Arrays.asList("Alpha | 15 - 11 | SET ( 1 - 0 )"), cards(activity, Tab1Content.class));
        assertEquals(Arrays.asList("Gamma | 21 - 19 | Gamma beat Delta by \n (2 - 1)"), cards(activity, Tab2Content.class));
    }

    @Test
    public void cricketCardsFollowTheBattingSideAndOtherSportsShowNoDescription() throws Exception {
        write("mixcricket",
                match("Mix Cricket", "Alpha", "Beta", "Match Running", "score1", "80", "score2", "75", "over", "12", "ball", "4",
                        "status1", "Bat", "status2", "Bowl", "inning", "second", "wicket", "3", "target", "76"),
                match("Mix Cricket", "Gamma", "Delta", "Match Running", "score2", "33", "over", "5", "ball", "2",
                        "status1", "Bowl", "status2", "Bat", "inning", "First", "wicket", "1"));
        assertEquals(Arrays.asList("Alpha | 80 - 3 | Batting Alpha Over ( 12 . 4 ) Target: 76", "Gamma | 33 - 1 | Batting Delta Over ( 5 . 2 )"),
                cards(sport("MIX CRICKET"), Tab1Content.class));

        write("football_boys", match("Football (Boys)", "Epsilon", "Zeta", "Match Running", "score1", "2", "score2", "1"));
        // Sports other than cricket and the set sports have no description line, so the card ends
        // with an empty field.
        assertEquals(Arrays.asList("Epsilon | 2 - 1 | "), cards(sport("FOOTBALL"), Tab1Content.class));
    }

    @Test
    public void offlineTheLiveTabAndTheSearchLoadNothingAndSendToSettings() throws Exception {
        writeCricket();
        write("schedule", match("Cricket (Boys)", "Alpha", "Beta", ""));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the sport tabs and the search show the "No Internet" dialog
        // instead of loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Main2Activity activity = sport("CRICKET");
        assertEquals(Collections.emptyList(), cards(activity, Tab1Content.class));
        // The live tab, the first page, shows its dialog first.
        pressOk((AlertDialog) ShadowDialog.getShownDialogs().get(0), activity);

        MainActivity launcher = launcher();
        assertEquals(Collections.emptyList(), MainActivityTest.search(launcher, "Cricket (Boys)"));
        pressOk(ShadowAlertDialog.getLatestAlertDialog(), launcher);

        // Back online, the sport opened again loads what the first opening could not.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // A new sport screen, since OK finished the first one.
        assertEquals(2, cards(sport("CRICKET"), Tab1Content.class).size());
    }

    @Test
    public void aLoadThatFailedIsRunAgainWhenTheSportIsOpenedAgain() throws Exception {
        // The truncated array "[{" cannot be read, so the first opening lists nothing.
        Files.write(new File(folder.newFolder("SCORE"), "cricket_boys.json").toPath(), "[{".getBytes(StandardCharsets.UTF_8));
        assertEquals(Collections.emptyList(), cards(sport("CRICKET"), Tab1Content.class));
        writeCricket();
        // Opening the sport again reads the store afresh rather than keeping the failed result.
        assertEquals(2, cards(sport("CRICKET"), Tab1Content.class).size());
    }

    @Test
    public void turningTheScreenDuringTheLoadClosesItsDialogsAndShowsTheMatchesOnTheNewScreen() throws Exception {
        writeCricket();
        // Holds the loads back until the screen has turned.
        CountDownLatch turned = new CountDownLatch(1);
        // AsyncTask's default execute runs one task at a time on this executor, so this blocking
        // task holds every load behind it until the latch opens.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                turned.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class).putExtra("Title", "CRICKET");
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class, intent).setup();
        // Destroys the first screen while its loads wait, as a rotation does.
        controller.recreate();
        // Captured before the loads run; the first two dialogs belong to the destroyed views.
        List<Boolean> showing = ShadowDialog.getShownDialogs().stream().map(Dialog::isShowing).collect(Collectors.toList());
        turned.countDown();
        settle();
        // The old screen's live and results dialogs went with it; the new results tab showed its own.
        assertEquals(Arrays.asList(false, false, true), showing);
        // The new screen still gets both lists: two running matches and one completed.
        assertEquals(2, cards(controller.get(), Tab1Content.class).size());
        assertEquals(1, cards(controller.get(), Tab2Content.class).size());
    }

    private static void pressOk(AlertDialog dialog, Activity activity) {
        assertEquals("No Internet", shadowOf(dialog).getTitle());
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The click handler's work is posted to the main looper; idling it makes the started
        // activity and finishing visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pullToRefreshShowsDocumentsAddedAfterTheFirstLoad() throws Exception {
        JSONObject first = match("Football (Boys)", "Alpha", "Beta", "Match Running");
        write("football_boys", first);
        Main2Activity activity = sport("FOOTBALL");
        write("football_boys", match("Football (Boys)", "Gamma", "Delta", "Match Running"), first);

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) tab(activity, Tab1Content.class).findViewById(R.id.swipeContainer2);
        // The refresh listener is private, so it is read by reflection to start a refresh as a
        // pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set first so the test can see the load clear it.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // While the refresh runs, the cards on screen stay as they were.
        assertEquals(Arrays.asList("Alpha | 0 - 0 | "), cards(activity, Tab1Content.class));
        settle();
        assertEquals(Arrays.asList("Gamma | 0 - 0 | ", "Alpha | 0 - 0 | "), cards(activity, Tab1Content.class));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void documentsLackingAFieldAndEmptyCollectionsAreSkipped() throws Exception {
        // An empty array, i.e. a collection with no documents.
        write("kabaddi_boys");
        JSONObject lacking = match("Kabaddi (Girls)", "Gamma", "Delta", "Match Running");
        // Without "place" this document is skipped, while the documents around it still show.
        lacking.remove("place");
        write("kabaddi_girls", match("Kabaddi (Girls)", "Alpha", "Beta", "Match Running"), lacking,
                match("Kabaddi (Girls)", "Epsilon", "Zeta", "Match Running"));
        assertEquals(Arrays.asList("Alpha | 0 - 0 | ", "Epsilon | 0 - 0 | "), cards(sport("KABADDI"), Tab1Content.class));
    }

    private static void writeCricket() throws Exception {
        write("cricket_boys",
                match("Cricket (Boys)", "Alpha", "Beta", "Match Running", "score1", "45", "over", "6", "ball", "1",
                        "status1", "Bat", "status2", "Bowl", "inning", "First", "wicket", "2"),
                match("Cricket (Boys)", "Gamma", "Beta", "Match Completed", "score1", "120", "score2", "98", "over", "20", "ball", "0",
                        "status1", "Bowl", "status2", "Bat", "inning", "second", "wicket", "9", "target", "121",
                        "winner", "Gamma", "runner", "Beta"));
        write("cricket_girls",
                match("Cricket (Girls)", "Epsilon", "Delta", "Match Running", "score1", "90", "score2", "30", "over", "4", "ball", "0",
                        "status1", "Bowl", "status2", "Bat", "inning", "second", "wicket", "5", "target", "91"));
    }
}
