package com.sylario.roadmap.data;

/**
 * Collection of skills of one level by type of domain.
 */
public class Skills {

    /**
     * Array of skills, indexed by the domain then the level (values are from
     * 0..q-1 and 0..l-1).
     */
    private int[][] counters_;

    /**
     * The number of domains as parameter.
     */
    private int domainCount_;

    /**
     * Constructs a skill collection given the number of domains and the number
     * of levels.
     * 
     * @param t -
     *            the number of levels
     * @param q -
     *            the number of domains
     */
    public Skills(int t, int q) {
	super();
	domainCount_ = q;
	// Counters are indexed by domain, then level: q rows of t entries.
	counters_ = new int[domainCount_][t];
    }

    /**
     * Constructs a skill collection with a specified number of affected
     * technicians.
     * 
     * @param t -
     *            the number of levels
     * @param q -
     *            the number of domains
     * @param demands -
     *            demands (indexed by domain then level)
     */
    public Skills(int t, int q, int[][] demands) {
	super();
	domainCount_ = q;
	counters_ = new int[domainCount_][t];
	// The demands are copied, so add() never alters the caller's array. demands must not exceed q
	// rows or t columns.
	for (int i = 0; i < demands.length; i++) {
	    for (int j = 0; j < demands[i].length; j++) {
		counters_[i][j] = demands[i][j];
	    }
	}
    }

    /**
     * Appends the specified skill to the end of the skill collection.
     * 
     * @param t -
     *            a tech affected to an intervention
     */
    public void add(Tech t) {
	// A technician of level L in a domain covers every level from 1 to L. Level 2 decrements the
	// counters for levels 1 and 2. The technician needs at least domainCount_ levels.
	for (int k = 0; k < domainCount_; k++) {
	    for (int i = 1; i <= t.getLevelAt(k); i++) {
		counters_[k][i - 1]--;
	    }
	}
    }

    /**
     * Checks if the list of affected technician is feasible; all skill less or
     * equal to 0.
     * 
     * @return true if the list of affected technician is feasible.
     */
    public boolean feasible() {
	for (int i = 0; i < counters_.length; i++) {
	    for (int j = 0; j < counters_[i].length; j++) {
		// Any counter still above 0 is an uncovered demand. Surplus coverage just goes negative.
		if (counters_[i][j] > 0) {
		    return false;
		}
	    }
	}
	return true;
    }

    /**
     * Get the counter collection.
     * 
     * @return the counter collection.
     */
    public int[][] getCounters() {
	return counters_;
    }
}
