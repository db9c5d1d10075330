/*
 * Shows the completed matches of a sport. onCreateView reads the collection names from the
 * "Collection" argument, then load either starts a MyAsyncTask or, with no network, shows a
 * blocking dialog. The task shows a spinner dialog and queries each collection for documents whose
 * match_status equals "Match Completed". It turns each document into a ListItem whose
 * sport-specific fields depend on the game name. On the UI thread it then replaces the
 * RecyclerView adapter and ends any pull-to-refresh. A pull down repeats the same load, and
 * progressDialog is shared with onDestroyView so a leaving view can close it.
 */
package com.example.lenovo.myapplication;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42NotFoundException;
import com.shephertz.app42.paas.sdk.android.App42Response;
import com.shephertz.app42.paas.sdk.android.storage.Query;
import com.shephertz.app42.paas.sdk.android.storage.QueryBuilder;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Fragment listing every "Match Completed" document in the SCORE store across the collections passed
 * in its arguments. It keeps its own fields, so it never shares a list, adapter or view with Tab1Content.
 */
public class Tab2Content extends Fragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeContainer;

    /**
     * Stays null without arguments; load is reached only inside the branch that sets it.
     */
    String collection[];

    /**
     * Database name passed to every storage call in the task.
     */
    String dbName = "SCORE";

    /**
     * Replaced by each task's onPreExecute, so onDestroyView and onPostExecute reach only the most
     * recently created dialog.
     */
    public ProgressDialog progressDialog;

    ConnectionDetector connectionDetector;

    /**
     * Created once per view and reused by every offline load, which is why load sets its title,
     * message and button again each time.
     */
    AlertDialog alertDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the tab1content layout; the refresh container inside it has the id
        // swipeContainer2.
        View rootView = inflater.inflate(R.layout.tab1content, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        swipeContainer = rootView.findViewById(R.id.swipeContainer2);
        connectionDetector = new ConnectionDetector(getActivity());

        Bundle bundle = getArguments();
        // Without arguments nothing loads and no refresh listener is set, so the list stays empty.
        if (bundle != null) {
            collection = bundle.getStringArray("Collection");
            // The first load runs before the refresh listener is attached; a pull while it runs
            // starts a second, independent task.
            load();
            swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Each pull runs a fresh load; that load's onPostExecute stops the refresh
                    // spinner.
                    load();
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The window goes with this view, so its dialog goes too; the view created next loads again.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Starts a load when a network is connected, else shows the "No Internet" dialog whose OK opens
     * system settings and finishes the host activity.
     */
    private void load() {
        // Connectivity is checked once, before the task starts. A connection lost mid-load shows
        // only as an empty or partial list, because the task catches its own failures.
        if (connectionDetector.isConnected()) {
            new MyAsyncTask().execute();
        } else {
            alertDialog.setTitle("No Internet");
            alertDialog.setMessage("Please Connect to Network...!");
            // Not cancelable, so the OK button is the only way to close the dialog.
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                    // Finishing the host activity means the user leaves this screen instead of
                    // staying on an empty list.
                    getActivity().finish();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Loads the completed matches of every collection off the UI thread and swaps in a new adapter
     * when done.
     */
    public class MyAsyncTask extends AsyncTask<Void, Void, String> {

        // Each load fills its own list, so the adapter on screen never sees it change.
        private final List<ListItem> listItems = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Stored in the shared field so onDestroyView can reach it; not cancelable, so the
            // user waits for onPostExecute.
            progressDialog = new ProgressDialog(getActivity(), 0);
            progressDialog.setTitle("Loading...");
            progressDialog.setMessage("Please wait!");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            // The first load never turns the refresh spinner on, so this check matters only for
            // loads started by a pull.
            if (swipeContainer.isRefreshing()) {
                swipeContainer.setRefreshing(false);
            }
            // Runs even when the background work failed, because doInBackground catches every
            // exception and returns normally.
            progressDialog.cancel();
            // A new adapter over this task's own list replaces the old one, so a load that finds
            // nothing clears the screen.
            recyclerView.setAdapter(new MyAdapter(listItems, getActivity()));
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // Failures outside the inner handlers jump to the outer catch and end the loop
                // over collections.
                App42API.initialize(getActivity(), "YOUR_API_KEY", "YOUR_SECRET_KEY");
                StorageService storageService = App42API.buildStorageService();
                // One query object serves every collection; it matches documents whose
                // match_status is exactly "Match Completed".
                Query matchQuery = QueryBuilder.build("match_status", "Match Completed", QueryBuilder.Operator.EQUALS);

                for (String collectionName : collection) {
                    // Counting first lets an empty collection be skipped without running the
                    // query.
                    App42Response app42Response = storageService.findAllDocumentsCount(dbName, collectionName);
                    if (app42Response.getTotalRecords() == 0) {
                        System.out.println("No Record");
                        continue;
                    }
                    try {
                        // A query that matches nothing throws App42NotFoundException. The
                        // exception is caught per collection, so the remaining collections are
                        // still searched.
                        Storage storage = storageService.findDocumentsByQuery(dbName, collectionName, matchQuery);
                        if (!storage.isResponseSuccess()) {
                            continue;
                        }
                        for (Storage.JSONDocument jsonDocument : storage.getJsonDocList()) {
                            // A document missing a field read here is logged and skipped.
                            try {
                                JSONObject jsonObject = new JSONObject(jsonDocument.getJsonDoc());
                                // The game name decides which extra keys are read; any other game
                                // leaves every sport-specific field empty.
                                String sport = jsonObject.get("game") + "";
                                String set = "", team1_set = "", team2_set = "";
                                String over = "", ball = "", status1 = "", status2 = "", wicket = "", inning = "", target = "";
                                // Set-based games read the set number and each team's set wins.
                                // The comparison ignores case, so "volleyball (boys)" also
                                // matches.
                                if (sport.equalsIgnoreCase("Badminton (Boys)") || sport.equalsIgnoreCase("Badminton (Girls)") ||
                                        sport.equalsIgnoreCase("Ball- Badminton (Boys)") || sport.equalsIgnoreCase("Ball- Badminton (Girls)") ||
                                        sport.equalsIgnoreCase("Lawn Tennis (Boys)") || sport.equalsIgnoreCase("Lawn Tennis (Girls)") ||
                                        sport.equalsIgnoreCase("Volleyball (Boys)") || sport.equalsIgnoreCase("Volleyball (Girls)") ||
                                        sport.equalsIgnoreCase("Table Tennis (Boys)") || sport.equalsIgnoreCase("Table Tennis (Girls)")) {
                                    // The raw value is appended, so a stored set of 2 becomes "SET
                                    // 2".
                                    set = "SET " + jsonObject.get("set");
                                    team1_set = jsonObject.get("team1_win") + "";
                                    team2_set = jsonObject.get("team2_win") + "";
                                } else if (sport.equalsIgnoreCase("Cricket (Boys)") || sport.equalsIgnoreCase("Cricket (Girls)") || sport.equalsIgnoreCase("Mix Cricket") ||
                                        sport.equalsIgnoreCase("Box Cricket")) {
                                    // Cricket games read overs, balls, both team statuses, the
                                    // inning and wickets; a missing key throws and drops the whole
                                    // document.
                                    over = jsonObject.get("over") + "";
                                    ball = jsonObject.get("ball") + "";
                                    status1 = jsonObject.get("status1") + "";
                                    status2 = jsonObject.get("status2") + "";
                                    inning = jsonObject.get("inning") + "";
                                    wicket = jsonObject.get("wicket") + "";
                                    // target is read only when inning is "second" in any case, so
                                    // a first-innings document need not carry that key.
                                    if (inning.equalsIgnoreCase("second")) {
                                        target = jsonObject.get("target") + "";
                                    }
                                }
                                // The common keys are read after the sport-specific ones. winner,
                                // runner, score1 and score2 are read with get as well, so a
                                // document lacking any of them is skipped.
                                listItems.add(new ListItem(
                                        jsonObject.get("team1") + "",
                                        jsonObject.get("team2") + "",
                                        sport,
                                        jsonObject.get("description") + "",
                                        jsonObject.get("date") + "",
                                        jsonObject.get("time") + "",
                                        jsonObject.get("place") + "",
                                        jsonObject.get("match_status") + "",
                                        jsonObject.get("winner") + "",
                                        jsonObject.get("runner") + "",
                                        jsonObject.get("score1") + "",
                                        jsonObject.get("score2") + "",
                                        set, team1_set, team2_set,
                                        over, ball, status1, status2, wicket, inning, target));
                            } catch (Exception e) {
                                System.out.println("Exception " + e.toString());
                            }
                        }
                    } catch (App42NotFoundException e) {
                        // A not-found answer skips only that collection.
                        System.out.println("Not Found");
                    }
                }
            } catch (Exception e) {
                // Any other failure, such as a failed count, stops the whole loop; items from
                // collections already read are still shown.
                e.printStackTrace();
            }
            // The result is unused; onPostExecute reads listItems.
            return null;
        }
    }
}
