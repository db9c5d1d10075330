/*
 * Binds a list of match records to scorecard rows in a RecyclerView. onCreateViewHolder inflates
 * the list_item layout, and the ViewHolder looks up its text views once. onBindViewHolder then
 * fills those views from the ListItem at that position. The status text and sport name choose the
 * summary line: a result for completed matches, set counts for set-scored sports, batting progress
 * for cricket, and empty text otherwise.
 */
package com.example.lenovo.myapplication;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    static String target="";
    /**
     * Holds the caller's list itself; getItemCount and binding read it directly.
     */
    private List<ListItem> listItems;
    private Context context;
    public MyAdapter(List<ListItem> listItems, Context context){
        this.listItems=listItems;
        this.context=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item,parent,false);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListItem listItem=listItems.get(position);
        // Each team name appears twice per row: with a "College" line below it in the college
        // views, and on its own in team1 and team2.
        holder.team1_college.setText((listItem.getTeam1())+"\n College");
        holder.team2_college.setText((listItem.getTeam2())+"\n College");
        holder.sport.setText(listItem.getSport());
        holder.team1.setText(listItem.getTeam1());
        holder.team2.setText(listItem.getTeam2());
        holder.time.setText((listItem.getTime())+" (IST)");
        holder.match_place.setText(listItem.getMatch_place());
        holder.description_date.setText((listItem.getDescription())+","+listItem.getDate());
        holder.match_status.setText((listItem.getMatch_status()));
        // Scores are first set as given; the cricket branch below may overwrite them, and every
        // other path keeps them.
        holder.score1.setText(listItem.getScore1());
        holder.score2.setText(listItem.getScore2());
        // Compares the status just written to the view, ignoring case, so "match completed" also
        // counts. Every branch below sets match_description, which matters because rows are
        // recycled and would otherwise keep an earlier match's line.
        if(holder.match_status.getText().toString().equalsIgnoreCase("Match Completed")){
            // Example: winner A, runner B and scores 3 and 1 give "A beat B by" and then "(3 - 1)"
            // on a new line; the scores print in score1 - score2 order whoever won.
            holder.match_description.setText(listItem.getWinner()+" beat "+listItem.getRunner()+" by \n ("+listItem.getScore1()+" - "+listItem.getScore2()+")");
            // The sports matched here are scored in sets, so the description is rewritten with the
            // teams' set counts in place of the scores.
            if(holder.match_status.getText().toString().equalsIgnoreCase("Match Completed")&& (listItem.getSport().toString().equalsIgnoreCase("Badminton (Girls)")||
                    listItem.getSport().toString().equalsIgnoreCase("Badminton (Boys)")||listItem.getSport().toString().equalsIgnoreCase("Ball- Badminton (Boys)")
                    ||listItem.getSport().toString().equalsIgnoreCase("Ball- Badminton (Girls)")||listItem.getSport().toString().equalsIgnoreCase("Lawn Tennis (Boys)")
                    ||listItem.getSport().toString().equalsIgnoreCase("Lawn Tennis (Girls)")||listItem.getSport().toString().equalsIgnoreCase("Volleyball (Boys)")
                    ||listItem.getSport().toString().equalsIgnoreCase("Volleyball (Girls)")||listItem.getSport().toString().equalsIgnoreCase("Table Tennis (Boys)")
                    ||listItem.getSport().toString().equalsIgnoreCase("Table Tennis (Girls)"))){
                holder.match_description.setText(listItem.getWinner()+" beat "+listItem.getRunner()+" by \n ("+listItem.getTeam1_set()+" - "+listItem.getTeam2_set()+")");
            }
        }
        else {
            // These are the same ten set-scored sport names, negated: those sports skip to the SET
            // line at the end, and all others go through the cricket test.
            if(!listItem.getSport().toString().equalsIgnoreCase("Badminton (Girls)")&& !listItem.getSport().toString().equalsIgnoreCase("Badminton (Boys)")
                    && !listItem.getSport().toString().equalsIgnoreCase("Ball- Badminton (Boys)") && !listItem.getSport().toString().equalsIgnoreCase("Ball- Badminton (Girls)")
                    && !listItem.getSport().toString().equalsIgnoreCase("Lawn Tennis (Boys)") && !listItem.getSport().toString().equalsIgnoreCase("Lawn Tennis (Girls)")
                    && !listItem.getSport().toString().equalsIgnoreCase("Volleyball (Boys)") && !listItem.getSport().toString().equalsIgnoreCase("Volleyball (Girls)")
                    && !listItem.getSport().toString().equalsIgnoreCase("Table Tennis (Boys)") && !listItem.getSport().toString().equalsIgnoreCase("Table Tennis (Girls)"))

            {
                // Only these four cricket labels get batting details; any other sport gets an
                // empty description.
                if (listItem.getSport().toString().equalsIgnoreCase("Cricket (Boys)") || listItem.getSport().toString().equalsIgnoreCase("Cricket (Girls)") ||
                        listItem.getSport().toString().equalsIgnoreCase("Mix Cricket") || listItem.getSport().toString().equalsIgnoreCase("Box Cricket")) {
                    // The batting side's score shows with the wicket count in the second score view.
                    if (listItem.getStatus1().equalsIgnoreCase("Bat")) {
                        holder.score1.setText(listItem.getScore1());
                        holder.score2.setText(listItem.getWicket());
                    } else if (listItem.getStatus2().equalsIgnoreCase("Bat")) {
                        holder.score1.setText(listItem.getScore2());
                        holder.score2.setText(listItem.getWicket());
                    }
                    // Example: status1 "Bat", inning "second", over 12, ball 3 and target 150 give
                    // "Batting <team1> Over ( 12 . 3 ) Target: 150". Only the second innings shows
                    // a target; the first shows over and ball alone.
                    if (listItem.getStatus1().equalsIgnoreCase("Bat")&& (listItem.getInning().toString().equalsIgnoreCase("second"))) {
                        holder.match_description.setText("Batting " + listItem.getTeam1() + " Over ( " + listItem.getOver() + " . " + listItem.getBall() + " ) Target: " + listItem.getTarget());
                    } else if (listItem.getStatus2().equalsIgnoreCase("Bat") && (listItem.getInning().toString().equalsIgnoreCase("second"))) {
                        holder.match_description.setText("Batting " + listItem.getTeam2() + " Over ( " + listItem.getOver() + " . " + listItem.getBall() + " ) Target: "+ listItem.getTarget());
                    }
                    else if(listItem.getStatus1().equalsIgnoreCase("Bat")&& (listItem.getInning().toString().equalsIgnoreCase("First"))){
                        holder.match_description.setText("Batting "+listItem.getTeam1()+" Over ( "+listItem.getOver()+" . "+listItem.getBall()+" )");
                    }
                    else if(listItem.getStatus2().equalsIgnoreCase("Bat")&& (listItem.getInning().toString().equalsIgnoreCase("First"))){
                        holder.match_description.setText("Batting "+listItem.getTeam2()+" Over ( "+listItem.getOver()+" . "+listItem.getBall()+" )");
                    }else {
                        // With no batting side, or an inning other than first or second, the line
                        // is cleared.
                        holder.match_description.setText("");
                    }
                }
                else
                {
                    holder.match_description.setText("");
                }
            }
            else
            {
                // Covers an unfinished set-scored match: for example, sets 1 and 2 give "SET ( 1 -
                // 2 )".
                holder.match_description.setText("SET ( "+listItem.getTeam1_set()+" - "+listItem.getTeam2_set()+" )");
            }
        }
    }
    @Override
    public int getItemCount() {
        return listItems.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView team1_college;
        TextView team2_college;
        TextView team1;
        TextView team2;
        TextView sport;
        TextView description_date;
        TextView time;
        TextView score1;
        TextView score2;
        TextView match_place;
        TextView match_status;
        TextView match_description;
        @RequiresApi(api = 17)
        public ViewHolder(View itemView) {
            super(itemView);
            team1_college=itemView.findViewById(R.id.team1);
            // The college and description lines are capped at three lines each, and the sport name
            // shows in capitals.
            team1_college.setMaxLines(3);
            team2_college=itemView.findViewById(R.id.team2);
            team2_college.setMaxLines(3);
            team1=itemView.findViewById(R.id.team1_1);
            team2=itemView.findViewById(R.id.team1_2);
            sport=itemView.findViewById(R.id.sport);
            sport.setAllCaps(true);
            description_date=itemView.findViewById(R.id.description_date);
            time=itemView.findViewById(R.id.time);
            score1=itemView.findViewById(R.id.score1);
            score2=itemView.findViewById(R.id.score2);
            match_place=itemView.findViewById(R.id.place);
            match_status=itemView.findViewById(R.id.match_status);
            match_description=itemView.findViewById(R.id.match_description);
            match_description.setMaxLines(3);
            // Limits a marquee scroll to five repeats, which takes effect only when the view uses
            // the marquee ellipsize mode.
            match_description.setMarqueeRepeatLimit(5);
        }
    }
}
