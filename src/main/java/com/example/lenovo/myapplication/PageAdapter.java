/*
 * Feeds a ViewPager with up to five match slides built from parallel lists. Each list is indexed
 * by the same page position, so entry i of every list describes one match. instantiateItem
 * inflates a slide, fills its text views and adds it to the container. The view it returns is the
 * page key, which isViewFromObject matches and destroyItem removes.
 */
package com.example.lenovo.myapplication;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class PageAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> Team1,Team2,description,date,time,match_place,sport;
    private ArrayList<Integer> images;
    public PageAdapter(Context context, ArrayList<String>Team1, ArrayList<String>Team2, ArrayList<String>sport, ArrayList<String>description, ArrayList<String>date, ArrayList<String>time, ArrayList<String>match_place){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.Team1=Team1;
        this.Team2=Team2;
        this.sport=sport;
        this.description=description;
        this.date=date;
        this.time=time;
        this.match_place=match_place;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Team1's size sets the count, capped at five: eight matches give five pages and three
        // give three. The other lists need at least that many entries, or the lookups throw.
        return (Team1.size()<=5)?Team1.size():5;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the slide view itself as the key, so a page matches only its own
        // view.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View slideLayout = inflater.inflate(R.layout.slide, view, false);
        TextView team1=slideLayout.findViewById(R.id.team1_1);
        TextView team2=slideLayout.findViewById(R.id.team1_2);
        TextView team1_college=slideLayout.findViewById(R.id.team1);
        TextView team2_college=slideLayout.findViewById(R.id.team2);
        TextView sport1=slideLayout.findViewById(R.id.sport);
        TextView description_date=slideLayout.findViewById(R.id.description_date);
        TextView time1=slideLayout.findViewById(R.id.time);
        TextView place=slideLayout.findViewById(R.id.place);
        team1.setText(Team1.get(position));
        team2.setText(Team2.get(position));
        team1_college.setText((Team1.get(position))+" College");
        team2_college.setText(Team2.get(position)+" College");
        sport1.setText(sport.get(position));
        description_date.setText(description.get(position)+", "+date.get(position));
        time1.setText(time.get(position)+" (IST)");
        // Only the venue lookup is guarded: on failure it prints the message and leaves the place
        // view unset.
        try{
            place.setText(match_place.get(position));}
        catch(Exception e){
            System.out.println(e.getMessage());
        }
        // Index 0 inserts the new slide as the container's first child.
        view.addView(slideLayout, 0);
        return slideLayout;
    }

}
