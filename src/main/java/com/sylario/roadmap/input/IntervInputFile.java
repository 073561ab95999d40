/*
 * Reader for the intervention file, one IntervLine per line, with each line shaped by the level
 * and domain counts passed in. It keeps those counts to label the demand columns.
 */
package com.sylario.roadmap.input;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

public class IntervInputFile extends InputFile
{
	private int levelCount_;
	private int domainCount_;
	static  Class lineClass_;

	protected IntervInputFile(File path, int levelSize, int domainSize) throws IOException, ClassNotFoundException
	{
		super(path, lineClass(), levelSize, domainSize);
		levelCount_ = levelSize;
		domainCount_ = domainSize;
	}

	private static Class lineClass()
	{
		Class c = lineClass_;
		if (c == null) {
			try {
				c = Class.forName("com.sylario.roadmap.input.IntervLine");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			lineClass_ = c;
		}
		return c;
	}

	public String getTitle()
	{
		return "interv";
	}

	/**
	 * Columns follow the domain-major demand order of IntervLine: 2 domains and 3 levels give
	 * "d1_1 d1_2 d1_3 d2_1 d2_2 d2_3".
	 */
	public String getHeader()
	{
		StringBuffer title = new StringBuffer("number time preds prio cost");
		for (int i = 1; i <= domainCount_; ++i) {
			for (int j = 1; j <= levelCount_; ++j) {
				title.append(" d").append(i).append("_").append(j);
			}
		}
		return title.toString();
	}
	
	/**
	 * Largest intervention number among accepted lines, or -1 when none were accepted.
	 */
	public int getMaxNumber()
	{
		int max = -1;
		Enumeration e = getDatas();
		while (e.hasMoreElements()) {
			int t = ((IntervLine)e.nextElement()).getNumber();
			if (t > max) {
				max = t;
			}
		}
		return max;
	}
}
