import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;
import java.awt.Frame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AnimationTest {

	private final Polarization_State state = new Polarization_State();
	private final Frame frame = new Frame();

	@AfterEach
	void close() throws Exception {
		EventQueue.invokeAndWait(frame::dispose);
	}

	@Test
	void clockCarriesDaysIntoMonthsAndYearsAndResets() throws Exception {
		StartStopClock clock = new StartStopClock(state);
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

	@Test
	void clockTicksOnlyWhileUnpaused() throws Exception {
		StartStopClock clock = new StartStopClock(state);
		clock.setSleepTime(1);
		clock.start();
		Thread.sleep(50);
		assertEquals(0, clock.clockcanvas.day);

		clock.pause(false);
		Gui.waitFor(() -> clock.clockcanvas.day > 0);
		clock.pause(true);
		Thread.sleep(50);
		int day = clock.clockcanvas.day;
		Thread.sleep(100);
		assertEquals(day, clock.clockcanvas.day);
	}

	@Test
	void canvasThreadAdvancesTheWaveOnceUnpaused() throws Exception {
		PolarCanvas canvas = new PolarCanvas(state);
		EventQueue.invokeAndWait(() -> {
			frame.add(canvas);
			frame.setSize(300, 300);
			frame.setVisible(true);
		});
		canvas.start();
		Thread.sleep(100);
		assertEquals(0.0, state.wt);

		canvas.pause(false);
		Gui.waitFor(() -> state.wt > 0);
	}
}
