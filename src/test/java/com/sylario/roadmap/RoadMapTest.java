/*
 * Calls RoadMap.main in the same JVM with System.out redirected to a buffer, then checks the
 * captured text. Given three files, main echoes them back unchanged. Given five, it reports the
 * abandoned intervention, the cost, the score and the verdict.
 */
package com.sylario.roadmap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * The two jobs of RoadMap that end without a window, on the files of examples/.
 */
class RoadMapTest {

    private static String mainOutput(String... args) {
        // The original stream is restored in finally, so a main that throws cannot leave later
        // tests writing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            RoadMap.main(args);
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    void readModePrintsEachFileBack() throws Exception {
        String expected = Files.readString(Path.of("examples/instance.txt"))
                + Files.readString(Path.of("examples/interv.txt"))
                + Files.readString(Path.of("examples/tech.txt"));
        // Exact equality means read mode must reproduce the files byte for byte, trailing newlines
        // included.
        assertEquals(expected, mainOutput("examples/instance.txt", "examples/interv.txt", "examples/tech.txt"));
    }

    @Test
    void checkModeScoresTheSolutionAndListsTheAbandonedIntervention() {
        String out = mainOutput("examples/instance.txt", "examples/interv.txt", "examples/tech.txt",
                "examples/ointerv.txt", "examples/team.txt");
        assertTrue(out.startsWith("--- Abandon de l'intervention 5\n"), out);
        // A limit of -1 keeps trailing empty pieces, so the number of pieces minus one counts
        // every "Abandon", even one at the very end.
        assertEquals(1, out.split("Abandon", -1).length - 1, out);
        assertTrue(out.contains("Total cost of unscheduled interventions: 8.\nTotal score:5790\nSolution OK.\n"), out);
    }
}
