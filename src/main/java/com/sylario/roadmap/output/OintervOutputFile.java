package com.sylario.roadmap.output;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

public class OintervOutputFile 
	extends OutputFile {

	/**
 	* Contructeur
	*
	@param f : Le fichier (f)
 	*/
	
	public OintervOutputFile(File f) 
		throws IOException, ClassNotFoundException {
		super(f, ointervLineClass());
	}
	
	// Reduction du fardeau d'exceptions a gerer
	private static Class ointervLineClass;
	/**
	 * The class is loaded once and cached. A missing class becomes NoClassDefFoundError, an Error,
	 * so callers need not catch ClassNotFoundException.
	 */
	private static  Class ointervLineClass() {
		
		if (ointervLineClass == null)
			try {
				ointervLineClass = Class.forName("com.sylario.roadmap.output.OintervLine");
			}
			catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		return ointervLineClass;
	}
	
	
	/*	Retourne le titre du fichier :
	 *	interv */
	String getTitle() {return "interv";}
	
	/*	Retourne l'entete du fichier :
	 * interv	day	time team */
	String getHeader() {
		return "interv day time team";
	}

	
	/** Renvoie le plus grand numero de tache existant. */
	public int getMaxNumber() {
		// This returns -1 when the file held no accepted line.
		int max = -1;
		for (Enumeration e = getDatas();e.hasMoreElements();) {
			OintervLine line = (OintervLine) e.nextElement();
			if (line.getNumber() > max)
				max = line.getNumber();
		}
		return max;
	}
	
} // class
