/*
 * Holds one match document as flat strings for a list card. The constructor takes all twenty-two
 * values in a fixed order and the getters read them back, so an item does not change after it is
 * built. Sport-specific values such as sets, overs or a target come in as empty strings when the
 * builder did not fill them.
 */
package com.example.lenovo.myapplication;

/**
 * One match document as the cards show it; fields that do not apply to the sport or status are empty.
 */
public class ListItem {
    /**
     * Values are stored as given, with no check or conversion, so scores and overs stay text.
     */
    private String team1,team2,sport,description,date,time,match_place,match_status,winner,runner,score1,score2,set,team1_set,team2_set,over,ball,status1,status2,wicket,inning,target;
    /**
     * Every parameter is a String and positional, so swapping two arguments still compiles.
     * Tab2Content passes them in exactly this order, with set, team1_set and team2_set between
     * score2 and over.
     */
    public ListItem(String team1, String team2, String sport, String description, String date, String time, String match_place, String match_status, String winner, String runner, String score1, String score2, String set, String team1_set, String team2_set, String over, String ball, String status1, String status2, String wicket, String inning, String target){
        this.team1=team1;
        this.team2=team2;
        this.sport=sport;
        this.description=description;
        this.date=date;
        this.time=time;
        this.match_place=match_place;
        this.match_status=match_status;
        this.winner=winner;
        this.runner=runner;
        this.score1=score1;
        this.score2=score2;
        this.set=set;
        this.team1_set=team1_set;
        this.team2_set=team2_set;
        this.over=over;
        this.ball=ball;
        this.status1=status1;
        this.status2=status2;
        this.wicket=wicket;
        this.inning=inning;
        this.target=target;
    }
    public String getTeam1(){
        return team1;
    }
    public String getTeam2(){
        return team2;
    }
    public String getSport(){
        return sport;
    }
    public String getDescription(){
        return description;
    }
    public String getDate(){
        return date;
    }
    public String getTime(){
        return time;
    }
    /**
     * Holds the document's "place" key, as Tab2Content maps it.
     */
    public String getMatch_place(){
        return match_place;
    }
    public String getMatch_status(){
        return match_status;
    }
    public String getWinner(){
        return winner;
    }
    public String getRunner(){
        return runner;
    }
    public String getScore1(){
        return score1;
    }
    public String getScore2(){
        return score2;
    }
    public String getTeam1_set(){
        return team1_set;
    }
    public String getTeam2_set(){
        return team2_set;
    }
    public String getOver(){
        return over;
    }
    public String getBall(){
        return ball;
    }
    public String getStatus1(){
        return status1;
    }
    public String getStatus2(){
        return status2;
    }
    public String getWicket(){
        return wicket;
    }
    public String getInning(){
        return inning;
    }
    public String getTarget(){
        return target;
    }
}
