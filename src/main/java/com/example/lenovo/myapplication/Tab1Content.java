/*
 * Shows running matches from an App42 storage database in a swipe-to-refresh list. onCreateView
 * reads collection names from the fragment arguments and takes one of three paths. If the names
 * equal the last set, it reattaches the static adapter. If they differ and the detector reports a
 * connection, it starts MyAsyncTask. Otherwise it shows a dialog that leads to system settings.
 * MyAsyncTask shows a progress dialog on the UI thread, then queries each collection in the
 * background for documents whose match_status is "Match Running" and turns each document into a
 * ListItem. Back on the UI thread it sets a new MyAdapter on the recycler view. The static prev
 * array records which collections the current adapter belongs to, and it is cleared when the first
 * load cannot start or a load throws.
 */
package com.example.lenovo.myapplication;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42NotFoundException;
import com.shephertz.app42.paas.sdk.android.App42Response;
import com.shephertz.app42.paas.sdk.android.storage.Query;
import com.shephertz.app42.paas.sdk.android.storage.QueryBuilder;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;
import com.shephertz.app42.paas.sdk.android.user.UserService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Fragment listing every "Match Running" document in the SCORE store across the collections passed
 * in its arguments. The recycler view, adapter and collection arrays are static, so they
 * outlive the fragment instance and are shared by every instance of this tab. Each load fills a
 * list of its own.
 */
public class Tab1Content extends Fragment {

    /**
     * Reassigned on every onCreateView, so onPostExecute sets its adapter on the most recently
     * inflated list, not necessarily the one that started the load.
     */
    private static RecyclerView recyclerView;
    /**
     * Replaced after each finished load and reattached by the reuse branch; it stays null until
     * some load has finished.
     */
    private static RecyclerView.Adapter adapter;
    private SwipeRefreshLayout swipeContainer;

    /**
     * Overwritten from the arguments on each view creation; doInBackground iterates whatever this
     * holds when it runs.
     */
    static String collection[]=null;
    /**
     * Collections the last started load was for; null forces the next view creation with any
     * arguments to query again.
     */
    static String prev[]=null;

    Bundle bundle;
    UserService userService;


    App42Response app42Response;
    StorageService storageService;

    /**
     * Set by onPreExecute to the current month and day in the default locale, for example "March
     * 05".
     */
    String formattedDate;

    int total = 0;

    /**
     * Database name passed to every storage call in doInBackground.
     */
    String dbName = "SCORE";

    /**
     * Rebuilt by each load in onPreExecute, so it refers only to the latest load's dialog;
     * onPostExecute cancels it and onDestroyView dismisses it.
     */
    public ProgressDialog progressDialog;

    Button button;


    ProgressBar progressBar;

    ConnectionDetector connectionDetector;

    /**
     * One dialog per view, shared by the first-load and refresh offline paths; each path replaces
     * its button handler before showing it.
     */
    AlertDialog alertDialog;

    /**
     * Reset to zero and then incremented when the collection set changes, so it holds 1 after that
     * branch.
     */
    static int openCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tab1content, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // Built from getActivity(), so this needs the fragment to be attached when the view is
        // created.
        alertDialog=new AlertDialog.Builder(getActivity()).create();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeContainer = rootView.findViewById(R.id.swipeContainer2);

        connectionDetector = new ConnectionDetector(getActivity());

        bundle = getArguments();

        if (bundle != null) {
            collection = bundle.getStringArray("Collection");
            assert collection != null;
            for (String str : collection) {
                System.out.println(str);
            }
        }

        // Without arguments nothing is loaded and no refresh listener is attached, so the list
        // stays empty.
        if (bundle != null) {

            collection = bundle.getStringArray("Collection");

            for (String str : collection) {
                System.out.println(str);
            }
            // Same collections as last time: reuse the previously built adapter
            if (Arrays.equals(prev, collection)) {

                // Order matters: {"A","B"} after {"B","A"} is a different set and queries again.
                recyclerView.setAdapter(adapter);
            } else {
                // Recorded when the load starts, not when it ends; a view created while that load
                // runs reuses the older adapter until onPostExecute replaces it on the newest
                // recycler view.
                prev = bundle.getStringArray("Collection");
                collection = bundle.getStringArray("Collection");
                openCount = 0;


                if (connectionDetector.isConnected()) {

                    new MyAsyncTask().execute();
                }else
                {
                    // Nothing is loaded, so the next view creation with these collections queries.
                    prev = null;
                    alertDialog.setTitle("No Internet");
                    alertDialog.setMessage("Please Connect to Network...!");
                    alertDialog.setCancelable(false);
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,"OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                            // Launches system settings and then finishes the hosting activity,
                            // after the dialog is dismissed.
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                            getActivity().finish();
                        }
                    });
                    alertDialog.show();
                }
                openCount++;
            }

            swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            // Every swipe starts a separate task even if one is running; each fills its own list,
            // and whichever finishes last sets the adapter.
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {


                    // The offline refresh path leaves prev unchanged, so recreating the view with
                    // the same collections still reuses the adapter from the last load.
                    if (connectionDetector.isConnected()) {
                        new MyAsyncTask().execute();

                    }else
                    {
                        alertDialog.setTitle("No Internet");
                        alertDialog.setMessage("Please Connect to Network...!");
                        alertDialog.setCancelable(false);
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,"OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();

                                startActivity(new Intent(Settings.ACTION_SETTINGS));

                                getActivity().finish();
                            }
                        });
                        alertDialog.show();

                    }
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The window goes with this view, so its dialog goes too; a load still running then finds
        // it dismissed and shows its rows in the view created next.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    public class MyAsyncTask extends AsyncTask<Void, Void, String> {

        private List<ListItem> listItems;

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(getActivity(),0);
            progressDialog.setTitle("Loading...");
            progressDialog.setMessage("Please wait!");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so only onPostExecute or onDestroyView removes it.
            progressDialog.setCancelable(false);
            // Each load fills a new list of its own, made on the UI thread before the background pass
            // adds to it, so the adapter on screen never sees it change and a refresh replaces rows.
            listItems = new ArrayList<>();
            progressDialog.show();

            Calendar c = Calendar.getInstance();

            // With pattern "MMMM dd" and the default locale, a date such as the fifth of March
            // formats as "March 05".
            SimpleDateFormat df = new SimpleDateFormat("MMMM dd");
            formattedDate = df.format(c.getTime());

        }

        @Override
        protected void onPostExecute(String s) {

            // Only a swipe turns the indicator on; first loads find it off and skip this.
            if(swipeContainer.isRefreshing()){
                swipeContainer.setRefreshing(false);
            }
            progressDialog.cancel();
            // A new adapter is built over this load's list on every load. That adapter is the one
            // the reuse branch in onCreateView shows later.
            adapter = new MyAdapter(listItems, getActivity());
            // Uses the static recycler view, which belongs to the view created most recently.
            recyclerView.setAdapter(adapter);
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                App42API.initialize(getActivity(), "YOUR_API_KEY", "YOUR_SECRET_KEY");

                userService = App42API.buildUserService();

                storageService = App42API.buildStorageService();

                // Built once and reused for every collection; it matches documents whose
                // match_status equals "Match Running".
                Query matchQuery = QueryBuilder.build("match_status", "Match Running", QueryBuilder.Operator.EQUALS);

                for (String collectionName : collection) {
                    // The count comes first, and a collection with zero documents is skipped
                    // without querying. For example, counts 0, 4 and 2 across three collections
                    // query only the second and third.
                    app42Response = storageService.findAllDocumentsCount(dbName, collectionName);
                    if (app42Response.getTotalRecords() == 0) {

                        System.out.println("No Record");

                    } else {
                        try {

                            // An App42NotFoundException from this query skips only this
                            // collection. The same exception from the count call above reaches the
                            // outer catch and ends the whole pass.
                            Storage storage = storageService.findDocumentsByQuery(dbName, collectionName, matchQuery);
                            app42Response = storage;

                            // An unsuccessful response adds no rows and prints nothing.
                            if (app42Response.isResponseSuccess()) {
                                ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();
                                System.out.println("Array List Size " + jsonDocList.size());
                                for (int i = 0; i < jsonDocList.size(); i++) {

                                    try {


                                        // Each document is parsed on its own. JSONObject.get
                                        // throws JSONException for a missing key, and the catch
                                        // below drops just that document, so one bad record never
                                        // hides the others.
                                        JSONObject jsonObject = new JSONObject(jsonDocList.get(i).getJsonDoc());

                                        // Concatenating with "" turns any JSON value into text:
                                        // the number 45 becomes "45", and a JSON null becomes
                                        // "null".
                                        String team1 = jsonObject.get("team1") + "";
                                        String team2 = jsonObject.get("team2") + "";

                                        String sport = jsonObject.get("game") + "";
                                        String match_des = jsonObject.get("description") + "";
                                        String match_date = jsonObject.get("date") + "";
                                        String match_time = jsonObject.get("time") + "";
                                        String match_place = jsonObject.get("place") + "";
                                        String match_status = jsonObject.get("match_status") + "";
                                        String team1_score = jsonObject.get("score1") + "";
                                        String team2_score = jsonObject.get("score2") + "";

                                        // These fields default to empty strings, and each sport
                                        // family below fills only its own fields; a sport in
                                        // neither list keeps them all empty.
                                        String winner = "";
                                        String runner = "";

                                        String set = "";
                                        String team1_set = "";
                                        String team2_set = "";

                                        String over = "";
                                        String ball = "";
                                        String status1 = "";
                                        String status2 = "";
                                        String wicket = "";
                                        String inning = "";
                                        String target = "";

                                        if (match_status.equalsIgnoreCase("Match Completed")) {
                                            winner = jsonObject.get("winner") + "";
                                            runner = jsonObject.get("runner") + "";
                                        }
                                        // Set-based sports carry set counts, cricket carries overs/innings
                                        if (sport.equalsIgnoreCase("Badminton (Boys)") || sport.equalsIgnoreCase("Badminton (Girls)") ||
                                                sport.equalsIgnoreCase("Ball- Badminton (Boys)") || sport.equalsIgnoreCase("Ball- Badminton (Girls)") ||
                                                sport.equalsIgnoreCase("Lawn Tennis (Boys)") || sport.equalsIgnoreCase("Lawn Tennis (Girls)") ||
                                                sport.equalsIgnoreCase("Volleyball (Boys)") || sport.equalsIgnoreCase("Volleyball (Girls)") ||
                                                sport.equalsIgnoreCase("Table Tennis (Boys)") || sport.equalsIgnoreCase("Table Tennis (Girls)")) {

                                            // A set value of 2 gives "SET 2". The sport
                                            // comparisons ignore case but otherwise need the exact
                                            // names, including spacing such as "Ball- Badminton
                                            // (Boys)".
                                            set = "SET " + jsonObject.get("set");
                                            team1_set = jsonObject.get("team1_win") + "";
                                            team2_set = jsonObject.get("team2_win") + "";
                                        } else if (sport.equalsIgnoreCase("Cricket (Boys)") || sport.equalsIgnoreCase("Cricket (Girls)") || sport.equalsIgnoreCase("Mix Cricket") ||
                                                sport.equalsIgnoreCase("Box Cricket")) {

                                            over = jsonObject.get("over") + "";
                                            ball = jsonObject.get("ball") + "";
                                            status1 = jsonObject.get("status1") + "";
                                            status2 = jsonObject.get("status2") + "";
                                            inning = jsonObject.get("inning") + "";
                                            wicket = jsonObject.get("wicket") + "";
                                            // The target is read only in the second innings;
                                            // "Second" matches because case is ignored, but "2"
                                            // does not.
                                            if (inning.equalsIgnoreCase("second")) {
                                                target = jsonObject.get("target") + "";
                                            }
                                        }

                                        // Every argument is a string passed by position, so their
                                        // order must match ListItem's constructor parameters.
                                        ListItem listItem = new ListItem(
                                                team1,
                                                team2,
                                                sport,
                                                match_des,
                                                match_date,
                                                match_time,
                                                match_place,
                                                match_status,

                                                winner,
                                                runner,

                                                team1_score,
                                                team2_score,

                                                set,
                                                team1_set,
                                                team2_set,

                                                over,
                                                ball,
                                                status1,
                                                status2,
                                                wicket,
                                                inning,
                                                target

                                        );
                                        System.out.println("Team1 " + team1 + " Team2 " + team2);
                                        // Rows are appended collection by collection in argument
                                        // order, then in the order the query returned the
                                        // documents, which gives the row order on screen.
                                        listItems.add(listItem);
                                        System.out.println("List Items " + listItems);
                                    } catch (Exception e) {
                                        System.out.println("Exception " + e.toString());
                                    }
                                }
                            }

                        } catch (App42NotFoundException e) {
                            System.out.println("Not Found");
                        }
                    }

                }

            } catch (Exception e) {
                // Any failure, whether initialisation, network or the count call, ends the whole
                // pass. Rows already added remain and are shown, and the next view creation with
                // these collections queries again.
                prev = null;
                e.printStackTrace();
            }

            // onPostExecute ignores this result and reads listItems instead.
            return null;
        }
    }
}
