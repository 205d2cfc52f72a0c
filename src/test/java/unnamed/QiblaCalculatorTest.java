package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QiblaCalculatorTest {
    @Test
    public void bearingFromJakarta() {
        assertEquals(295.15, new QiblaCalculator(-6.2088, 106.8456).getDirection(), 0.05);
    }
}
