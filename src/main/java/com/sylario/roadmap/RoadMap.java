package com.sylario.roadmap;

import com.sylario.roadmap.input.InputFile;
import com.sylario.roadmap.input.InstanceInputFile;
import com.sylario.roadmap.input.IntervInputFile;
import com.sylario.roadmap.input.TechInputFile;
import com.sylario.roadmap.output.OintervOutputFile;
import com.sylario.roadmap.output.TeamOutputFile;

import java.io.File;

/**
 * Main class of the road map program.
 */
public class RoadMap {

    /**
     * Instance description file (date, cost, level, domains).
     */
    private static InstanceInputFile mainif_;

    /**
     * Input intervention file (prec, duration, priority, ...).
     */
    private static IntervInputFile iif_;

    /**
     * Technicien skills and availability.
     */
    private static TechInputFile tif_;

    /**
     * Output intervention file (number, day, starting time, team).
     */
    private static OintervOutputFile iof_;

    /**
     * Team allocation (number, day, techs).
     */
    private static TeamOutputFile tof_;

    /**
     * Main of the program.
     * 
     * @param args -
     *            for reading files (3 files): main if, iif and tif. - for
     *            checking the files (5 files): main if, iif, tif, Output intif
     *            and tof. - for displaying the file (6 files): -display, main
     *            if, iif, tif, Output intif and tof.
     */
    public static void main(String[] args) {
	// computing or checking mode ?
	switch (args.length) {
	// Three arguments mean compute mode: the three input files are only read and printed back.
	case 3:
	    // compute solution
	    readFiles(args[0], args[1], args[2]);
	    break;
	// Five arguments mean check mode on the three inputs plus the two output files.
	case 5:
	    // check solution
	    Checker chk = new Checker(args[0], args[1], args[2], args[3],
		    args[4]);
	    chk.run(false);
	    // This is printed only once run has returned.
	    System.out.println("Solution OK.");
	    break;
	case 6:
	    // display solution
	    if ("-display".equals(args[0])) {
		// This reuses the chk variable declared under case 5, since a switch block forms a single
		// scope.
		chk = new Checker(args[1], args[2], args[3], args[4], args[5]);
		chk.run(false);
		Display disp = new Display();
		disp.display(chk);
	    } else {
		usage(args);
	    }
	    break;
	default:
	    usage(args);
	}
    }

    /**
     * Read the 3 input files.
     * 
     * @param mif -
     *            main input file
     * @param iif -
     *            intervention input file
     * @param tif -
     *            technicien input file
     */
    private static void readFiles(String mif, String iif, String tif) {
	// The instance file must be read first: its level and domain counts size the parsing of the
	// intervention and technician files.
	mainif_ = (InstanceInputFile) InputFile.create(new File(mif),
		"instance", 0, 0);
	iif_ = (IntervInputFile) InputFile.create(new File(iif),
		"interv", mainif_.getLevelCount(), mainif_.getDomainCount());
	tif_ = (TechInputFile) InputFile.create(new File(tif), "tech",
		mainif_.getLevelCount(), mainif_.getDomainCount());
	mainif_.print();
	iif_.print();
	tif_.print();
    }

    /**
     * Print an usage message and exit.
     * 
     * @param args -
     *            arguments of the program
     */
    private static void usage(String[] args) {
	System.err.println("Usage:");
	System.err.println("Compute solution");
	System.err
		.println("   java com.sylario.roadmap.RoadMap instance intervList techList");
	System.err.println("Check solution");
	System.err
		.println("   java com.sylario.roadmap.RoadMap instance intervList techList intervList teamList");
	System.err.println("Display solution");
	System.err
		.println("   java com.sylario.roadmap.RoadMap -display instance intervList techList intervList teamList");
	// Every malformed invocation ends here with exit status 1.
	System.exit(1);
    }
}
