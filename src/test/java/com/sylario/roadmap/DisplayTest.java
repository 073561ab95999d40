/*
 * Runs Checker on the example files, opens its window through Display, and then inspects the graph
 * shown in the first visible frame. Each vertex carries an Interv as its user object, and its
 * bounds must start at that intervention's x value. The set of intervention numbers shown must
 * equal the scheduled set exactly. The frame is disposed in finally, so a failed assertion does
 * not leave a window open.
 */
package com.sylario.roadmap;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sylario.roadmap.data.Interv;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;
import org.junit.jupiter.api.Test;

/**
 * Needs an X display, as the -display job does.
 */
class DisplayTest {

    @Test
    void windowShowsEachScheduledInterventionAtItsPlace() {
        Checker chk = new Checker("examples/instance.txt", "examples/interv.txt", "examples/tech.txt",
                "examples/ointerv.txt", "examples/team.txt");
        chk.run(false);
        new Display().display(chk);
        // Takes the first showing frame, which must be the one Display just opened.
        JFrame frame = (JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).findFirst().orElseThrow();
        try {
            // The graph is the view of the scroll pane that is the content pane's first component.
            JGraph jgraph = (JGraph) ((JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView();
            GraphModel model = jgraph.getModel();
            Set<Integer> shown = new TreeSet<>();
            for (Object cell : DefaultGraphModel.getRoots(model)) {
                if (DefaultGraphModel.isVertex(model, cell)) {
                    Interv interv = (Interv) ((DefaultGraphCell) cell).getUserObject();
                    assertEquals(interv.getX(), GraphConstants.getBounds(((DefaultGraphCell) cell).getAttributes()).getX());
                    shown.add(interv.getNumber());
                }
            }
            // Intervention 5 is absent; it is the one the check run reports as abandoned.
            assertEquals(Set.of(1, 2, 3, 4, 6), shown);
        } finally {
            frame.dispose();
        }
    }
}
