/*
 * Shows two swipeable tabs for one sport, titled by the "Title" extra of the launching intent.
 * onCreate links the pager and tab strip so each follows the other. It then maps the title to the
 * collection names kept in the static collections array. The inner pager adapter later builds the
 * two tab fragments and hands each that array under the "Collection" key, through a shared
 * arguments bundle.
 */
package com.example.lenovo.myapplication;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

public class Main2Activity extends AppCompatActivity {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    Bundle bundle;
    Bundle tabArguments;
    private ViewPager mViewPager;
    /**
     * Static, so it outlives this activity instance: a title matching no case leaves whatever an
     * earlier run set, or null on first use.
     */
    static String[]collections;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The launching intent must carry a "Title" string extra; with no extras at all, bundle is
        // null and the title lookups below throw NullPointerException.
        bundle=getIntent().getExtras();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The two listeners keep pager and tabs in step both ways: swiping selects the matching
        // tab, and tapping a tab scrolls the pager.
        mViewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(
                new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        getSupportActionBar().setTitle(bundle.getString("Title"));
        // Created empty here and filled in getItem, so every fragment the adapter builds receives
        // this one object.
        tabArguments=new Bundle();
        String name = bundle.getString("Title");
        assert name != null;
        // Switching on a null String throws NullPointerException, and labels must match exactly,
        // case included. Example: "HOCKEY" sets collections to hockey_boys and hockey_girls, while
        // box and mix cricket get a single entry.
        switch (name) {
            case "KHO-KHO":
                collections=new String[] {"kho-kho_boys", "kho-kho_girls"};
                break;
            case "KABADDI":
                collections=new String[] {"kabaddi_boys", "kabaddi_girls"};
                break;
            case "HOCKEY":
                collections=new String[] {"hockey_boys", "hockey_girls"};
                break;
            case "FOOTBALL":
                collections=new String[] {"football_boys", "football_girls"};
                break;
            case "HANDBALL":
                collections=new String[] {"handball_boys", "handball_girls"};
                break;
            case "BASKET BALL":
                collections=new String[] {"basketball_boys", "basketball_girls"};
                break;
            case "VOLLEY BALL":
                collections=new String[] {"volleyball_boys", "volleyball_girls"};
                break;
            case "BADMINTON":
                collections=new String[] {"badminton_boys", "badminton_girls"};
                break;
            case "LAWN TENNIS":
                collections=new String[] {"lawntennis_boys", "lawntennis_girls"};
                break;
            case "TABLE TENNIS":
                collections=new String[] {"tabletennis_boys", "tabletennis_girls"};
                break;
            case "BALL BADMINTON":
                collections=new String[] {"ballbadminton_boys", "ballbadminton_girls"};
                break;
            case "BASE BALL":
                collections=new String[] {"baseball_boys", "baseball_girls"};
                break;
            case "CRICKET":
                collections=new String[] {"cricket_boys", "cricket_girls"};
                break;
            case "BOX CRICKET":
                collections=new String[] {"boxcricket"};
                break;
            case "MIX CRICKET":
                collections=new String[] {"mixcricket"};
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled, so it is not passed on to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * A non-static inner class, so getItem reads the activity's tabArguments and the static
     * collections directly.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 returns null; the pager asks only for positions below
            // getCount, which keeps requests in that range.
            Fragment fragment = null;
            switch (position){
                case 0:
                    Tab1Content tab1Content=new Tab1Content();
                    fragment=tab1Content;
                    // Both tabs are handed the same tabArguments object, so the same arguments bundle
                    // is shared by both fragments.
                    tabArguments.putStringArray("Collection",collections);
                    tab1Content.setArguments(tabArguments);
                    break;
                case 1:
                    Tab2Content tab2Content=new Tab2Content();
                    // collections is read when the pager asks for the page, so onCreate must have
                    // set it before the fragments are built.
                    tabArguments.putStringArray("Collection",collections);
                    tab2Content.setArguments(tabArguments);
                    fragment=tab2Content;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Always two tabs, even when collections holds one name, as for box and mix cricket;
            // both tabs then receive that one-entry array.
            return 2;
        }
    }
}
