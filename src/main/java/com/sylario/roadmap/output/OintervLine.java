package com.sylario.roadmap.output;

/**
 * <ul>
 *	<li>Number : no du couple -> renvoie number
 *	<li>Day : quel jour -> renvoie day
 *	<li>time : quelle date -> renvoie time 
 *	<li>team : identifiant du team affecté -> renvoie team</ul>
 *	
 *
 */

public class OintervLine extends DataLine {
	
	/** No de la tâche	*/
	private int number_;
		
	/** Jour donné	*/
    private int day_;
    
	/** La date	*/
    private int time_;
    
	/** No de l'équipe affectée au couple	*/
    private int team_; 
    
    /**
     * LineFile creates each line through this constructor by reflection, so it must stay.
     */
    public OintervLine() {};
    
    
    

    public OintervLine(
   		int number,
    	int day,
    	int time,
    	int team
	) {
		number_ = number;
		day_ = day;
		time_ = time;
		team_ = team;
    }


	/**
	 * Four numbers separated by spaces. A line with only three still ends with parseDone() true
	 * and team at -1. A fifth number makes it false.
	 */
	protected boolean fill(String line) {

		startParse(line);
		
		number_ = getNextPositiveInt();
		day_ = getNextPositiveInt();
		time_ = getNextPositiveInt();
		team_ = getNextPositiveInt();
		
		return 	parseDone();
	}

	/**
	 * The fields come in header order, each followed by a space, e.g. "3 1 480 2 ".
	 */
	public String toString() {
		StringBuffer stb = new StringBuffer();
		stb.append(number_).append(" ");
		stb.append(day_).append(" ");
		stb.append(time_).append(" ");
		stb.append(team_).append(" ");
		return stb.toString();
	}


	/**	Renvoie Day */
	public final int getDay() {
		return day_;
	}

	/**	Renvoie le number */
	public final int getNumber() {
		return number_;
	}
	

	/**	Renvoie le team */
	public final int getTeam() {
		return team_;
	}

	/** Renvoie la date */
	public final int getTime() {
		return time_;
	}

}//class
