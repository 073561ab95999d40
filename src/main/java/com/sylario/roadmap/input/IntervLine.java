/*
 * One intervention: its number, duration, predecessor list, priority, cost and a domain-by-level
 * demand table, all parsed with the DataLine cursor.
 */
package com.sylario.roadmap.input;

import java.util.Arrays;

public class IntervLine extends DataLine
{
	private int number_;
	private int time_;
	private int[] preds_;
	private int prio_;
	private int cost_;
	/**
	 * Indexed [domain][level] and sized domainSize by levelSize in fill.
	 */
	private int[][] demands_;

	/**
	 * Field order: number, time, [preds], prio, cost, then domainSize*levelSize demands, domain by
	 * domain. Without a '[' after time, preds_ stays null and the line is rejected.
	 */
	protected boolean fill(String line, int levelSize, int domainSize)
	{
		startParse(line);
		number_ = getNextPositiveInt();
		time_ = getNextPositiveInt();
		preds_ = getNextPositiveIntArray();
		// Allocated before the remaining reads so the demand loop can fill it in place; its shape
		// comes from the arguments, not from the line.
		demands_ = new int[domainSize][levelSize];
		prio_ = getNextPositiveInt();
		cost_ = getNextPositiveInt();
		for (int i = 0; i < domainSize; ++i) {
			for (int j = 0; j < levelSize; ++j) {
				demands_[i][j] = getNextPositiveInt();
			}
		}
		return preds_ != null && parseDone();
	}

	/**
	 * Returns the first domain whose demand rises from one level to the next, or -1 if no domain's
	 * demand ever rises with level. For example, rows {5,3,3} and {2,4,1} give 1, because 2 < 4.
	 */
	public int getNonCumulativeDomain()
	{
		for (int i = 0; i < demands_.length; ++i) {
			for (int j = 1; j < demands_[i].length; ++j) {
				if (demands_[i][j - 1] < demands_[i][j]) {
					return i;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Writes the layout fill reads, e.g. "7 3 [1 2] 4 10 5 2", so a printed line parses back.
	 */
	public String toString()
	{
		StringBuffer line = new StringBuffer();
		line.append(number_).append(" ");
		line.append(time_);
		line.append(" [");
		for (int i = 0; i < preds_.length; ++i) {
			if (i != 0) {
				line.append(" ");
			}
			line.append(preds_[i]);
		}
		line.append("] ");
		line.append(prio_).append(" ");
		line.append(cost_);
		for (int i = 0; i < demands_.length; ++i) {
			for (int j = 0; j < demands_[i].length; ++j) {
				line.append(" ").append(demands_[i][j]);
			}
		}
		return line.toString();
	}

	public boolean equals(Object o)
	{
		try {
			IntervLine interv = (IntervLine)o;
			if (number_ != interv.number_) {
				return false;
			}
			if (time_ != interv.time_) {
				return false;
			}
			if (prio_ != interv.prio_) {
				return false;
			}
			if (cost_ != interv.cost_) {
				return false;
			}
			if (preds_.length != interv.preds_.length) {
				return false;
			}
			// predecessors are compared regardless of their order
			int[] ta1 = preds_.clone();
			Arrays.sort(ta1);
			int[] ta2 = interv.preds_.clone();
			Arrays.sort(ta2);
			if (!Arrays.equals(ta1, ta2)) {
				return false;
			}
			if (demands_.length != interv.demands_.length) {
				return false;
			}
			for (int i = 0; i < demands_.length; ++i) {
				if (!Arrays.equals(demands_[i], interv.demands_[i])) {
					return false;
				}
			}
			return true;
		} catch (ClassCastException e) {
			return false;
		}
	}
	
	/**
	 * Uses only the predecessor count, not the values, so two lines that equals finds equal
	 * despite a different predecessor order still hash alike.
	 */
	public int hashCode()
	{
		return number_ + time_ + preds_.length + prio_ + cost_ + Arrays.deepHashCode(demands_);
	}
	
	public final int getCost()
	{
		return cost_;
	}
	
	public final int getDemandAt(int d, int l)
	{
		return demands_[d][l];
	}
	
	public final int getNumber()
	{
		return number_;
	}
	
	public final int getPredSize()
	{
		return preds_.length;
	}

	public final int getPredAt(int index)
	{
		return preds_[index];
	}

	public final int getPrio()
	{
		return prio_;
	}

	public final int getDuration()
	{
		return time_;
	}

	/**
	 * Returns the table itself, so writes through it change this line.
	 */
	public int[][] getDemands()
	{
		return demands_;
	}
}
