/*
 * One technology line: a number, one level per domain, then a bracketed list, all parsed with the
 * DataLine cursor.
 */
package com.sylario.roadmap.input;

public class TechLine extends DataLine
{
	private int number_ = -1;
	private int[] levels_;
	private int[] dispos_;

	/**
	 * The bracketed list is read right after the domainSize levels, so a line needs exactly 1 +
	 * domainSize numbers before '['. The line is accepted only if the cursor ends exactly at the
	 * line end after the list.
	 */
	protected boolean fill(String line, int levelSize, int domainSize)
	{
		startParse(line);
		number_ = getNextPositiveInt();
		levels_ = new int[domainSize];
		for (int i = 0; i < domainSize; ++i) {
			levels_[i] = getNextPositiveInt();
		}
		dispos_ = getNextPositiveIntArray();
		return parseDone();
	}

	public String toString()
	{
		StringBuffer line = new StringBuffer();
		line.append(number_);
		for (int i = 0; i < levels_.length; ++i) {
			line.append(" ");
			line.append(levels_[i]);
		}
		line.append(" [");
		for (int i = 0; i < dispos_.length; ++i) {
			if (i != 0) {
				line.append(" ");
			}
			line.append(dispos_[i]);
		}
		line.append("]");
		return line.toString();
	}

	public final int getNumber()
	{
		return number_;
	}

	/**
	 * Equals the domainSize given to fill, one entry per domain.
	 */
	public final int getLevelSize()
	{
		return levels_.length;
	}

	public final int getLevelAt(int index)
	{
		return levels_[index];
	}

	public final int getDisposSize()
	{
		return dispos_.length;
	}

	public final int getDisposAt(int index)
	{
		return dispos_[index];
	}


}
