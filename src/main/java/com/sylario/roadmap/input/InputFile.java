/*
 * Factory that picks and builds a concrete input-file reader from a short type name. create turns
 * the name into a class in this package, finds that class's (File, int, int) constructor by
 * reflection and calls it, so every subclass needs exactly that signature. That constructor in
 * turn hands its line class to LineFile, which reads the whole file.
 */
package com.sylario.roadmap.input;

import com.sylario.roadmap.Checker;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class InputFile extends LineFile
{
	private static String FileNameSuffix_ = "InputFile";
	/**
	 * Holds the File class for the constructor lookup; it is filled on the first create.
	 */
	static  Class fileClass_;
	static  Class spareClass_;

	protected InputFile(File path, Class clazz, int levelSize, int domainSize) throws IOException
	{
		super(path, clazz, levelSize, domainSize);
	}
	
	/**
	 * Capitalises the first letter and lowercases the rest before adding the suffix, so "INTERV"
	 * and "interv" both resolve to IntervInputFile. An empty name throws
	 * StringIndexOutOfBoundsException, which none of the handlers catch. Every caught reflective
	 * failure goes to Checker.error, including an IOException from the constructor arriving
	 * wrapped in InvocationTargetException, and null is returned after that.
	 */
	public static InputFile create(File path, String baseName, int levelSize, int domainSize)
	{
		try {
			StringBuffer fullName = new StringBuffer();
			fullName.append(baseName.substring(0, 1).toUpperCase());
			fullName.append(baseName.substring(1).toLowerCase());
			Class theClass = Class.forName("com.sylario.roadmap.input." + fullName + FileNameSuffix_);
			Class[] args = new Class[3];
			Class clazz = fileClass_;
			if (clazz == null) {
				try {
					clazz = Class.forName("java.io.File");
				} catch (ClassNotFoundException e1) {
					throw new NoClassDefFoundError(e1.getMessage());
				}
				fileClass_ = clazz;
			}
			args[0] = clazz;
			args[1] = int.class;
			args[2] = int.class;
			Constructor c = theClass.getDeclaredConstructor(args);
			Object[] cargs = new Object[]{path, new Integer(levelSize), new Integer(domainSize)};
			return (InputFile)c.newInstance(cargs);
		} catch (ClassNotFoundException e) {
			Checker.error("Incorrect line : ", e, baseName);
		} catch (SecurityException e) {
			Checker.error("Incorrect line : ", e, baseName);
		} catch (NoSuchMethodException e) {
			Checker.error("Incorrect line : ", e, baseName);
		} catch (IllegalArgumentException e) {
			Checker.error("Incorrect line : ", e, baseName);
		} catch (InstantiationException e) {
			Checker.error("Incorrect line : ", e, baseName);
		} catch (IllegalAccessException e) {
			Checker.error("Incorrect line : ", e, baseName);
		} catch (InvocationTargetException e) {
			Checker.error("Incorrect line : ", e, baseName);
		}
		return null;
	}
}
