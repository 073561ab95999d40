/*
 * Reader for the technology file, one TechLine per line, each with a level for every domain; it
 * keeps the domain count to label the columns.
 */
package com.sylario.roadmap.input;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

public class TechInputFile extends InputFile
{
	private int domainCount_;
	static Class lineClass_;
	
	protected TechInputFile(File path, int levelSize, int domainSize) throws IOException, ClassNotFoundException
	{
		super(path, lineClass(), levelSize, domainSize);
		domainCount_ = domainSize;
	}

	private static Class lineClass()
	{
		Class c = lineClass_;
		if (c == null) {
			try {
				c = Class.forName("com.sylario.roadmap.input.TechLine");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			lineClass_ = c;
		}
		return c;
	}
	public String getTitle()
	{
		return "tech";
	}
	/**
	 * One column per domain: 3 domains give "tech d1 d2 d3 dispo".
	 */
	public String getHeader()
	{
		StringBuffer title = new StringBuffer("tech");
		for (int i = 1; i <= domainCount_; ++i) {
			title.append(" d").append(i);
		}
		title.append(" dispo");
		return title.toString();
	}

	/**
	 * Largest tech number among accepted lines, or -1 when none were accepted.
	 */
	public int getMaxNumber()
	{
		int max = -1;
		Enumeration e = getDatas();
		while (e.hasMoreElements()) {
			int t = ((TechLine)e.nextElement()).getNumber();
			if (t > max) {
				max = t;
			}
		}
		return max;
	}
}
