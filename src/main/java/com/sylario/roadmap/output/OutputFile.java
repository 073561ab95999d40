/*
 * Picks and builds the reader for an output file from a text keyword. create turns the keyword
 * into a subclass name, finds that class's constructor taking a File, and calls it. Through the
 * LineFile constructor, that call reads and parses the whole file at once. Each subclass passes
 * the line class its rows are parsed into. Any reflection failure is reported to Checker, and
 * create then returns null.
 */
package com.sylario.roadmap.output;

import com.sylario.roadmap.Checker;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 
 * Interface gerant les differents types possibles d'en-tete de fichier :
 * interv, team...
 * 
 */

public abstract class OutputFile extends LineFile {

    private static String FileNameSuffix_ = "OutputFile";
    static Class fileParamClass;

    protected OutputFile(File f, Class lineClass)
        throws IOException {
        super(f, lineClass);
    }

    public static OutputFile create(File f, String instruction) {

        Class theClass = null;
        Constructor methode;
        try {
            // on fait une chaine camel pour l'appel de la classe ad equate
            String camelInstruction =
                instruction.substring(0, 1).toUpperCase()
                    + instruction.substring(1).toLowerCase();

            // The keyword "TEAM" or "team" becomes "Team", so the class loaded is
            // com.sylario.roadmap.output.TeamOutputFile, while "ointerv" gives OintervOutputFile.
            theClass =
                Class.forName(
                    "com.sylario.roadmap.output." + camelInstruction + FileNameSuffix_);
            // The File class object is loaded on the first call and kept in the static
            // fileParamClass for later calls.
            methode = theClass.getDeclaredConstructor(new Class[] {
                fileParamClass == null? (fileParamClass = 
                	    loadFile()): fileParamClass});
            return (OutputFile) methode.newInstance(new Object[] { f });
        } catch (ClassNotFoundException e) {
            Checker.error("Incorrect line : ", e, instruction);
        } catch (SecurityException e) {
            Checker.error("Incorrect line : ", e, instruction);
        } catch (NoSuchMethodException e) {
            Checker.error("Incorrect line : ", e, instruction);
        } catch (IllegalArgumentException e) {
            Checker.error("Incorrect line : ", e, instruction);
        } catch (InstantiationException e) {
            Checker.error("Incorrect line : ", e, instruction);
        } catch (IllegalAccessException e) {
            Checker.error("Incorrect line : ", e, instruction);
        } catch (InvocationTargetException e) {
            Checker.error("Incorrect line : ", e, instruction);
        }
        // This is reached only after a caught exception, so callers must check for null.
        return null;
    }
    
    /* ------------------------------------------------------------
       utilitaires
       ------------------------------------------------------------ */

    private static Class loadFile() {
    	try {
    		return Class.forName("java.io.File");
    	}
    	catch (ClassNotFoundException e) {
    		// It is rethrown as an Error so callers need not declare ClassNotFoundException, and
    		// none of create's catch clauses handle it.
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
}
