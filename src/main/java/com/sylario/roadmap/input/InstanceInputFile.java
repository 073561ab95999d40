/*
 * Reader for the instance file, whose data line gives a name and five counts. Each getter reads
 * the first accepted line, so a file without one makes them throw NullPointerException. A first
 * physical line such as the getHeader text fails InstanceLine parsing and is dropped without a
 * report by LineFile.
 */
package com.sylario.roadmap.input;

import java.io.File;
import java.io.IOException;

public class InstanceInputFile extends InputFile
{
	static  Class lineClass_;

	protected InstanceInputFile(File path, int levelSize, int domainSize) throws IOException, ClassNotFoundException
	{
		super(path, lineClass(), levelSize, domainSize);
	}

	/**
	 * Resolves InstanceLine once and keeps it; the method is static so the constructor can call it
	 * in the argument to super.
	 */
	private static Class lineClass()
	{
		Class c = lineClass_;
		if (c == null) {
			try {
				c = Class.forName("com.sylario.roadmap.input.InstanceLine");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			lineClass_ = c;
		}
		return c;
	}
	public String getTitle()
	{
		return "instance";
	}
	public String getHeader()
	{
		return "name domains level techs interv abandon";
	}
	public int getDomainCount()
	{
		return ((InstanceLine)getLineAt(0)).getDomains();
	}
	public int getLevelCount()
	{
		return ((InstanceLine)getLineAt(0)).getLevel();
	}
	public int getTechCount()
	{
		return ((InstanceLine)getLineAt(0)).getTechs();
	}
	public int getIntervCount()
	{
		return ((InstanceLine)getLineAt(0)).getInterv();
	}
	public int getAbandonCount()
	{
		return((InstanceLine)getLineAt(0)).getAbandon();
	}
}
