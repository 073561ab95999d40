package com.sylario.roadmap.data;

import com.sylario.roadmap.Checker;
import com.sylario.roadmap.output.TeamLine;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.Vector;

/**
 * Management of a team line.
 */
public class TeamsOfADay {

    /**
     * Day number.
     */
    private int day_;

    /**
     * Collection of "not working" Technician.
     */
    private Vector notWorking_;

    /**
     * Collection of teams. Each team is stored as Vector collection of
     * technician number.
     * 
     * @see TeamLine#getTeamSize()
     */
    private Vector teams_;

    /**
     * Constructs correctly built a team.
     * 
     * @param tl -
     *            a team line
     */
    public TeamsOfADay(TeamLine tl) {
	super();
	this.day_ = tl.getNumber();
	this.notWorking_ = new Vector();
	for (int i = 0; i < tl.getNotWorkingSize(); i++) {
	    notWorking_.add(new Integer(tl.getNotWorkingAt(i)));
	}
	this.teams_ = new Vector();
	for (int i = 0; i < tl.getTeamSize(); i++) {
	    int[] team = tl.getTeamAt(i);
	    Vector v = new Vector();
	    teams_.addElement(v);
	    for (int i2 = 0; i2 < team.length; i2++) {
		v.add(new Integer(team[i2]));
	    }
	}
    }

    /**
     * Checks if each tech is in only one team and that all techs are declared.
     * 
     * @param h -
     *            highest technician number
     */
    public void isOneTechInOnlyOneTeam(int h) {
	// Indices run from 0 to h, and -1 means the technician has not been seen yet. Group 0 is the
	// not-working list; real teams are numbered from 1.
	int[] teams = new int[h + 1];
	for (int i = 0; i < teams.length; i++) {
	    teams[i] = -1;
	}
	int team = 0;

	// not working
	for (Iterator it = notWorking_.iterator(); it.hasNext();) {
	    int tech = ((Integer) it.next()).intValue();

	    if (tech < teams.length) {
		if (-1 != teams[tech]) {
		    Checker.error("The technician " + tech + " is in the teams "
			    + teams[tech] + " and " + team + " on day " + day_);
		}
		teams[tech] = team;
	    } else {
		Checker.error("The technician " + tech
			+ " is not declared in the team " + team + " on day "
			+ day_);
	    }
	}
	// teams
	for (Iterator it1 = teams_.iterator(); it1.hasNext();) {
	    // The team number is incremented before each team, so the first team is 1, matching
	    // getTeamOfTech.
	    team++;
	    for (Iterator it2 = ((Vector) it1.next()).iterator(); it2.hasNext();) {
		int tech = ((Integer) it2.next()).intValue();

		if (tech < teams.length) {
		    if (-1 != teams[tech]) {
			Checker.error("The technician " + tech
				+ " is in the teams " + teams[tech] + " and "
				+ team + " on day " + day_);
		    }
		    teams[tech] = team;
		} else {
		    Checker.error("The undeclared technician " + tech
			    + " is in the team " + team + " on day " + day_);
		}
	    }
	}
    }

    /**
     * Get a flag indicated if the technician is in the "not working" category;
     * example: absent or not in the current day.
     * 
     * @param h -
     *            highest technician number
     * @return an array of flag; index: technician number, value: flag if a
     *         technician is not working
     */
    public boolean[] getNonWorkingTechs(int h) {
	// Any technician number above h in the not-working list throws ArrayIndexOutOfBoundsException.
	boolean[] techs = new boolean[h + 1];
	for (int i = 0; i < techs.length; i++) {
	    techs[i] = false;
	}

	for (Iterator it = notWorking_.iterator(); it.hasNext();) {
	    techs[((Integer) it.next()).intValue()] = true;
	}

	return techs;
    }

    /**
     * Get a flag indicated if the technician is not affected in a team.
     * 
     * @param h -
     *            highest technician number
     * @return an array of flag; index: technician number, value: flag if a
     *         technician is not affected
     */
    public boolean[] getNonAffectedTechs(int h) {
	boolean[] techs = new boolean[h + 1];
	// Technicians are numbered from 1, so slot 0 never counts. Everyone else stays unaffected
	// until found in the not-working list or in a team.
	techs[0] = false;
	for (int i = 1; i < techs.length; i++) {
	    techs[i] = true;
	}

	for (Iterator it = notWorking_.iterator(); it.hasNext();) {
	    techs[((Integer) it.next()).intValue()] = false;
	}
	for (Iterator it1 = teams_.iterator(); it1.hasNext();) {
	    for (Iterator it2 = ((Vector) it1.next()).iterator(); it2.hasNext();) {
		techs[((Integer) it2.next()).intValue()] = false;
	    }
	}

	return techs;
    }

    /**
     * Display in file the team line.
     * 
     * @param os -
     *            output stem to be written in.
     */
    public void print(PrintStream os) {
	// Output format: the day, the not-working list in brackets, then one bracketed list per team.
	os.print(day_);
	os.print(" [ ");
	for (Iterator it = notWorking_.iterator(); it.hasNext();) {
	    os.print((Integer) it.next());
	    os.print(" ");
	}
	os.print("]");
	for (Iterator it1 = teams_.iterator(); it1.hasNext();) {
	    os.print(" [ ");
	    for (Iterator it2 = ((Vector) it1.next()).iterator(); it2.hasNext();) {
		os.print((Integer) it2.next());
		os.print(" ");
	    }
	    os.print("]");
	}
	os.println();
    }

    /**
     * Returns the team at the given index.
     * 
     * @return the team at the given index.
     * @see #teams_
     */
    public int[] getTeamAt(int idx) {
	// The result is null when idx is out of range. Otherwise it is a fresh array, so changing it
	// does not affect the stored team.
	int[] team = null;

	if (size() > idx) {
	    Vector v = (Vector) teams_.get(idx);
	    team = new int[v.size()];

	    int i2 = 0;
	    for (Iterator it2 = v.iterator(); it2.hasNext();) {
		team[i2++] = ((Integer) it2.next()).intValue();
	    }
	}

	return team;
    }

    /**
     * Returns the number of team in the line.
     * 
     * @return the number of team in the line.
     * @see #teams_
     */
    public int size() {
	return teams_.size();
    }

    /**
     * Returns the team of a given technician.
     * 
     * @return the team of a given technician; -1 = not affected.
     * @param t -
     *            technician.
     */
    public int getTeamOfTech(int t) {
	// 0 means the not-working list, real teams count from 1, and -1 means the technician was found
	// nowhere.
	int team = 0;

	for (Iterator it = notWorking_.iterator(); it.hasNext();) {
	    if (((Integer) it.next()).intValue() == t) {
		return team;
	    }
	}
	team++;
	for (Iterator it1 = teams_.iterator(); it1.hasNext();) {
	    for (Iterator it2 = ((Vector) it1.next()).iterator(); it2.hasNext();) {
		if (((Integer) it2.next()).intValue() == t) {
		    return team;
		}
	    }
	    team++;
	}

	return -1;
    }
}
