package com.sylario.roadmap.data;

import com.sylario.roadmap.input.TechLine;

/**
 * Description od a technician.
 */
public class Tech {

    /**
     * Technician number.
     */
    private int number_;

    /**
     * Level list.
     */
    private int[] levels_;

    /**
     * List of absence days.
     */
    private int[] dispos_;

    /**
     * Constructs a tech info given by a tech input line.
     * 
     * @param tl -
     *            a tech input line
     */
    public Tech(TechLine tl) {
	super();
	this.number_ = tl.getNumber();
	// Levels and absence days are copied into arrays owned by this object.
	this.levels_ = new int[tl.getLevelSize()];
	for (int i = 0; i < tl.getLevelSize(); i++) {
	    this.levels_[i] = tl.getLevelAt(i);
	}
	this.dispos_ = new int[tl.getDisposSize()];
	for (int i = 0; i < tl.getDisposSize(); i++) {
	    this.dispos_[i] = tl.getDisposAt(i);
	}
    }

    /**
     * Testing if the technician is absent on the given day.
     * 
     * @param tl -
     *            flag list of absences
     * @param day -
     *            day to check
     */
    void fillDispo(boolean[] tl, int day) {
	// tl is indexed by technician number, so its length must exceed number_. Flags are only ever
	// set to true, never cleared, so several technicians can fill the same array.
	for (int i = 0; i < dispos_.length; i++) {
	    if (day == dispos_[i]) {
		// absent
		tl[number_] = true;
	    }
	}
    }

    /**
     * Returns a string.
     * 
     * @return a string.
     */
    public String toString() {
	StringBuffer buf = new StringBuffer();

	buf.append(number_);
	for (int i = 0; i < levels_.length; i++) {
	    buf.append(" ");
	    buf.append(levels_[i]);
	}
	// Output format: the number, the levels, then the absence days in brackets.
	buf.append(" [");
	for (int i = 0; i < dispos_.length; i++) {
	    if (0 != i) {
		buf.append(" ");
	    }
	    buf.append(dispos_[i]);
	}
	buf.append("]");

	return buf.toString();
    }

    /**
     * Returns the level size of the vector.
     * 
     * @return the level size.
     */
    public int getLevelSize() {
	return levels_.length;
    }

    /**
     * Returns the level of the vector.
     * 
     * @param idx -
     *            index of the domain
     * @return the level.
     */
    public int getLevelAt(int idx) {
	return levels_[idx];
    }
}
