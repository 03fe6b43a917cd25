/*
 * Sets the clock to the last day of a month and then of a year, steps it once, and checks the
 * carries and the reset on its ClockCanvas.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StartStopClockTest {

	@Test
	void clockCarriesDaysIntoMonthsAndYearsAndResets() {
		StartStopClock clock = new StartStopClock(new Polarization_State());
		ClockCanvas canvas = clock.clockcanvas;

		clock.setStatus(29, 3, 0);
		clock.increment();
		assertEquals(0, canvas.day);
		assertEquals(4, canvas.month);
		clock.setStatus(29, 11, 0);
		clock.increment();
		assertEquals(0, canvas.month);
		assertEquals(1, canvas.year);
		clock.reset();
		assertEquals(0, canvas.year);
	}
}
