package com.sylario.roadmap;

import com.sylario.roadmap.data.Interv;

import java.util.Comparator;

/**
 * To compare Interv members.
 *
 */
public class DateIncreasing implements Comparator {

    /**
     * Compares two Interv.
     *
     * @param e1 The first Interv.
     * @param e2 The second Interv.
     * @return -1 if e1 ends before e2 starts or is on an earlier day, 1 if e1 starts after e2 ends or is on a
     * later day, and 0 if both overlap on the same day.
     */
    @Override
    public int compare(Object e1, Object e2) {
        Interv i1 = (Interv) e1;
        Interv i2 = (Interv) e2;

        // The bounds are inclusive. If one intervention ends at 30 and the other starts at 30 on
        // the same day, they compare as 0 and are treated as overlapping.
        if (i1.getDay() == i2.getDay()) {
            if (i1.getEndingTime() < i2.getStartingTime()) {
                return -1;
            }
            if (i1.getStartingTime() > i2.getEndingTime()) {
                return 1;
            }
            return 0;
        } else {
            return (i1.getDay() < i2.getDay()) ? -1 : 1;
        }

    }
}
