/*
 * Copies the five example input files into a temporary directory, applies one text substitution to
 * one of them, then runs Checker on the copies in a separate JVM. Each test asserts that the child
 * exits with status 1 and that its stderr contains a given diagnostic. assertBroken builds the
 * edited copies in FILES order and passes their paths to assertExit1, which launches the process
 * and checks the result. wrongArgumentCount skips the copying and calls assertExit1 directly with
 * a single path.
 */
package com.sylario.roadmap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each case breaks one rule in a copy of examples/ and runs Checker in a child JVM, since a broken
 * rule ends in System.exit(1).
 */
class CheckerRulesTest {

    /**
     * Base names of the example files, in the argument order the child is given; each one maps to
     * examples/<name>.txt and to a copy of the same name in dir.
     */
    private static final String[] FILES = {"instance", "interv", "tech", "ointerv", "team"};

    /**
     * JUnit gives each test a fresh directory. Within one test, a later assertBroken call rewrites
     * all five copies from examples/, so an earlier substitution does not carry over.
     */
    @TempDir
    Path dir;

    /**
     * The small heap turns a parse that never ends into a quick OutOfMemoryError.
     */
    private static void assertExit1(List<String> args, String message) throws Exception {
        // The child uses the running JVM's own java binary and classpath, so it finds Checker and
        // its libraries without any separate setup.
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Xmx64m", "-cp", System.getProperty("java.class.path"), Checker.class.getName()));
        cmd.addAll(args);
        // Only stderr is examined; discarding stdout also keeps the child from blocking on a full
        // output pipe that nobody reads.
        Process p = new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Stderr is read to end of stream before waitFor, so a child that writes a lot cannot
        // stall on a full error pipe while the test waits for it.
        String err = new String(p.getErrorStream().readAllBytes());
        // The captured stderr is the failure message, so a wrong exit code still shows what the
        // child reported.
        assertEquals(1, p.waitFor(), err);
        // A containment check lets the expected diagnostic sit among other output on stderr.
        assertTrue(err.contains(message), err);
    }

    /**
     * Checks the example with the text {@code from} of the file {@code name} replaced by {@code to}.
     */
    private void assertBroken(String name, String from, String to, String message) throws Exception {
        List<String> args = new ArrayList<>();
        for (String f : FILES) {
            String text = Files.readString(Path.of("examples", f + ".txt"));
            if (f.equals(name)) {
                // Checks that the pattern exists before replacing, because String.replace silently
                // does nothing on a miss and the test would then run on an unedited example.
                assertTrue(text.contains(from), from);
                // Every occurrence of from is replaced, not only the first.
                text = text.replace(from, to);
            }
            // Unchanged files are copied too, so all five arguments point into the same temporary
            // directory.
            Path p = dir.resolve(f + ".txt");
            Files.writeString(p, text);
            args.add(p.toString());
        }
        assertExit1(args, message);
    }

    @Test
    void interventionsOverlappingInOneTeam() throws Exception {
        assertBroken("ointerv", "3 1 0 2", "3 1 0 1", "*** Intervention overlap on day  1 with the interventions 2 and 3");
    }

    @Test
    void missingSkills() throws Exception {
        assertBroken("interv", "2 20 [1] 2 5 2 1 0 0", "2 20 [1] 2 5 3 1 0 0",
                "*** The intervention 2 doesn't have the requested qualification on day 1");
    }

    @Test
    void skillsNotCumulativeInInput() throws Exception {
        assertBroken("interv", "5 15 [] 2 8 1 0 0 0", "5 15 [] 2 8 0 1 0 0", "*** Skills not correct in input.");
    }

    @Test
    void absentTechnicianInATeam() throws Exception {
        assertBroken("team", "1 [4] [1 2] [3]", "1 [] [1 2 4] [3]",
                "*** The technician 4 is not working on day 1, but he is in the team 1");
    }

    @Test
    void technicianInNoTeam() throws Exception {
        assertBroken("team", "1 [4] [1 2] [3]", "1 [] [1 2] [3]", "*** The technician 4 is not in a team on day 1");
    }

    @Test
    void technicianInTwoTeamsOnOneDay() throws Exception {
        assertBroken("team", "1 [4] [1 2] [3]", "1 [4] [1 2] [3 1]", "*** The technician 1 is in the teams 1 and 2 on day 1");
    }

    @Test
    void teamZeroOrMissingTeam() throws Exception {
        // Two independent cases; the second starts again from the unedited examples.
        assertBroken("ointerv", "6 2 0 1", "6 2 0 0", "*** The intervention 6 is completed by the team ZERO");
        assertBroken("ointerv", "6 2 0 1", "6 2 0 3", "*** The team 3 allocated to the intervention 6 on day 2 doesn't exist");
    }

    @Test
    void abandonBudgetExceeded() throws Exception {
        assertBroken("instance", "example 2 2 4 6 20", "example 2 2 4 6 7",
                "*** The sum of hired interventions (8) excess the fixed cost (7)");
    }

    @Test
    void declaredCountDiffers() throws Exception {
        assertBroken("instance", "example 2 2 4 6 20", "example 2 2 4 7 20",
                "*** The number of declared interventions (7) differs from the one in the file: 6");
    }

    @Test
    void scheduledSuccessorOfAnAbandonedIntervention() throws Exception {
        assertBroken("interv", "6 50 [2]", "6 50 [5]", "*** The abandon of the intervention 5 imply the abandon of the intervention 6");
    }

    @Test
    void precedenceCycle() throws Exception {
        assertBroken("interv", "1 30 []", "1 30 [2]", "*** Cycle is detected in the interventions");
    }

    @Test
    void successorStartingWhileItsPredecessorRuns() throws Exception {
        // Four consecutive lines are replaced at once, so this relies on the example file
        // separating them with a single newline.
        assertBroken("ointerv", "1 1 0 1\n2 1 30 1\n3 1 0 2\n4 1 40 2", "1 1 0 2\n2 1 20 1\n3 1 30 2\n4 1 70 2",
                "*** The intervention 2 begins before the end of the intervention 1");
    }

    @Test
    void endingTimePastTheDay() throws Exception {
        assertBroken("ointerv", "6 2 0 1", "6 2 80 1", "*** The intervention 6 exceeds the maximum allowed time per day (129)");
    }

    @Test
    void duplicatedOrBadSolutionLine() throws Exception {
        // Adds a second line for intervention 6 instead of altering the first one.
        assertBroken("ointerv", "6 2 0 1", "6 2 0 1\n6 2 50 1", "*** Duplicated intervention number in output: 6");
        // A non-numeric field produces the reader's bad-line message, which has no *** prefix.
        assertBroken("ointerv", "3 1 0 2", "3 1 0 x", "OintervLine - Bad line 3: (3 1 0 x)");
    }

    @Test
    void listHoldingACommaIsABadLine() throws Exception {
        assertBroken("interv", "2 20 [1]", "2 20 [1,]", "IntervLine: Bad line at 2 [2 20 [1,] 2 5 2 1 0 0]");
        assertBroken("team", "[1 2]", "[1,2]", "TeamLine - Bad line 1: (1 [4] [1,2] [3])");
    }

    @Test
    void lineWithoutItsListIsABadLine() throws Exception {
        assertBroken("interv", "5 15 [] 2 8", "5 15 2 8", "IntervLine: Bad line at 5 [5 15 2 8 1 0 0 0]");
        // The whole line is cut down to its leading number.
        assertBroken("team", "2 [2] [1 4] [3]", "2", "TeamLine - Bad line 2: (2)");
    }

    @Test
    void wrongArgumentCount() throws Exception {
        // Only one path is given, where the other cases pass five.
        assertExit1(List.of("examples/instance.txt"), "Usage:");
    }
}
