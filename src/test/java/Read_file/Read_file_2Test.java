/*
 * Checks that Read_file_2's no-argument evaluate returns the first line of stg_tcurf_tcurr
 * exactly.
 */
package Read_file;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Read_file_2Test {

    @Test
    public void returnsTheFirstLineOfStg_tcurf_tcurr() {
        assertEquals("USD,BFR,1,1999-01-01,1999-12-31,40.34,10,1999-01-01,1999-12-31,4.034", new Read_file_2().evaluate());
    }
}
