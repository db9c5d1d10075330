/*
 * Shows a game schedule: a spinner offers a fixed list of game types, and picking any entry but
 * the first starts a background App42 storage query for schedule documents whose "game" field
 * equals the picked text. The query fills three static lists (match label, date, time) that are
 * appended to together, so index i in each describes the same game. On the UI thread,
 * onPostExecute turns those lists into table rows through fillScheduleTable. A progress dialog
 * opens in onPreExecute and is cancelled once rows are built or the search comes back with nothing
 * to show. When the device is offline, an alert offers system Settings instead of searching, and
 * the hosting context must implement OnFragmentInteractionListener or attaching throws.
 */
package com.example.lenovo.myapplication.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.lenovo.myapplication.ConnectionDetector;
import com.example.lenovo.myapplication.R;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42Response;
import com.shephertz.app42.paas.sdk.android.storage.Query;
import com.shephertz.app42.paas.sdk.android.storage.QueryBuilder;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;
import com.shephertz.app42.paas.sdk.android.user.UserService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchFragment extends Fragment {
    private OnFragmentInteractionListener listener;
    Spinner game;
    private List<String> game_type;
    static	boolean				available		= false;
    UserService				userService;
    StorageService				storageService;
    ProgressDialog				progressDialog;


    /**
     * Static, so every instance of this fragment shares these three lists; doInBackground writes
     * them on a worker thread and fillScheduleTable reads them on the UI thread.
     */
    static ArrayList<String> match = new ArrayList<String>();
    static ArrayList<String> date_list = new ArrayList<String>();
    static ArrayList<String> time_list = new ArrayList<String>();
    /**
     * Set by the spinner listener before each task starts, and read by doInBackground to build the
     * query.
     */
    static	String				game_name;
    ConnectionDetector connectionDetector;
    static String collectionName;

    public static String countries[] = { "Afghanistan", "Albania", "Algeria", "American Samoa", "Andorra", "Angola",
            "Anguilla", "Antarctica" };
    public static String abbreviations[] = { "AF", "AL", "DZ", "AS", "AD", "AO", "AI", "AQ" };
    AlertDialog alertDialog;
    /**
     * Receives one row per schedule entry; onPreExecute empties it before every search.
     */
    TableLayout		schedule_table;
    public SearchFragment() {
        // Required empty public constructor
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        schedule_table = view.findViewById(R.id.country_table);
        // Built once per view and reused by every offline prompt, so each prompt resets its title,
        // message and button before showing.
        alertDialog = new AlertDialog.Builder(getActivity()).create();

        game = view.findViewById(R.id.select_game);
        game_type = new ArrayList<String>();
        // Position 0 is a prompt rather than a game; the listener below compares against this
        // exact text to ignore it.
        game_type.add("Select Game Type");
        game_type.add("Basketball (Boys)");
        game_type.add("Basketball (Girls)");
        game_type.add("Baseball (Boys)");
        game_type.add("Baseball (Girls)");
        game_type.add("Badminton (Boys)");
        game_type.add("Badminton (Girls)");
        game_type.add("Ball- Badminton (Boys)");
        game_type.add("Ball- Badminton (Girls)");
        game_type.add("Cricket (Boys)");
        game_type.add("Cricket (Girls)");
        game_type.add("Box Cricket");
        game_type.add("Mix Cricket");
        game_type.add("Kabaddi (Boys)");
        game_type.add("Kabaddi (Girls)");
        game_type.add("Kho-Kho (Boys)");
        game_type.add("Kho-Kho (Girls)");
        game_type.add("Hockey (Boys)");
        game_type.add("Hockey (Girls)");
        game_type.add("Lawn Tennis (Boys)");
        game_type.add("Lawn Tennis (Girls)");
        game_type.add("Handball (Boys)");
        game_type.add("Handball (Girls)");
        game_type.add("Football (Boys)");
        game_type.add("Football (Girls)");
        game_type.add("Volleyball (Boys)");
        game_type.add("Volleyball (Girls)");
        game_type.add("Table Tennis (Boys)");
        game_type.add("Table Tennis (Girls)");
        ArrayAdapter<String> game_adapter = new
                ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, game_type);
        game_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        connectionDetector = new ConnectionDetector(getActivity());

        game.setAdapter(game_adapter);

        // A spinner also reports its initial selection, position 0, which the prompt check
        // ignores, so no search runs until the user picks a game.
        game.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the user selected (position) from the spinner
                game_name = game_type.get(game.getSelectedItemPosition());
                if (game_name.equalsIgnoreCase("Select Game Type")) {

                } else
                {
                    // Cleared before the task starts, never while its background thread fills them.
                    match.clear();
                    date_list.clear();
                    time_list.clear();
                    // Connectivity is checked only here, before the task starts; doInBackground
                    // does not check it again.
                    if (connectionDetector.isConnected())
                    {
                        new MyAsyncTask().execute();

                    } else {
                        alertDialog.setTitle("No Internet");
                        alertDialog.setMessage("Please Connect to Network...!");
                        alertDialog.setCancelable(false);
                        // Tapping OK opens system Settings and finishes the host activity.
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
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
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing...
            }
        });


        return view;
    }

    @SuppressLint("SetTextI18n")
    void fillScheduleTable(){
        // This is the size of one dp in pixels. For example, at density 2.0 dip is 2, so the match
        // column is 300 px and the date and time columns are 100 px each.
        float dip = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, getResources().getDisplayMetrics());

        // The bound is match's size, and date_list and time_list are read at the same i; this is
        // valid because doInBackground adds to all three only after every field of a document is
        // read.
        for (int i = 0; i < match.size(); i++) {
            TableRow row = new TableRow(getActivity());

            TextView t1 = new TextView(getActivity());
            TextView t2 = new TextView(getActivity());
            TextView t3 = new TextView(getActivity());

            t1.setText(match.get(i));
            t2.setText(date_list.get(i));
            t3.setText(time_list.get(i));

            t1.setPadding(0,0,0,0);

            t1.setTextSize(15);
            t2.setTextSize(15);
            t3.setTextSize(15);

            t1.setWidth((int) (dip * 150));
            t2.setWidth((int) (dip * 50));
            t3.setWidth((int) (dip * 50));

            // Replaces the zero padding set above, giving the match column a 20 dp left inset,
            // which is 40 px at density 2.0.
            t1.setPadding((int) (dip * 20), 0,0,0);

            row.addView(t1);
            row.addView(t2);
            row.addView(t3);

           schedule_table.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
        }
        // Closed after the loop, so a search that finds no rows closes it too.
        progressDialog.cancel();
    }

    /**
     * This adds a single row with blank cells, using the same column widths as fillScheduleTable,
     * and then closes the progress dialog.
     */
    void fillNullTable(){
        float dip = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, getResources().getDisplayMetrics());

        // The loop runs once, so exactly one blank row is added and the dialog is cancelled inside
        // that single pass.
        for (int i = 0; i < 1; i++) {
            TableRow row = new TableRow(getActivity());

            TextView t1 = new TextView(getActivity());
            TextView t2 = new TextView(getActivity());
            TextView t3 = new TextView(getActivity());

            t1.setText("");
            t2.setText("");
            t3.setText("");

            t1.setPadding(0,0,0,0);

            t1.setTextSize(15);
            t2.setTextSize(15);
            t3.setTextSize(15);

            t1.setWidth((int) (dip * 150));
            t2.setWidth((int) (dip * 50));
            t3.setWidth((int) (dip * 50));

            t1.setPadding((int) (dip * 20), 0,0,0);

            row.addView(t1);
            row.addView(t2);
            row.addView(t3);

            schedule_table.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));

            progressDialog.cancel();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface; any other context makes attaching fail with a
        // RuntimeException naming that context.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The window goes with this view, so its dialog goes too.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so the detached fragment no longer holds it.
        listener = null;
    }

    /**
     * Declares no methods; onAttach uses it only as a type the host context must implement.
     */
    public interface OnFragmentInteractionListener {

    }

    /**
     * An inner, non-static class, so it reaches the fragment's fields and getActivity(). AsyncTask
     * runs onPreExecute on the UI thread, then doInBackground on a worker thread, then
     * onPostExecute back on the UI thread.
     */
    public class MyAsyncTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            if (match != null || date_list != null || time_list != null) {
                match.clear();
                date_list.clear();
                time_list.clear();
            }
            // Kept in a fragment field so onPostExecute, fillScheduleTable, fillNullTable and
            // onDestroyView can all close it; it cannot be dismissed by the user.
            progressDialog = new ProgressDialog(getActivity(), ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Loading...");
            progressDialog.setMessage("Please wait!");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Removes the rows from the previous search, so a search that yields nothing leaves
            // the table blank.
            schedule_table.removeAllViews();
        }
        @Override
        protected void onPostExecute(String result) {
            // Logs the three lists' contents after the search for debugging.
            System.out.println(match+" Date"+date_list+"time "+time_list);
            // A fragment whose view was destroyed during the search (a rotation, say) shows
            // nothing; the one created after it searches again.
            if (!isAdded()) {
                return;
            }
            // available is static and only ever set true by a successful query, or false when the
            // search throws. After one success it stays true for later searches whose collection
            // is empty, so this branch also runs for an empty result. The table was already
            // cleared in onPreExecute, so it stays empty.
            if (available) {
                fillScheduleTable();
            } else
            {
                // Reached when no query has yet succeeded or the last search threw; no rows are
                // added and only the dialog is closed.
                progressDialog.cancel();

            }
        }
        @Override
        protected String doInBackground(Void... params) {
            try {
                // The SDK is initialized again on every search, on the worker thread, before its
                // services are built.
                App42API.initialize(getActivity(), "YOUR_APP42_API_KEY", "YOUR_APP42_SECRET_KEY");
                userService = App42API.buildUserService();
                storageService = App42API.buildStorageService();
                // The query matches documents whose "game" value equals the spinner text, so
                // stored names must be spelled exactly as in the list above.
                Query game_query= QueryBuilder.build("game",game_name, QueryBuilder.Operator.EQUALS);
                // Counts every document in the "schedule" collection of the "SCORE" database. A
                // count of zero skips the query and leaves available as it was.
                App42Response response=storageService.findAllDocumentsCount("SCORE", "schedule");
                if(response.getTotalRecords()==0){
                    System.out.println("No Record");
                } else {
                    try {
                        // A failure here, or anything thrown while processing the result outside
                        // the per-document try, lands in the catch below, which sets available to
                        // false.
                        Storage storage=storageService.findDocumentsByQuery("SCORE", "schedule", game_query);
                        if(storage.isResponseSuccess()){
                            available=true;
                            ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();
                            System.out.println("Array List Size "+jsonDocList.size());

                            for (int i = 0; i < jsonDocList.size(); i++) {
                                try {
                                    // Each document is parsed on its own. JSONObject.get throws
                                    // when a key is missing, so all seven keys read below must be
                                    // present. A document lacking one is caught and skipped, and
                                    // none of the three lists gets an entry for it.
                                    JSONObject jsonObj = new JSONObject(jsonDocList.get(i).getJsonDoc());
                                    String team1 = "" + jsonObj.get("team1");
                                    String team2= "" + jsonObj.get("team2");
                                    String game= "" + jsonObj.get("game");
                                    String gender= "" + jsonObj.get("description");
                                    String date= "" + jsonObj.get("date");
                                    String time= "" + jsonObj.get("time");
                                    String place= "" + jsonObj.get("place");


                                    // For example, team1 "A", team2 "B" and description "Boys"
                                    // give "A vs B (Boys)"; the date and time strings are stored
                                    // as they came, in the same order.
                                    match.add(team1+" vs "+team2+" ("+gender+")");
                                    date_list.add(date);
                                    time_list.add(time);
                                    System.out.println("Team1 "+team1+" Team2 "+team2);
                                } catch(Exception e) {
                                    System.out.println("Exception "+e.toString());
                                }
                            } }
                    }
                    catch(Exception exception) {
                        // The query itself failed; marking the search unavailable makes
                        // onPostExecute close the dialog without building rows.
                        available=false;
                        System.out.println("Not Found "+ exception.getMessage());
                    }
                }
            } catch (Exception exception) {
                // Catches failures in initialization or the count call, with the same effect on
                // onPostExecute as the inner catch.
                available=false;
                exception.printStackTrace();
            }
            // The result is always null; onPostExecute decides what to show from available and the
            // static lists instead.
            return null;
        }
    }
}
