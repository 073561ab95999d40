/*
 * Opens a Swing window that shows a Checker's scheduled-intervention graph, drawn by JGraph
 * through an adapter over the jgrapht graph. Each intervention vertex is moved to the x, y and
 * width its Interv gives, and keeps the height the adapter chose; closing the window exits the
 * program.
 */
package com.sylario.roadmap;

import com.sylario.roadmap.data.Interv;
import com.sylario.roadmap.data.Intervs;

import java.awt.Rectangle;
import java.awt.geom.RectangularShape;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org._3pq.jgrapht.ListenableGraph;
import org._3pq.jgrapht.ext.JGraphModelAdapter;
import org.jgraph.JGraph;
import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

/**
 * Util class to display data.
 *
 */
public class Display {

 
    /**
     * Needs a Checker whose run has completed, since both the graph and the interventions come
     * from it.
     */
    public void display(Checker checker) {
        ListenableGraph g = checker.getGraph();
        Intervs allIntervs = checker.getIntervs();

        // create a visualization using JGraph, via an adapter
        JGraphModelAdapter jgAdapter = new JGraphModelAdapter(g);
        JGraph jgraph = new JGraph(jgAdapter);

        for (int i=0; i<allIntervs.size(); i++) {
            Interv interv = allIntervs.get(i);
            DefaultGraphCell cell = jgAdapter.getVertexCell(interv);
            // An intervention outside the graph, such as an abandoned one, has no cell to place.
            if (cell == null) {
                continue;
            }
            AttributeMap attr = cell.getAttributes();
            RectangularShape bounds = GraphConstants.getBounds(attr);

			GraphConstants.setBounds(
				attr,
				new Rectangle(interv.getX(), interv.getY(), interv.getWidth(), (int)bounds.getHeight()));
				
			Map cellAttr = new HashMap();
			cellAttr.put(cell, attr);
			// Changes reach the view only when they are passed to edit as a map from each cell to
			// its attributes.
			jgAdapter.edit(cellAttr);
		}
		
        JFrame frame = new JFrame();
        frame.getContentPane().add(new JScrollPane(jgraph));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }
}
