package com.sylario.roadmap.data;

import java.util.ArrayList;
import java.util.Iterator;

import org._3pq.jgrapht.graph.ListenableDirectedGraph;

/**
 * List of all interventions.
 */
public class Intervs {

    /**
     * Default size of the list.
     * 
     * @see #Intervs()
     */
    private final static int InitialSize_ = 16;

    /**
     * Intervention map.
     */
    private Interv[] intervs_;

    /**
     * Index of the last used element of the map.
     */
    private int curIdx_ = 0;

    /**
     * Constructs a default intervention list.
     * 
     * @see #InitialSize_
     */
    public Intervs() {
	this(InitialSize_);
    }

    /**
     * Constructs an intervention list with a specified size.
     * 
     * @param size
     *            -
     */
    public Intervs(int size) {
	super();
	intervs_ = new Interv[size];
    }

    /**
     * Get the i-th intervention.
     * 
     * @param i -
     *            index of the intervention to get
     * @return the i-th intervention; null if doesn't exist.
     */
    public Interv get(int i) {
	// Indices at or above the highest index set give null. Slots below it that were never set are
	// also null.
	if (i < curIdx_) {
	    return intervs_[i];
	}
	return null;
    }

    /**
     * Set the i-th intervention with the specified intervention.
     * 
     * @param i -
     *            index of the intervention to set
     * @param interv -
     *            the intervention to be stored at the specified position
     */
    public void setAt(int i, Interv interv) {
	if (i >= curIdx_) {
	    // Capacity doubles until index i fits. size() becomes i + 1, so skipped slots count in
	    // size() and hold null.
	    while (i >= intervs_.length) {
		// extend the size
		Interv[] newIntervs = new Interv[2 * intervs_.length];
		System.arraycopy(intervs_, 0, newIntervs, 0, intervs_.length);
		intervs_ = newIntervs;
	    }
	    intervs_[i] = interv;
	    curIdx_ = i + 1;
	} else {
	    intervs_[i] = interv;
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
     * Construct the graph of all predecessors of the interventions and the date
     * comparison between each other (if no predecessor, the last interv has no
     * edge).
     * 
     * @return the graph of all predecessors of the interventions.
     */
    public ListenableDirectedGraph getGraph() {
	ListenableDirectedGraph predDG = new ListenableDirectedGraph();

	for (int i = 0; i < size(); i++) {
	    Interv ci = intervs_[i];

	    // Only scheduled interventions become sources. Their predecessors are added even when
	    // abandoned.
	    if (ci.getNumberOut() >= 0) {
		predDG.addVertex(ci);
		for (int j = 0; j < ci.getPredSize(); j++) {
		    // Predecessor numbers are 1-based, so intervention number k is stored at index k - 1.
		    Interv pi = intervs_[ci.getPredAt(j) - 1];
		    predDG.addVertex(pi);
		    predDG.addEdge(ci, pi);
		}
	    }
	}

	return predDG;
    }

    /**
     * Construct the graph of all predecessors of the interventions and the
     * abandon comparison between each other (if no predecessor, the last interv
     * has no edge).
     * 
     * @return the graph of all predecessors of the interventions.
     */
    public ListenableDirectedGraph getAbandonGraph() {
	ListenableDirectedGraph predDG = new ListenableDirectedGraph();

	for (int i = 0; i < size(); i++) {
	    Interv ci = intervs_[i];

	    // Unlike getGraph, every intervention is added, abandoned or not.
	    predDG.addVertex(ci);
	    for (int j = 0; j < ci.getPredSize(); j++) {
		Interv pi = intervs_[ci.getPredAt(j) - 1];
		predDG.addVertex(pi);
		predDG.addEdge(ci, pi);
	    }
	}

	return predDG;
    }

    /**
     * Returns the intervention list which are on the same day and the same team
     * that the specified intervention (including the specified intervention).
     * 
     * @return the intervention list which are on the same day and the same team
     *         that the specified intervention.
     */
    public Interv[] getIntervsWithSameTeam(Interv i) {
	int team = i.getTeam();
	int day = i.getDay();
	ArrayList interv = new ArrayList();

	for (int k = 0; k < size(); k++) {
	    Interv ci = intervs_[k];
	    // The specified intervention itself matches and is included in the result.
	    if (ci.getDay() == day && ci.getTeam() == team) {
		interv.add(ci);
	    }
	}

	Interv[] result = new Interv[interv.size()];
	int n = 0;
	for (Iterator it = interv.iterator(); it.hasNext();) {
	    result[n++] = (Interv) it.next();
	}

	return result;
    }

    /**
     * Checks if the interv number is abandoned.
     * 
     * @return true if it is abandoned.
     */
    public boolean isAbandon(int number) {
	// Unlike the predecessor numbers, number is used as an array index exactly as given, with no
	// -1 shift.
	if (intervs_[number].isAbandon()) {
	    return true;
	}
	return false;
    }

    /**
     * Display all interventions of the list.
     */
    public void display() {
	for (int i = 0; i < size(); i++) {
	    Interv ci = intervs_[i];
	    System.out.print("debug: intervs xi=" + i + "-number= "
		    + ci.getNumber() + "-numberOut= " + ci.getNumberOut()
		    + "-day=" + ci.getDay() + "-team= " + ci.getTeam() + "-");
	    System.out.println();
	}
    }
}
