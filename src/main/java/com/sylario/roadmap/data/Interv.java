package com.sylario.roadmap.data;

import com.sylario.roadmap.Checker;
import com.sylario.roadmap.input.IntervLine;
import com.sylario.roadmap.output.OintervLine;

import java.util.Iterator;

import org._3pq.jgrapht.DirectedGraph;
import org._3pq.jgrapht.Edge;

/**
 * Output intervention data.
 */
public class Interv {

    /**
     * Pointer to the input interv line.
     */
    private IntervLine il_;

    /**
     * Intervention number.
     */
    private int number_;

    /**
     * Output intervention number.
     */
    private int numberOut_;

    /**
     * Day on which the intervention is affected (between 1 and D).
     */
    private int day_;

    /**
     * Starting time of the intervention (between 0 and T-1).
     */
    private int time_;

    /**
     * Team number which works on the intervention.
     */
    private int team_;

    /**
     * Constructs a default Interv data.
     */
    public Interv() {
	// All numeric fields use -1 for "not set". il_ stays null, so methods that read the input line
	// cannot be used on such an instance.
	super();
	this.il_ = null;
	this.number_ = -1;
	this.numberOut_ = -1;
	this.day_ = -1;
	this.time_ = -1;
	this.team_ = -1;
    }

    /**
     * Constructs an Interv data.
     * 
     * @param il -
     *            input intervention data
     */
    public Interv(IntervLine il) {
	this(il, null);
    }

    /**
     * Constructs an Interv data.
     * 
     * @param il -
     *            input intervention data
     * @param oil -
     *            output intervention data
     */
    public Interv(IntervLine il, OintervLine oil) {
	super();
	this.il_ = il;
	// Without an output line, numberOut_ stays -1, which makes isAbandon() true.
	if (oil == null) {
	    this.number_ = il.getNumber();
	    this.numberOut_ = -1;
	    this.day_ = -1;
	    this.time_ = -1;
	    this.team_ = -1;
	} else {
	    // Input and output lines must carry the same intervention number; a mismatch is reported
	    // through Checker.error.
	    if (il.getNumber() != oil.getNumber()) {
		Checker.error("The interventions " + il.getNumber() + " and "
			+ oil.getNumber() + " haven't the same number.");
	    }
	    this.number_ = il.getNumber();
	    this.numberOut_ = oil.getNumber();
	    this.day_ = oil.getDay();
	    this.time_ = oil.getTime();
	    this.team_ = oil.getTeam();
	}
    }

    /**
     * Returns a more complete string.
     * 
     * @return a string.
     */
    public String toDebugString() {
	return il_ + " on day " + day_ + " between " + getStartingTime()
		+ " and " + getEndingTime();
    }

    /**
     * Returns a string.
     * 
     * @return a string.
     */
    public String toString() {
	StringBuffer buf = new StringBuffer();
	buf.append("I ");
	buf.append(number_);
	return buf.toString();
    }

    /**
     * Caculate the x position of the rectangle of the interv intervention for
     * the display.
     * 
     * @return the x position.
     */
    public int getX() {
	// Each day occupies a 130-unit band on the display; for example, day 2 at time 15 gives x =
	// 275.
	return day_ * 130 + time_;
    }

    /**
     * Caculate the width of the rectangle of the interv intervention for the
     * display.
     * 
     * @return the width.
     */
    public int getWidth() {
	return il_.getDuration();
    }

    /**
     * Caculate the y position of the rectangle of the interv intervention for
     * the display.
     * 
     * @return the y position.
     */
    public int getY() {
	// Each team row is 40 units high with a 10-unit top margin; for example, team 3 gives y = 130.
	return 10 + team_ * 40;
    }

    /**
     * Compare the intervention with its predecessors (by ocmparing the
     * abandon).
     * 
     * @param dg -
     *            grah of the predecessors
     * @param interv -
     *            given intervention.
     */
    public void comparePredecessorAbandon(DirectedGraph dg, Interv interv) {
	// Edges run from an intervention to its predecessor, so the incoming edges lead to successors.
	// The walk therefore reaches every transitive successor, checking each against the
	// intervention it was reached from. A successor shared by several paths is checked more than
	// once.
	if (compareAbandon(interv) < 0) {
	    Checker.error("The abandon of the intervention "
		    + interv.getNumber()
		    + " imply the abandon of the intervention " + getNumber());
	}
	for (Iterator it = dg.incomingEdgesOf(this).iterator(); it.hasNext();) {
	    Edge edge = (Edge) it.next();
	    ((Interv) edge.getSource()).comparePredecessorAbandon(dg, this);
	}
    }

    /**
     * Compare the intervention with its predecessors (by ocmparing the date).
     * 
     * @param dg -
     *            grah of the predecessors
     * @param interv -
     *            given intervention.
     */
    public void comparePredecessorDate(DirectedGraph dg, Interv interv) {
	// A return of -1 or 0 from compareDateTo is reported here: the successor must start after the
	// predecessor's last unit. The walk follows successors exactly as comparePredecessorAbandon does.
	if (compareDateTo(interv) <= 0) {
	    Checker.error("The intervention "
		    + getNumber()
		    + " begins before the end of the intervention "
		    + interv.getNumber());
	}
	for (Iterator it = dg.incomingEdgesOf(this).iterator(); it.hasNext();) {
	    Edge edge = (Edge) it.next();
	    ((Interv) edge.getSource()).comparePredecessorDate(dg, this);
	}
    }

    /**
     * Compare abandon of the intervention with another faster.
     * 
     * @param other -
     *            another interv.
     * @return 1 if not comparable.
     */
    public int compareAbandon(Interv other) {
	// The result is -1 only when the other intervention has a valid number and no output number
	// while this one is scheduled. That is, a scheduled intervention depends on an abandoned one.
	if (other.getNumber() >= 0 && other.getNumberOut() < 0
		&& getNumberOut() >= 0) {
	    return -1;
	}
	return 1;
    }

    /**
     * Compare date of the intervention with another faster.
     * 
     * @param other -
     *            another interv.
     * @return -1 if before, 0 if overlapping, 1 if after.
     */
    public int compareDateTo(Interv other) {
	// On the same day, ending times are inclusive. Time 0 with duration 5 ends at 4, so it returns
	// -1 against an intervention starting at 5. On different days, only the day counts.
	if (getDay() == other.getDay()) {
	    if (getEndingTime() < other.getStartingTime()) {
		return -1;
	    } else if (getStartingTime() > other.getEndingTime()) {
		return 1;
	    }
	    return 0;
	} else if (getDay() < other.getDay()) {
	    return -1;
	}
	return 1;
    }

    /**
     * Redefinition of the equals method
     * 
     * @see Object#equals(Object)
     */
    public boolean equals(Object obj) {
	// A failed cast is the type test. numberOut_ takes no part in equality.
	try {
	    Interv other = (Interv) obj;
	    boolean eq;

	    if (il_ == null) {
		eq = (other.il_ == null);
	    } else if (other.il_ == null) {
		return false;
	    } else {
		eq = il_.equals(other.il_);
	    }
	    if (eq && number_ == other.number_ && day_ == other.day_
		    && time_ == other.time_ && team_ == other.team_) {
		return true;
	    }
	} catch (ClassCastException ce) {
	    return false;
	}
	return false;
    }

    /**
     * Redefinition of the hashCode method
     * 
     * @see Object#hashCode()
     */
    public int hashCode() {
	int code;

	if (il_ == null) {
	    code = 0;
	} else {
	    code = il_.hashCode();
	}
	// The hash adds exactly the fields compared in equals, so equal objects get equal hashes.
	return code + number_ + day_ + time_ + team_;
    }

    /**
     * Returns the day.
     * 
     * @return the day.
     */
    public final int getDay() {
	return day_;
    }

    /**
     * Returns the number.
     * 
     * @return the number.
     */
    public final int getNumber() {
	return number_;
    }

    /**
     * Returns the numerOut.
     * 
     * @return the numerOut.
     */
    public final int getNumberOut() {
	return numberOut_;
    }

    /**
     * Test if the interv is abandoned.
     * 
     * @return true if the interv is abandoned.
     */
    public final boolean isAbandon() {
	if (numberOut_ < 0) {
	    return true;
	}
	return false;
    }

    /**
     * Returns the non-cumulative domain of the intervention.
     * 
     * @return the non-cumulative domain (1..q).
     */
    public int getNonCumulativeDomain() {
	return il_.getNonCumulativeDomain();
    }

    /**
     * Returns the team.
     * 
     * @return the team.
     */
    public final int getTeam() {
	return team_;
    }

    /**
     * Returns the startingTime.
     * 
     * @return the startingTime.
     */
    public final int getStartingTime() {
	return time_;
    }

    /**
     * Returns the endingTime.
     * 
     * @return the endingTime.
     */
    public final int getEndingTime() {
	// This is the inclusive last unit: time 10 with duration 3 ends at 12.
	return time_ + il_.getDuration() - 1;
    }

    /**
     * Returns the scoringEndingTime.
     * 
     * @return the scoringEndingTime.
     */
    public final int getScoringEndingTime() {
	// This is the exclusive end: time 10 with duration 3 gives 13.
	return time_ + il_.getDuration();
    }

    /**
     * Returns the number of predecessors.
     * 
     * @return the number of predecessors.
     */
    public final int getPredSize() {
	return il_.getPredSize();
    }

    /**
     * Returns the i-th predecessor index th predecessors indices.
     * 
     * @param i -
     *            index of the predecessor
     * @return the i-th predecessor index.
     */
    public final int getPredAt(int i) {
	return il_.getPredAt(i);
    }

    /**
     * Returns the demands.
     * 
     * @return the demands.
     */
    public int[][] getDemands() {
	return il_.getDemands();
    }

    /**
     * Returns the priority.
     * 
     * @return the priority.
     */
    public final int getPrio() {
	return il_.getPrio();
    }

    /**
     * Returns the cost.
     * 
     * @return the cost.
     */
    public final int getCost() {
	return il_.getCost();
    }
}
