package com.sylario.roadmap.output;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

/**
 * Structure de TeamOutputFile, extension de  OutputFile
 * <p>
 * Elle contient une liste de lignes
 * <ul>
 * <li>day : le numero de la ligne
 * <li>not_working : liste des jours de non-travail
 * <li>team : liste d'equipes possibles => tableau d'entiers 
 * </ul>
 * 
 *
 */

public class TeamOutputFile extends OutputFile {

    /**
     * Contructeur
     * 
     * @param f :  le fichier
     * 
     */

    public TeamOutputFile(File f) throws IOException, ClassNotFoundException {
        // OutputFile.create finds this constructor by reflection, so its single File parameter
        // must stay.
        super(f, teamLineClass());

    }

    // Reduction du fardeau d'exceptions a gerer
    static Class teamLineClass;

    /**
     * The class is cached after the first load. A missing class raises NoClassDefFoundError
     * instead of the checked exception.
     */
    private static  Class teamLineClass() {

        if (teamLineClass == null)
            try {
                teamLineClass = Class.forName("com.sylario.roadmap.output.TeamLine");
            }
        catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
        }
        return teamLineClass;
    }

    /**
    * Retourne le titre du fichier : team
    */
    String getTitle() {
        return "team";
    }

    /**
     * Retourne l'entete du fichier : day not_working team1 team2 team3...
     */
    String getHeader() {
        return "day not_working team1 team2 team3...";
    }

    /**
     * Renvoie le plus grand numero de ligne existant.
     */
    public int getMaxNumber() {
        // Starting from -1, an empty file returns -1. Otherwise this returns the largest
        // first-column number.
        int max = -1;
        for (Enumeration e = getDatas(); e.hasMoreElements();) {
            TeamLine line = (TeamLine) e.nextElement();
            if (line.getNumber() > max)
                max = line.getNumber();
        }
        return max;
    }
} //class
