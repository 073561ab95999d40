package com.sylario.roadmap.data;

/**
 * List of technicians.
 */
public class Techs {

    /**
     * Default size of the list.
     * 
     * @see #Techs()
     */
    private final static int InitialSize_ = 16;

    /**
     * Technician list.
     */
    private Tech[] techs_;

    /**
     * Index of the last used element of the list.
     */
    private int curIdx_ = 0;

    /**
     * Constructs a default technician list given the number of technician
     * expected (default 16 elements).
     * 
     * @see #InitialSize_
     */
    public Techs() {
	this(InitialSize_);
    }

    /**
     * Constructs a technician list given the number of technician expected.
     * 
     * @param size -
     *            expected number of technicians
     */
    public Techs(int size) {
	super();
	techs_ = new Tech[size];
    }

    /**
     * Set the i-th technician with the specified technician.
     * 
     * @param i -
     *            index of the technician to set
     * @param tech -
     *            the technician to be stored at the specified position
     */
    public void setAt(int i, Tech tech) {
	if (i >= curIdx_) {
	    // Capacity doubles until index i fits. size() becomes i + 1, so skipped slots count in
	    // size() and hold null.
	    while (i >= techs_.length) {
		// extend the size
		Tech[] newTechs = new Tech[2 * techs_.length];
		System.arraycopy(techs_, 0, newTechs, 0, techs_.length);
		techs_ = newTechs;
	    }
	    techs_[i] = tech;
	    curIdx_ = i + 1;
	} else {
	    techs_[i] = tech;
	}
    }

    /**
     * Get the i-th technician.
     * 
     * @param i -
     *            index of the technician to get
     * @return the i-th technician; null if doesn't exist.
     */
    public Tech get(int i) {
	if (i < curIdx_) {
	    return techs_[i];
	}
	return null;
    }

    /**
     * Testing if the technicians are absent on the given day.
     * 
     * @param day -
     *            day to check
     */
    public boolean[] getAbsent(int day) {
	// The array is one longer than the list so that technician numbers 1..size() can be used
	// directly as indices.
	boolean[] result = new boolean[size() + 1];
	for (int i = 0; i < result.length; i++) {
	    result[i] = false;
	}

	for (int i = 0; i < size(); i++) {
	    // Each technician marks only its own slot, and only if absent on that day.
	    techs_[i].fillDispo(result, day);
	}

	return result;
    }

    /**
     * Returns the number of used elements in the list.
     * 
     * @return the number of used elements.
     */
    public int size() {
	return curIdx_;
    }
}
