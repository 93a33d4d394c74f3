/*
 * Checks that generateColors orders programs by their time string and gives each distinct time
 * slot one colour, alternating light blue and white from the first slot, so programs sharing a
 * slot share a colour.
 */
package eu.norrodex.app.box;

import static org.junit.Assert.assertEquals;

import eu.norrodex.app.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ProgramBoxTest {

    private static ProgramBox at(String time) {
        ProgramBox program = new ProgramBox();
        program.time = time;
        return program;
    }

    @Test
    public void generateColorsAlternatesPerTimeSlotInTimeOrder() {
        ProgramBox eleven = at("11:00");
        ProgramBox tenA = at("10:00");
        ProgramBox twelve = at("12:00");
        ProgramBox tenB = at("10:00");

        List<ProgramBox> coloured = ProgramBox.generateColors(Arrays.asList(eleven, tenA, twelve, tenB));

        // tenA stays ahead of tenB, so equal times keep their input order; the slots 10:00, 11:00
        // and 12:00 then get blue, white and blue.
        assertEquals(Arrays.asList(tenA, tenB, eleven, twelve), coloured);
        assertEquals(R.color.light_main_blue, tenA.color);
        assertEquals(R.color.light_main_blue, tenB.color);
        assertEquals(R.color.white, eleven.color);
        assertEquals(R.color.light_main_blue, twelve.color);
    }
}
