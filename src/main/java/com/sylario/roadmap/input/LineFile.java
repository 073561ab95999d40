/*
 * Loads a text file into a list of parsed line objects, one per accepted non-blank line. The
 * constructor reads everything up front. For each trimmed non-empty line it creates a new instance
 * of the given DataLine subclass through its no-argument constructor, and keeps the instance when
 * fill accepts the line. Afterwards the list is read by position, by enumeration, or in order
 * through getNextLine, whose cursor starts at the first kept line.
 */
package com.sylario.roadmap.input;

import com.sylario.roadmap.Checker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Vector;

abstract class LineFile
{
    protected File file_;
    private BufferedReader br_;
    private Vector datas_;
    private int lineIndex_;

    LineFile(File file, Class clazz, int levelSize, int domainSize) throws IOException
    {
    	Object o;
    	String line;

    	file_ = file;
    	br_ = new BufferedReader(new FileReader(file_));
    	lineIndex_ = -1;
    	int index = 0;
    	lineIndex_ = index;
    	datas_ = new Vector();
    	Class[] cArgs = new Class[0];
    	try {
    		Constructor c = clazz.getDeclaredConstructor(cArgs);
    		Object[] args = new Object[0];
    		while ((line = br_.readLine()) != null) {
    			line = line.trim();
    			if (line.length() != 0) {
    				o = c.newInstance(args);
    				if (((DataLine)o).fill(line, levelSize, domainSize)) {
    					datas_.addElement(o);
    				} else {
    					// index counts physical lines from 0, blank ones included, so only a
    					// rejected first line of the file, typically a header, goes unreported.
    					if (index != 0) {
    						Checker.error(file_ + " " + clazz +": Bad line at " + index + " [" + line + "]");
    					}
    				}
    			}
    			++index;
    		}
		} catch (SecurityException e) {
			Checker.error("", e, file_.getName());
		} catch (NoSuchMethodException e) {
			Checker.error("", e, file_.getName());
		} catch (IllegalArgumentException e) {
			Checker.error("", e, file_.getName());
		} catch (InstantiationException e) {
			Checker.error("", e, file_.getName());
		} catch (IllegalAccessException e) {
			Checker.error("", e, file_.getName());
		} catch (InvocationTargetException e) {
			Checker.error("", e, file_.getName());
		} finally {
			// Closes the reader even when reading or reflection fails; an IOException from reading
			// still reaches the caller.
			br_.close();
		}
    }

    abstract String getTitle();
    abstract String getHeader();

    /**
     * Hands out kept lines in file order, advancing a cursor that is never reset; it returns null
     * once all have been returned.
     */
    DataLine getNextLine()
    {
    	if (lineIndex_ < datas_.size()) {
    		return (DataLine)datas_.elementAt(lineIndex_++);
    	}
    	return null;
    }

    public DataLine getLineAt(int pos)
    {
    	// A position past the end gives null, but a negative one throws from elementAt.
    	if (pos < datas_.size()) {
    		return (DataLine)datas_.elementAt(pos);
    	}
    	return null;
    }
    
    Enumeration getDatas()
    {
    	if (datas_ != null) {
    		return datas_.elements();
    	}
    	return null;
    }

    public int size()
    {
    	if (datas_ == null) {
    		return 0;
    	}
    	return datas_.size();
    }
    
    public void print()
    {
    	System.out.println(getHeader());
    	if (datas_ != null) {
    		Enumeration e = datas_.elements();
    		while (e.hasMoreElements()) {
    			System.out.println(e.nextElement().toString());
    		}
    		return;
    	}
    }
    
    /**
     * Directory that holds the file; null when the path has no parent part.
     */
    File getPath()
    {
    	return file_.getParentFile();
    }
}
