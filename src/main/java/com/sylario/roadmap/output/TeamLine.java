package com.sylario.roadmap.output;

import java.util.Vector;

/**
 * Modelise une contrainte <ul> <li>Number : numero de la ligne -> renvoie number
 * <li>NotWorking : liste des jours de non-travail -> renvoie notWorking 
 * <li>Team :
 * liste d'equipes possibles => Vecteur de tableaux d'entiers -> renvoie team
 * </ul>
 *  
 */

public class TeamLine extends DataLine {

    /**
     * numero de la ligne (premiere colonne)
     */
    private int number_;
    
    /**
     * les jours de non-travail
     */
    private int[] notWorking_;

    /**
     * une liste d'equipes possibles : vecteur de tableaux d'entiers,
     * les numeros d'equipes.
     */
    private Vector teams_;

    /**
     * taille initiale des jours de non-travail
     */
    private final int InitialSize_ = 8;

    /**
     * LineFile uses this constructor through reflection. The fields stay null until fill().
     */
    public TeamLine() {
    }
    
    /**
     * Constructeur a partir du numero uniquement
     */
    public TeamLine(int number) {
        // fill() is not called here. The not-working list is eight zeros and the team list is
        // empty.
        number_ = number;
        //	team pas encore construite!
        notWorking_ = new int[InitialSize_];
        teams_ = new Vector();
    }

    /**
     * methode de remplissage
     */
    protected boolean fill(String line) {
        // The format is a number, a bracketed not-working list, then any count of bracketed team
        // lists, e.g. "3 [1 2] [4] [5 6]". Team reading stops at the first token not starting with
        // '['. The line is accepted only if it has the not-working list and that stop is the end
        // of the line.
        startParse(line);

        number_ = getNextPositiveInt();
        notWorking_ = getNextPositiveIntArray();

        teams_ = new Vector();
        int[] buf;
        while ((buf = getNextPositiveIntArray()) != null)
            teams_.addElement(buf);

        return notWorking_ != null && parseDone();
    }

    /**
     * This writes the format fill() reads, e.g. "3 [1 2] [4] [5 6] ". An empty list prints "[]".
     */
    public String toString() {
        StringBuffer stb = new StringBuffer();
        stb.append(number_).append(" ");

        stb.append("[");
        for (int i = 0; i < notWorking_.length; i++) {
            if (i != 0)
                stb.append(" ");
            stb.append(notWorking_[i]);
        }
        stb.append("] ");

        int[] buf;
        for (int i = 0; i < teams_.size(); i++) {
            buf = (int[]) teams_.elementAt(i);

            stb.append("[");
            for (int j = 0; j < buf.length; j++) {
                if (j != 0)
                    stb.append(" ");
                stb.append(buf[j]);
            }
            stb.append("] ");
        }
        return stb.toString();
    }

    //	------------------------------------------------------------ Les Getters
    // ------------------------------------------------------------

    /**
     * Recupere le numero de la ligne TeamLine
     */
    public final int getNumber() {
        return number_;
    }

    //-------------------------------------------------------------------
    // La liste des jours de non travail
    //-------------------------------------------------------------------

    /**
     * Recupere le nombre de jours de non-travail
     */
    public final int getNotWorkingSize() {
        return notWorking_.length;
    }

    /**
     * Recupere le jour de non-travail (i)
     */
    public final int getNotWorkingAt(int i) {

        return notWorking_[i];
    }

    // ---------------------------------------------------------------------
    /**
     * Renvoie le nombre d'equipes
     */
    public final int getTeamSize() {
        return teams_.size();
    }

    /**
     * Renvoie l'equipe (i), tableau de numeros
     */
    public final int[] getTeamAt(int i) {
        // The stored array itself is returned, so changes made by the caller alter this line.
        return (int[]) teams_.elementAt(i);
    }
}
