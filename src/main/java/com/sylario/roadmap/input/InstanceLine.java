/*
 * Holds one instance line: a name followed by five integers, split on single spaces rather than
 * read through the DataLine cursor.
 */
package com.sylario.roadmap.input;

public class InstanceLine extends DataLine	
{
	private String name_;
	private int domains_;
	private int level_;
	private int techs_;
	private int interv_;
	private int abandon_;
	
	/**
	 * Tokens past the sixth are ignored, and negative values parse fine. A non-numeric token,
	 * including the empty token left by two spaces in a row, makes it return false. Fewer than six
	 * tokens throw ArrayIndexOutOfBoundsException instead.
	 */
	protected boolean fill(String line, int levelSize, int domainSize)
	{
		int index = 0;
		String[] parts = line.split(" ");
		name_ = parts[index++];
		try {
			domains_ = (new Integer(parts[index++])).intValue();
			level_ = (new Integer(parts[index++])).intValue();
			techs_ = (new Integer(parts[index++])).intValue();
			interv_ = (new Integer(parts[index++])).intValue();
			abandon_ = (new Integer(parts[index++])).intValue();
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}
    
	/**
	 * Rebuilds the line in field order, the same order as InstanceInputFile.getHeader.
	 */
	public String toString()
	{
		StringBuffer line = new StringBuffer();
		line.append(name_).append(" ");
		line.append(domains_).append(" ");
		line.append(level_).append(" ");
		line.append(techs_).append(" ");
		line.append(interv_).append(" ");
		line.append(abandon_);
		return line.toString();
	}

	/**
	 * @return Returns the domains.
	 */
	public final int getDomains() 
	{
		return domains_;
	}
	/**
	 * @return Returns the interv.
	 */
	public final int getInterv() 
	{
		return interv_;
	}
	/**
	 * @return Returns the level.
	 */
	public final int getLevel() 
	{
		return level_;
	}
	/**
	 * @return Returns the name.
	 */
	public final String getName() 
	{
		return name_;
	}

	/**
	 * @return Returns the techs.
	 */
	public final int getTechs() 
	{
		return techs_;
	}
	/**
	 * @return Returns the abandon count.
	 */
	public final int getAbandon() 
	{
		return abandon_;
	}
}
