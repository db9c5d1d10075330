package com.example.lenovo.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** What the tests share: a store of their own in a temporary folder, and waiting for the app's loading. */
public abstract class Fixtures {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void useOwnStore() {
        // Each test gets its own folder, so documents never carry over between tests.
        System.setProperty("app42.store", folder.getRoot().getPath());
        // A new process would start without the live tab's cached collections.
        Tab1Content.prev = null;
    }

    /** A match document: game, teams and status, then any further key and value pairs. */
    static JSONObject match(String game, String team1, String team2, String status, String... more) throws Exception {
        // Fills every field the lists read, so a document is skipped only when a test removes one.
        // A card shows "0 - 0" unless scores are given.
        JSONObject document = new JSONObject().put("game", game).put("team1", team1).put("team2", team2)
                .put("match_status", status).put("description", "League").put("date", "12 Dec").put("time", "10:00 AM")
                .put("place", "Ground").put("score1", "0").put("score2", "0");
        // more is read in key and value pairs; an odd count throws on the last key.
        for (int i = 0; i < more.length; i += 2) {
            document.put(more[i], more[i + 1]);
        }
        return document;
    }

    static void write(String collection, JSONObject... documents) throws Exception {
        // A collection is the file SCORE/<collection>.json under the store folder, holding a JSON
        // array of its documents.
        File file = new File(System.getProperty("app42.store"), "SCORE/" + collection + ".json");
        file.getParentFile().mkdirs();
        // Writing again replaces the whole collection.
        Files.write(file.toPath(), new JSONArray(List.of(documents)).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Lets every AsyncTask finish its background work, then runs what it posted to the main thread. */
    static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Loops until the pool is idle with nothing queued. Idling the main looper on each pass
        // runs posted work that may queue further tasks.
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
        // A final idle runs the onPostExecute that a just-finished task posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Main2Activity sport(String title) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class).putExtra("Title", title);
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        settle();
        return activity;
    }

    static MainActivity launcher() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** The view of a sport screen's tab: Tab1Content (live) or Tab2Content (results). */
    static View tab(Main2Activity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    /** Each card of a tab's list, as MyAdapter binds it: "team1_1 | score1 - score2 | match_description". */
    static List<String> cards(Main2Activity activity, Class<? extends Fragment> tab) {
        RecyclerView recyclerView = (RecyclerView) tab(activity, tab).findViewById(R.id.recyclerview);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<String> cards = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh holder, so every card is read, not only those
            // laid out on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
            adapter.bindViewHolder(holder, i);
            cards.add(text(holder.itemView.findViewById(R.id.team1_1)) + " | " + text(holder.itemView.findViewById(R.id.score1))
                    + " - " + text(holder.itemView.findViewById(R.id.score2)) + " | " + text(holder.itemView.findViewById(R.id.match_description)));
        }
        return cards;
    }

    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
