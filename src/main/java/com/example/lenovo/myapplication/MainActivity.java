/*
 * Runs the start screen. onCreate wires the sports list so that a tap opens Main2Activity titled
 * with the tapped entry, then starts a background load of the schedule collection. MyAsyncTask
 * gathers team, sport, description, date, time and place values into seven parallel lists off the
 * UI thread. Back on the UI thread, it hands those lists to a new PageAdapter on the slider. The
 * slider has no adapter until that load finishes.
 */
package com.example.lenovo.myapplication;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.lenovo.myapplication.fragment.SearchFragment;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.storage.Storage;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The app's start: the slider of scheduled matches, the sports, each opening its Main2Activity, and the
 * schedule search, which the layout places.
 */
public class MainActivity extends AppCompatActivity implements SearchFragment.OnFragmentInteractionListener {

    /**
     * Set in onCreate before the load starts, and read by onPostExecute to attach the slider's
     * adapter.
     */
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.slider);
        ListView sports = (ListView) findViewById(R.id.sports);
        sports.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, Main2Activity.class);
                // Passes the tapped entry's text as the "Title" extra; for example, position 12
                // gives "CRICKET".
                intent.putExtra("Title", parent.getItemAtPosition(position).toString());
                startActivity(intent);
            }
        });
        // Started after the listener is set, so the sports list responds while the schedule loads.
        new MyAsyncTask().execute();
    }

    /**
     * Reads every scheduled match off the UI thread and hands them to the slider.
     */
    public class MyAsyncTask extends AsyncTask<Void, Void, String> {
        /**
         * Index i of each of the seven lists describes the same match. This holds because a
         * document is added to all of them or to none.
         */
        ArrayList<String> team1 = new ArrayList<>(), team2 = new ArrayList<>(), sport = new ArrayList<>(),
                description = new ArrayList<>(), date = new ArrayList<>(), time = new ArrayList<>(), place = new ArrayList<>();

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // A failure in initialization or the query lands in the outer catch, and
                // onPostExecute still runs with whatever was collected, possibly nothing.
                App42API.initialize(MainActivity.this, "YOUR_API_KEY", "YOUR_SECRET_KEY");
                Storage storage = App42API.buildStorageService().findAllDocuments("SCORE", "schedule");
                for (Storage.JSONDocument jsonDocument : storage.getJsonDocList()) {
                    // Every field is read before any is added, so a document missing one is skipped
                    // and the seven lists keep the same length.
                    try {
                        JSONObject jsonObject = new JSONObject(jsonDocument.getJsonDoc());
                        // Appending "" turns any JSON value, numbers included, into its string
                        // form. get throws for a missing key, which sends the document to the
                        // catch below.
                        String match_team1 = jsonObject.get("team1") + "";
                        String match_team2 = jsonObject.get("team2") + "";
                        String match_sport = jsonObject.get("game") + "";
                        String match_description = jsonObject.get("description") + "";
                        String match_date = jsonObject.get("date") + "";
                        String match_time = jsonObject.get("time") + "";
                        String match_place = jsonObject.get("place") + "";
                        team1.add(match_team1);
                        team2.add(match_team2);
                        sport.add(match_sport);
                        description.add(match_description);
                        date.add(match_date);
                        time.add(match_time);
                        place.add(match_place);
                    } catch (Exception e) {
                        System.out.println("Exception " + e.toString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is unused; onPostExecute reads the task's lists instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread after doInBackground returns; the adapter receives the lists
            // this task filled.
            viewPager.setAdapter(new PageAdapter(MainActivity.this, team1, team2, sport, description, date, time, place));
        }
    }
}
