/*
 * Validates a scheduling solution against its problem files and then scores it. The instance file
 * is parsed first because its level and domain counts configure the intervention and technician
 * parsers. run pairs input and output intervention lines by number, builds the per-day teams and
 * the technicians, calls the individual checks in a fixed order, and then scores the solution. The
 * checks share the intervs_, techs_ and teams_ collections that run fills, so they rely on run
 * having filled them first. Any error prints a message and ends the process with status 1, so a
 * check runs only if every earlier one passed; warnings print and the run continues.
 */
package com.sylario.roadmap;

import com.sylario.roadmap.data.Interv;
import com.sylario.roadmap.data.Intervs;
import com.sylario.roadmap.data.Skills;
import com.sylario.roadmap.data.TeamsOfADay;
import com.sylario.roadmap.data.TeamsOfDays;
import com.sylario.roadmap.data.Tech;
import com.sylario.roadmap.data.Techs;
import com.sylario.roadmap.input.InputFile;
import com.sylario.roadmap.input.InstanceInputFile;
import com.sylario.roadmap.input.IntervInputFile;
import com.sylario.roadmap.input.IntervLine;
import com.sylario.roadmap.input.TechInputFile;
import com.sylario.roadmap.input.TechLine;
import com.sylario.roadmap.output.OintervLine;
import com.sylario.roadmap.output.OintervOutputFile;
import com.sylario.roadmap.output.OutputFile;
import com.sylario.roadmap.output.TeamLine;
import com.sylario.roadmap.output.TeamOutputFile;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org._3pq.jgrapht.DirectedGraph;
import org._3pq.jgrapht.ListenableGraph;
import org._3pq.jgrapht.alg.CycleDetector;

/**
 * Main class to run the checker.
 *
 */
public class Checker {

    /**
     * Parsed instance file; its level, domain, intervention, technician and abandon counts drive
     * the other checks.
     */
    private InstanceInputFile mainif_;
    private IntervInputFile iif_;
    private TechInputFile tif_;
    /**
     * Output files holding the solution: intervention assignments and per-day team compositions.
     */
    private OintervOutputFile iof_;
    private TeamOutputFile tof_;
    /**
     * Collections built by run and shared by every check and by the graph getters; they are null
     * until run has been called.
     */
    private Intervs intervs_;
    private Techs techs_;
    private TeamsOfDays teams_;

    /**
     * Time units per day: an ending time must stay below it, and scoring converts a day number
     * into absolute time with it, e.g. day 3 at time 10 gives 2 * 120 + 10 = 250.
     */
    private static final int maxUnitTime_ = 120;

    /**
     * The constructor of the checker.
     *
     * @param instance The path of the instance input file.
     * @param interv The path of the input file regarding the interventions.
     * @param tech The path of the input file regarding the technicians.
     * @param ointerv The path of the output solution file regarding the interventions.
     * @param team The path of the output solution file regarding the team compositions of each day.
     */
    public Checker(String instance, String interv, String tech, String ointerv, String team) {

        // The instance file is read first because the intervention and technician parsers need its
        // level and domain counts; the instance parser itself gets 0 for both.
        this.mainif_ = (InstanceInputFile) InputFile.create(new File(instance), "instance", 0, 0);
        this.iif_ = (IntervInputFile) InputFile.create(new File(interv), "interv", this.mainif_.getLevelCount(), this.mainif_.getDomainCount());
        this.tif_ = (TechInputFile) InputFile.create(new File(tech), "tech", this.mainif_.getLevelCount(), this.mainif_.getDomainCount());

        // Output files are parsed by type name only, with no counts from the instance.
        this.iof_ = (OintervOutputFile) OutputFile.create(new File(ointerv), "ointerv");
        this.tof_ = (TeamOutputFile) OutputFile.create(new File(team), "team");
    }

    /**
     * The constructor of the checker.
     *
     * @param instance The instance input file.
     * @param interv The input file regarding the interventions.
     * @param tech The input file regarding the technicians.
     * @param ointerv The output file regarding the interventions.
     * @param team The output file regarding the team compositions of each day.
     */
    public Checker(InstanceInputFile instance, IntervInputFile interv, TechInputFile tech, OintervOutputFile ointerv, TeamOutputFile team) {
        // Files that are already parsed are stored as given; no count checks happen until run.
        this.mainif_ = instance;
        this.iif_ = interv;
        this.tif_ = tech;
        this.iof_ = ointerv;
        this.tof_ = team;
    }

    /**
     * Checks the solution that are given.
     *
     * @param debug It is {@code true} if the debugging information should be printed.
     */
    public void run(boolean debug) {
        // Sizes the pairing arrays to the larger highest intervention number of the two files, so
        // that each number n from either file maps to slot n - 1.
        int maxcount = Math.max(this.iif_.getMaxNumber(), this.iof_.getMaxNumber());

        this.intervs_ = new Intervs(maxcount);

        IntervLine[] li = new IntervLine[maxcount]; // line input
        OintervLine[] lo = new OintervLine[maxcount]; // line output
        int cost = 0;
        // Each line is placed by its own number, not by its position, so the files may list
        // interventions in any order; a second line with the same number stops the run.
        for (int i = 0; i < maxcount; i++) {
            IntervLine l = (IntervLine) this.iif_.getLineAt(i);
            if (l != null) {
                if (li[l.getNumber() - 1] != null) {
                    error(new StringBuffer("Duplicated intervention number in input: ").append(l.getNumber()).toString());
                }
                li[l.getNumber() - 1] = l;
            }
            OintervLine m = (OintervLine) this.iof_.getLineAt(i);
            if (m != null) {
                if (lo[m.getNumber() - 1] != null) {
                    error(new StringBuffer("Duplicated intervention number in output: ").append(m.getNumber()).toString());
                }
                lo[m.getNumber() - 1] = m;
            }
        }

        for (int i = 0; i < maxcount; i++) {
            if (this.intervs_.get(i) != null) {
                error(new StringBuffer("Conflicting intervention number: ").append(i + 1).toString());
            }
            // A number in neither file leaves the slot empty, a number only in the output is an
            // error, and a number only in the input counts as abandoned and adds its cost.
            if (li[i] == null) {
                if (lo[i] == null) {
                    continue;
                } else {
                    error(new StringBuffer("Numbers of interventions differ: i=").append(this.iif_.size()).append(", o=").append(this.iof_.size()).append(". The intervention ").append(i + 1).append(" is in excess in output.").toString());
                }
            } else if (lo[i] == null) {
                // Example: input interventions 4 and 7 with costs 10 and 25 and no output lines
                // give cost 35.
                cost += li[i].getCost();
            }
            this.intervs_.setAt(i, new Interv(li[i], lo[i]));
        }
        // The total cost of abandoned interventions may equal the instance limit but not exceed
        // it.
        if (cost > this.mainif_.getAbandonCount()) {
            error(new StringBuffer("The sum of hired interventions (").append(cost).append(") excess the fixed cost (").append(this.mainif_.getAbandonCount()).append(")").toString());
        }

        // display for which interventions, you abandon
        for (int i = 0; i < maxcount; i++) {
            // A number found in neither file leaves a null slot and is passed over here.
            if (this.intervs_.get(i) != null && this.intervs_.isAbandon(i)) {
                // Only a warning: abandoning is allowed, and each abandoned intervention is listed
                // by its 1-based number.
                warning(new StringBuffer("Abandon de l'intervention ").append(i + 1).toString());
            }
        }

        // the teams
        this.teams_ = new TeamsOfDays(this.tof_.getMaxNumber());
        // Each team line covers one day and is stored at its day number minus one; a second line
        // for the same day stops the run.
        for (int i = 0; i < this.tof_.getMaxNumber(); i++) {
            TeamLine l = (TeamLine) this.tof_.getLineAt(i); // for 1 day, there is only 1 team line.
            int t = l.getNumber() - 1;
            if (this.teams_.get(t) != null) {
                error(new StringBuffer("Conflict for day: ").append(t + 1).toString());
            }
            this.teams_.setAt(t, new TeamsOfADay(l));
        }

        // A day slot left without a line is reported but is not an error.
        for (int i = 0; i < Math.max(this.teams_.size(), this.tof_.getMaxNumber()); i++) {
            if (this.teams_.get(i) == null) {
                warning(new StringBuffer("The day ").append(i + 1).append(" doesn't exist").toString());
            }
        }

        this.techs_ = new Techs(this.tif_.getMaxNumber());

        // Technicians are stored by number minus one in the same way; a repeated number stops the
        // run, and a gap only produces a warning.
        for (int i = 0; i < this.tif_.getMaxNumber(); i++) {
            TechLine l = (TechLine) this.tif_.getLineAt(i);
            int t = l.getNumber() - 1;
            if (this.techs_.get(t) != null) {
                error(new StringBuffer("Conflicting number of technicians: ").append(t + 1).toString());
            }
            this.techs_.setAt(t, new Tech(l));
        }

        for (int i = 0; i < Math.max(this.techs_.size(), this.tif_.getMaxNumber()); i++) {
            if (this.techs_.get(i) == null) {
                warning(new StringBuffer("The technician ").append(i + 1).append(" doesn't exist").toString());
            }
        }

        // Both declared counts in the instance must match what the files produced.
        if (this.mainif_.getIntervCount() != this.intervs_.size()) {
            error(new StringBuffer("The number of declared interventions (").append(this.mainif_.getIntervCount()).append(") differs from the one in the file: ").append(this.intervs_.size()).toString());
        }
        if (this.mainif_.getTechCount() != this.techs_.size()) {
            error(new StringBuffer("The number of declared technicians (").append(this.mainif_.getTechCount()).append(") differs from the one in the file: ").append(this.techs_.size()).toString());
        }
        // Every technician must carry exactly one level value per declared domain.
        for (int i = 0; i < this.techs_.size(); i++) {
            Tech t = this.techs_.get(i);
            if (t.getLevelSize() != this.mainif_.getDomainCount()) {
                error(new StringBuffer("The number of declared domains (").append(this.mainif_.getDomainCount()).append(") differs (").append(t.getLevelSize()).append(") from the one found for the technicians ").append(i + 1).toString());
            }
        }

        // Order of checks: input skills first, then team membership and absences, team assignment,
        // precedence, overlaps, day length, abandon precedence and team skills, so the score is
        // printed only for a solution that passed all of them.
        checkCumulative();
        this.isTechWorkingOnlyOnceADay();
        this.areAbsentTechsWorking(debug);

        checkInterventions();
        checkInterventionsOrderAndDuration();

        checkInterventionOverlaps();
        checkInterventionEndingTime();

        checkAbandonInterventionsOrder();
        checkSkills();

        this.scoring();
    }

    private void isTechWorkingOnlyOnceADay() {
        for (int i = 0; i < this.teams_.size(); i++) {
            // Runs, for every day, the test that each technician sits in only one team, passing
            // the declared technician count.
            this.teams_.get(i).isOneTechInOnlyOneTeam(this.mainif_.getTechCount());
        }
    }

    /**
     * Per day, nA holds the technicians in no team. AW holds the absent technicians minus the
     * non-working ones, which leaves absent technicians who are in a team. When debug is true, the
     * sets are printed for debugging.
     */
    private void areAbsentTechsWorking(boolean debug) {
        for (int i = 0; i < this.teams_.size(); i++) {
            TeamsOfADay t = this.teams_.get(i);
            boolean[] nA = t.getNonAffectedTechs(this.mainif_.getTechCount());
            boolean[] AW = aMinusB(this.techs_.getAbsent(i + 1), t.getNonWorkingTechs(this.mainif_.getTechCount()));
            if (debug) {
                System.out.println(new StringBuffer(String.valueOf(i + 1)).append(": ").toString());
                printArray("AW", AW);
                printArray("NA", aMinusB(nA, this.techs_.getAbsent(i + 1)));
                printArray("ABS", this.techs_.getAbsent(i + 1));
                printArray("NWT", this.teams_.get(i).getNonWorkingTechs(mainif_.getTechCount()));
                printArray("NAT", this.teams_.get(i).getNonAffectedTechs(mainif_.getTechCount()));
            }
            // Index j is the technician number itself, so index 0 is skipped; for example nA[3]
            // set means technician 3 is in no team that day.
            for (int j = 1; j < nA.length; j++) {
                if (nA[j]) {
                    error(new StringBuffer("The technician ").append(j).append(" is not in a team on day ").append(i + 1).toString());
                }
            }
            for (int j = 1; j < AW.length; j++) {
                if (AW[j]) {
                    // getTeamOfTechOnDay takes the technician number and the 1-based day.
                    error(new StringBuffer("The technician ").append(j).append(" is not working on day ").append(i + 1).append(", but he is in the team ").append(this.teams_.getTeamOfTechOnDay(j, i + 1)).toString());
                }
            }
        }

    }

    private void checkInterventions() {
        for (int i = 0; i < this.intervs_.size(); i++) {
            Interv interv = this.intervs_.get(i);
            // A scheduled intervention must name a team numbered 1 or above; abandoned
            // interventions are skipped.
            if (!interv.isAbandon() && interv.getTeam() <= 0) {
                error(new StringBuffer("The intervention ").append(interv.getNumber()).append(" is completed by the team ZERO").toString());
            }
        }
    }

    private void checkInterventionsOrderAndDuration() {
        // Any cycle in the precedence graph stops the run before the date walk starts.
        DirectedGraph gg = this.intervs_.getGraph();

        CycleDetector chkCycle = new CycleDetector(gg);
        if (chkCycle.detectCycles()) {
            error("Cycle is detected in the interventions");
        }
        Interv dummy = new Interv();
        for (int i = 0; i < this.intervs_.size(); i++) {
            // The date comparison starts from each scheduled intervention with no outgoing edge
            // and gets a blank Interv as its first reference.
            if (!this.intervs_.isAbandon(i) && gg.outDegreeOf(this.intervs_.get(i)) == 0) {
                this.intervs_.get(i).comparePredecessorDate(gg, dummy);
            }
        }
    }

    private void checkAbandonInterventionsOrder() {
        // Same pattern on the abandon graph, but every intervention with no outgoing edge is
        // visited, abandoned or not, and comparePredecessorAbandon does the comparison.
        DirectedGraph gg = this.intervs_.getAbandonGraph();
        CycleDetector chkCycle = new CycleDetector(gg);
        if (chkCycle.detectCycles()) {
            error("Cycle is detected in the interventions");
        }
        Interv dummy = new Interv();
        for (int i = 0; i < this.intervs_.size(); i++) {
            if (gg.outDegreeOf(this.intervs_.get(i)) == 0) {
                this.intervs_.get(i).comparePredecessorAbandon(gg, dummy);
            }
        }

    }

    /**
     * Checks the intervention overlaps.
     */
    public void checkInterventionOverlaps() {
        // Holds interventions whose team list has already been scanned, so each team's list is
        // sorted and scanned once.
        Set s = new HashSet(this.intervs_.size());
        for (int i = 0; i < this.intervs_.size(); i++) {
            Interv interv = this.intervs_.get(i);
            if (interv.isAbandon() || s.contains(interv)) {
                continue;
            }
            Interv[] iList = this.intervs_.getIntervsWithSameTeam(interv);
            // Sorting with DateIncreasing orders the team's interventions by day and then by time,
            // so only neighbouring entries are compared.
            Arrays.sort(iList, new DateIncreasing());
            // previous starts as a blank Interv so that the first entry has something to compare
            // against.
            Interv previous = new Interv();
            for (int j = 0; j < iList.length; j++) {
                Interv interv2 = iList[j];
                s.add(interv2);
                // A zero from compareDateTo is taken as an overlap between neighbours.
                if (interv2.compareDateTo(previous) == 0) {
                    error(new StringBuffer("Intervention overlap on day  ").append(interv.getDay()).append(" with the interventions ").append(previous.getNumber()).append(" and ").append(interv2.getNumber()).toString());
                }
                previous = interv2;
            }
        }
    }

    private void checkInterventionEndingTime() {
        for (int i = 0; i < this.intervs_.size(); i++) {
            Interv interv = this.intervs_.get(i);
            // With 120 units a day, ending times 0 to 119 pass and 120 or more stop the run;
            // abandoned interventions are not checked.
            if (!interv.isAbandon() && interv.getEndingTime() >= maxUnitTime_) {
                error(new StringBuffer("The intervention ").append(interv.getNumber()).append(" exceeds the maximum allowed time per day (").append(interv.getEndingTime()).append(")").toString());
            }
        }
    }

    /**
     * Cumulative check of skills.
     */
    public void checkCumulative() {
        // Every bad domain gets a warning before the single error, so one run lists every
        // offending intervention.
        boolean stop = false;
        for (int i = 0; i < this.intervs_.size(); i++) {
            Interv interv = this.intervs_.get(i);
            // -1 means no domain is reported; any other value is a 0-based domain index, shown as
            // f + 1.
            int f = interv.getNonCumulativeDomain();
            if (-1 != f) {
                stop = true;
                warning(new StringBuffer("In the domain ").append(f + 1).append(" of intervention ").append(interv.getNumber()).append(", the skills are not correct.").toString());
            }
        }
        if (stop) {
            error("Skills not correct in input.");
        }
    }

    /**
     * Skill check for all interventions.
     */
    public void checkSkills() {
        for (int i = 0; i < this.intervs_.size(); i++) {
            Interv interv = this.intervs_.get(i);
            if (interv.isAbandon()) {
                continue;
            }
            int day = interv.getDay();
            int team = interv.getTeam();
            // Day and team are 1-based in the intervention, hence the - 1 on both.
            int[] teamTech = this.teams_.get(day - 1).getTeamAt(team - 1);
            // error ends the process, so teamTech is never used while it is null.
            if (teamTech == null) {
                error(new StringBuffer("The team ").append(team).append(" allocated to the intervention ").append(i + 1).append(" on day ").append(day).append(" doesn't exist").toString());
            }
            // The requirement table is sized by the instance's level and domain counts and seeded
            // with the intervention's demands; each team member is then added, and technician
            // numbers are 1-based.
            Skills s = new Skills(this.mainif_.getLevelCount(), this.mainif_.getDomainCount(), interv.getDemands());
            for (int j = 0; j < teamTech.length; j++) {
                s.add(this.techs_.get(teamTech[j] - 1));
            }
            if (!s.feasible()) {
                // Each positive counter is a shortfall: counters[0][1] = 2 prints that 2
                // technicians of level 2 in domain 1 are missing.
                int[][] counters = s.getCounters();
                for (int j = 0; j < counters.length; j++) {
                    for (int k = 0; k < counters[j].length; k++) {
                        int missCount = counters[j][k];
                        if (missCount > 0) {
                            warning(new StringBuffer(String.valueOf(missCount)).append(" technician").append(1 == missCount ? "" : "s").append(" of level ").append(k + 1).append(" in the domain ").append(j + 1).append(1 == missCount ? " is" : " are").append(" missing.").toString());
                        }
                    }
                }
                error(new StringBuffer("The intervention ").append(interv.getNumber()).append(" doesn't have the requested qualification on day ").append(day).toString());
            }
        }
    }

    /**
     * Gets the graph with scheduled intervention.
     *
     * @return The graph with scheduled intervention.
     */
    public ListenableGraph getGraph() {
        // Meaningful only after run, which builds intervs_.
        return this.intervs_.getGraph();
    }

    /**
     * Gets the graph with abandon intervention.
     *
     * @return The graph with abandon intervention.
     */
    public ListenableGraph getAbandonGraph() {
        return this.intervs_.getAbandonGraph();
    }

    /**
     * Get the interventions.
     *
     * @return The interventions.
     */
    public Intervs getIntervs() {
        return this.intervs_;
    }

    /**
     * Prints the indices of the set entries after the header; for {false, true, false, true} it
     * prints "AW 1, 3".
     */
    private static void printArray(String header, boolean[] values) {
        System.out.print(new StringBuffer(String.valueOf(header)).append(" ").toString());
        boolean comma = false;
        for (int i = 0; i < values.length; i++) {
            if (values[i]) {
                if (comma) {
                    System.out.print(", ");
                }
                System.out.print(i);
                comma = true;
            }
        }
        System.out.println();
    }

    /**
     * Print the specified array.
     *
     * @param header The text header of the array.
     * @param values The array.
     */
    public static void printArray(String header, int[] values) {
        // Unlike the boolean variant, this prints every value rather than indices.
        System.out.print(new StringBuffer(String.valueOf(header)).append(" ").toString());
        boolean comma = false;
        for (int i = 0; i < values.length; i++) {
            if (comma) {
                System.out.print(", ");
            }
            System.out.print(values[i]);
            comma = true;
        }
        System.out.println();
    }

    /**
     * Keeps a[i] except where b[i] is set; b must be at least as long as a, since res follows a's
     * length. Example: a = {T,T,F}, b = {F,T,T} gives {T,F,F}.
     */
    private boolean[] aMinusB(boolean[] a, boolean[] b) {
        boolean[] res = new boolean[a.length];
        for (int i = 0; i < res.length; i++) {
            if (b[i]) {
                res[i] = false;
            } else {
                res[i] = a[i];
            }
        }
        return res;
    }

    private boolean[] aInterNotB(boolean[] a, boolean[] b) {
        boolean[] res = new boolean[a.length];
        for (int i = 0; i < res.length; i++) {
            res[i] = a[i] && b[i] == false;
        }
        return res;
    }

    public static void main(String[] args) {
        // Exactly five paths are required; "Solution OK." prints only if run returns, since any
        // failed check exits first.
        switch (args.length) {
            case 5:
                (new Checker(args[0], args[1], args[2], args[3], args[4])).run(false);
                System.out.println("Solution OK.");
                break;
            default:
                usage(args);
        }

    }

    /**
     * Error Output and exit method.
     *
     * @param msg The displayed message.
     * @param e The stack trace will be displayed.
     * @param ln Additional information will be displayed.
     */
    public static void error(String msg, Throwable e, String ln) {
        System.err.print("*** ");
        System.err.print(msg);
        // The extra text ln is printed right after msg on the same line.
        if (ln == null) {
            System.err.println();
        } else {
            System.err.println(ln);
        }
        if (e != null) {
            // Only one level of cause is unwrapped, and its trace is printed in place of the
            // wrapper's.
            if (e.getCause() != null) {
                e = e.getCause();
            }
            System.err.println(e.toString());
            StackTraceElement[] ste = e.getStackTrace();
            for (int i = 0; i < ste.length; i++) {
                System.err.println(ste[i]);
            }
        }
        // Every error ends the JVM with status 1, so no caller ever resumes after it.
        System.exit(1);
    }

    /**
     * Error Output and exit method.
     *
     * @param msg The displayed message.
     * @param ln Additional information that will be displayed.
     */
    public static void error(String msg, String ln) {
        error(msg, null, ln);
    }

    /**
     * Error Output and exit method.
     *
     * @param msg The displayed message.
     * @param e The stack trace that will be displayed.
     */
    public static void error(String msg, Throwable e) {
        error(msg, e, null);
    }

    /**
     * Error Output and exit method.
     *
     * @param msg The displayed message.
     */
    public static void error(String msg) {
        error(msg, null, null);
    }

    /**
     * Warning Output method.
     *
     * @param msg The displayed message.
     */
    public static void warning(String msg) {
        // Warnings go to standard output with a "--- " prefix, unlike errors, and do not stop the
        // run.
        System.out.print("--- ");
        System.out.println(msg);
    }

    private static void usage(String[] args) {
        System.err.println("Usage:");
        System.err.println("Check solution");
        System.err.println("   java com.sylario.roadmap.Checker instance intervList techList intervList teamList");
        // Wrong argument counts also end with status 1.
        System.exit(1);
    }

    private void scoring() {
        // For each priority 1 to 4, it tracks the latest completion among scheduled interventions
        // as a (day, time) pair, converts it to absolute time, and weights it; the costs of
        // abandoned interventions are summed separately.
        int cost = 0;
        int time = 0;
        int day1 = 0;
        int time1 = 0;
        int day2 = 0;
        int time2 = 0;
        int day3 = 0;
        int time3 = 0;
        int day4 = 0;
        int time4 = 0;
        for (int i = 0; i < this.intervs_.size(); i++) {
            Interv interv = this.intervs_.get(i);
            if (interv.isAbandon()) {
                cost = cost + interv.getCost();
            } else {
                switch (interv.getPrio()) {
                    case 1:
                        // A later day always wins; on the same day the later scoring ending time
                        // wins, so day1 and time1 end up as the lexicographic maximum.
                        if (interv.getDay() > day1) {
                            day1 = interv.getDay();
                            time1 = interv.getScoringEndingTime();
                        } else if (interv.getDay() == day1) {
                            if (interv.getScoringEndingTime() > time1) {
                                day1 = interv.getDay();
                                time1 = interv.getScoringEndingTime();
                            }
                        }
                        break;
                    case 2:
                        if (interv.getDay() > day2) {
                            day2 = interv.getDay();
                            time2 = interv.getScoringEndingTime();
                        } else if (interv.getDay() == day2) {
                            if (interv.getScoringEndingTime() > time2) {
                                day2 = interv.getDay();
                                time2 = interv.getScoringEndingTime();
                            }
                        }
                        break;
                    case 3:
                        if (interv.getDay() > day3) {
                            day3 = interv.getDay();
                            time3 = interv.getScoringEndingTime();
                        } else if (interv.getDay() == day3) {
                            if (interv.getScoringEndingTime() > time3) {
                                day3 = interv.getDay();
                                time3 = interv.getScoringEndingTime();
                            }
                        }
                        break;
                    case 4:
                        if (interv.getDay() > day4) {
                            day4 = interv.getDay();
                            time4 = interv.getScoringEndingTime();
                        } else if (interv.getDay() == day4) {
                            if (interv.getScoringEndingTime() > time4) {
                                day4 = interv.getDay();
                                time4 = interv.getScoringEndingTime();
                            }
                        }
                        break;
                    default:
                        // A priority outside 1 to 4 stops the run.
                        error("Problem in scoring");
                }

            }
        }
        int p1 = 0;
        // With no scheduled intervention of this priority, day1 and time1 stay 0 and p1 is 0.
        if (day1 > 0) {
            p1 = (day1 - 1) * Checker.maxUnitTime_ + time1;
        } else {
            p1 = time1;
        }
        int p2 = 0;
        if (day2 > 0) {
            p2 = (day2 - 1) * Checker.maxUnitTime_ + time2;
        } else {
            p2 = time2;
        }
        int p3 = 0;
        if (day3 > 0) {
            p3 = (day3 - 1) * Checker.maxUnitTime_ + time3;
        } else {
            p3 = time3;
        }
        int p4 = 0;
        if (day4 > 0) {
            p4 = (day4 - 1) * Checker.maxUnitTime_ + time4;
        } else {
            p4 = time4;
        }
        // time is the latest completion over all priorities, and it is the only term through which
        // priority 4 counts.
        if (p1 > time) {
            time = p1;
        }
        if (p2 > time) {
            time = p2;
        }
        if (p3 > time) {
            time = p3;
        }
        if (p4 > time) {
            time = p4;
        }

        // Example: p1 = 150, p2 = 100, p3 = 0 and p4 = 200 give time 200 and score 150*28 + 100*14
        // + 0*4 + 200 = 5800.
        int score = p1 * 28 + p2 * 14 + p3 * 4 + time;

        System.out.println(new StringBuffer("The last intervention of priority 1 is completed on day ").append(day1).append(" at ").append(time1).append(".").toString());
        System.out.println(new StringBuffer("The last intervention of priority 2 is completed on day ").append(day2).append(" at ").append(time2).append(".").toString());
        System.out.println(new StringBuffer("The last intervention of priority 3 is completed on day ").append(day3).append(" at ").append(time3).append(".").toString());
        System.out.println(new StringBuffer("The last intervention of priority 4 is completed on day ").append(day4).append(" at ").append(time4).append(".").toString());
        // The abandon cost is reported but is not part of the score.
        System.out.println(new StringBuffer("Total cost of unscheduled interventions: ").append(cost).append(".").toString());
        System.out.println(new StringBuffer("Total score:").append(score).toString());
    }

}
