package com.example.lenovo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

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
        Main2Activity activity = sport("CRICKET");
        assertEquals(Arrays.asList("Alpha | 45 - 2 | Batting Alpha Over ( 6 . 1 )", "Epsilon | 30 - 5 | Batting Delta Over ( 4 . 0 ) Target: 91"),
                cards((RecyclerView) activity.findViewById(R.id.recyclerview)));
    }

    @Test
    public void resultsTabListsTheCompletedMatchesWithTheirBeatLine() throws Exception {
        writeCricket();
        Main2Activity activity = sport("CRICKET");
        RecyclerView results = findResults(activity);
        assertEquals(Arrays.asList("Gamma | 120 - 98 | Gamma beat Beta by \n (120 - 98)"), cards(results));
    }

    static RecyclerView findResults(Main2Activity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(fragment -> fragment instanceof Tab2Content)
                .findFirst().get().getView().findViewById(R.id.recyclerview);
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
