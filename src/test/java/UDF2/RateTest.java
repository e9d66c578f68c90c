/*
 * Checks UDF2.Rate, a plain Hive function that returns a HiveDecimal rather than a string: 3.675
 * for USD to BFR on 1998-09-02, and null for a null date.
 */
package UDF2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.hadoop.hive.common.type.HiveDecimal;
import org.junit.Test;

public class RateTest {

    @Test
    public void returnsTheDerivedRateAsAHiveDecimal() {
        assertEquals(HiveDecimal.create("3.675"), new Rate().evaluate("USD", "BFR", "1998-09-02"));
    }

    @Test
    public void givesNullForANullArgument() {
        assertNull(new Rate().evaluate("USD", "BFR", null));
    }
}
