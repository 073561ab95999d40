package com.sylario.roadmap.data;

import java.io.PrintStream;

/**
 * List of team allocation by day.
 */
public class TeamsOfDays {

    /**
     * Default size of the list.
     * 
     * @see #TeamsOfDays()
     */
    private final static int InitialSize_ = 16;

    /**
     * Team allocation list.
     */
    private TeamsOfADay[] teams_;

    /**
     * Index of the last used element of the list.
     */
    private int curIdx_ = 0;

    /**
     * Constructs a default team allocation list.
     * 
     * @see #InitialSize_
     */
    public TeamsOfDays() {
	this(InitialSize_);
    }

    /**
     * Constructs a team allocation list with a specified size.
     * 
     * @param size
     *            -
     */
    public TeamsOfDays(int size) {
	super();
	teams_ = new TeamsOfADay[size];
    }

    /**
     * Get the i-th team allocation.
     * 
     * @param i -
     *            index of the team allocation to get
     * @return the i-th team allocation; null if doesn't exist.
     */
    public TeamsOfADay get(int i) {
	if (i < curIdx_) {
	    return teams_[i];
	}
	return null;
    }

    /**
     * Set the i-th team allocation with the specified team.
     * 
     * @param i -
     *            index of the team allocation to set
     * @param team -
     *            the team allocation to be stored at the specified position
     */
    public void setAt(int i, TeamsOfADay team) {
	if (i >= curIdx_) {
	    // Capacity doubles until index i fits. size() becomes i + 1, so skipped slots count in
	    // size() and hold null.
	    while (i >= teams_.length) {
		// extend the size
		TeamsOfADay[] newTeams = new TeamsOfADay[2 * teams_.length];
		System.arraycopy(teams_, 0, newTeams, 0, teams_.length);
		teams_ = newTeams;
	    }
	    teams_[i] = team;
	    curIdx_ = i + 1;
	} else {
	    teams_[i] = team;
	}
    }

    /**
     * Returns the number of used elements in the list.
     * 
     * @return the number of used elements.
     */
    public int size() {
	return curIdx_;
    }

    /**
     * Display in file the team allocations
     * 
     * @param os -
     *            output stem to be written in.
     */
    public void print(PrintStream os) {
	for (int i = 0; i < size(); i++) {
	    // Days are printed in index order, one line per day.
	    teams_[i].print(os);
	}
    }

    /**
     * Returns the team of a given day of a given technician.
     * 
     * @return the team of a given technician; -1 = not affected.
     * @param t -
     *            technician.
     * @param d -
     *            day.
     */
    public int getTeamOfTechOnDay(int t, int d) {
	// Days are 1-based: day d is stored at index d - 1. The result follows getTeamOfTech: 0 for
	// not working, teams from 1, -1 if not found.
	return teams_[d - 1].getTeamOfTech(t);
    }

}
