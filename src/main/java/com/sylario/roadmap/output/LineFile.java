package com.sylario.roadmap.output;

import com.sylario.roadmap.Checker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * 
 * Interface de parcours d'un fichier de lignes de donnees.
 * 
 *  
 */

abstract class LineFile {
    
    protected File file_;
    
    /**
     * Buffer interne de lecture du fichier d'entree
     */  
    private BufferedReader br_;
    
    /**
     * Liste des donnees, sous la forme d'objets du type cree
     * par les classes filles de DataLine.
     */
    
    private Vector datas_;
    
    private int lineIndex_;

    /**
     * The whole file is read here. Each non-blank line is trimmed and becomes a new instance of
     * theClass, which is kept only if fill() returns true.
     */
    LineFile(File f, Class theClass)
        throws IOException{
        file_ = f;
        br_ = new BufferedReader (new FileReader (file_));
        lineIndex_ = -1;

        lineIndex_ = 0;
        datas_ = new Vector();
        // par reflexivite, recup du
        // constructeur sans arguments
        Class [] params = new Class[0];
        try {
            // theClass must itself declare a no-argument constructor and extend DataLine. The cast
            // to DataLine below is not inside a catch.
            Constructor methode = theClass.getDeclaredConstructor(params);
            String line;
            String cleanLine;
            Object[] args = new Object[0];
            int i = 0;
            // boucle de remplissage de la liste de donnees
            while ( ( line = br_.readLine() ) !=null) {
                DataLine dl;
                cleanLine = line.trim();
                if (cleanLine.length() != 0) {
                	
                    dl = (DataLine) methode.newInstance(args);
                    if (dl.fill(cleanLine)) {
                        datas_.addElement(dl);}
                    else {
                        // i counts every physical line from 0, blank ones included. It is the
                        // number reported, and only line 0 is exempt from reporting.
                        if (i != 0) // on n'affiche pas les
                                    // problemes de la premiere ligne (entete)
                            Checker.error(file_ + " " + theClass
                                    + " - Bad line " + i + ": ("
                                    + cleanLine + ")");
                    
                    }
                    		
                }
                
                i++;
            }
        }
        // traitement des exceptions deja importantes
        catch (SecurityException e) {
            // A reflection failure is reported and construction goes on, keeping the lines stored
            // before it. An IOException from reading reaches the caller.
            Checker.error("", e, f.getName());
        } catch (NoSuchMethodException e) {
            Checker.error("", e, f.getName());
        } catch (IllegalArgumentException e) {
            Checker.error("", e, f.getName());
        } catch (InstantiationException e) {
            Checker.error("", e, f.getName());
        } catch (IllegalAccessException e) {
            Checker.error("", e, f.getName());
        } catch (InvocationTargetException e) {
            Checker.error("", e, f.getName());
        } finally {
            br_.close();
        }
    }

    abstract String getTitle();

    /**
     * Recupere l'entete de fichier
     */
    abstract String getHeader();

    /**
     * This cursor starts at 0 and never rewinds. It returns null once every stored line was
     * returned.
     */
    DataLine getNextLine() {
        if (lineIndex_ < datas_.size()) {
            return (DataLine) datas_.elementAt(lineIndex_++);
        } else
            return null;
    }

    /**
     * Permet d'obtenir une ligne de données à un index donne. Exemple :
     * getLineAt(14) : obtenir les donnees de la 14eme ligne lue
     *  
     */
    public DataLine getLineAt(int index) {
        // The index counts stored lines only, so blank or rejected lines make it differ from the
        // file line number. A negative index throws.
        if (index < datas_.size()) {
        	
            return (DataLine) datas_.elementAt(index);
            
        } else
            return null;
    }

    Enumeration getDatas() {
        if (datas_ != null)
            return datas_.elements();
        else
            return null;
    }

    public int size() {
        if (datas_ == null)
            return 0;
        else
            return datas_.size();
    }

    public void print() {
        System.out.println(getHeader());
        if (datas_ != null) {
            Enumeration e = datas_.elements();
            while (e.hasMoreElements()) {
                System.out.println(e.nextElement().toString());
            }
        }
    }

    /**
     * This is null when the file has no parent directory.
     */
    File getPath() {
        return file_.getParentFile();
    }

}//class
