/*
 * Opens the full window on the event thread before each test and disposes every frame afterwards.
 * The tests check that START and STOP drive both threads, that the canvas thread can be restarted,
 * that the speed slider sets both sleep times, that changes repaint a stopped canvas, and that
 * Instructions opens in its own window.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PolarizationTest {

	private Polarization window;

	@BeforeEach
	void show() throws Exception {
		EventQueue.invokeAndWait(() -> {
			window = new Polarization();
			window.setVisible(true);
		});
	}

	@AfterEach
	void close() throws Exception {
		// Disposing every frame also closes any Instructions window, and it avoids windowClosing,
		// whose System.exit would end the test run.
		EventQueue.invokeAndWait(() -> Arrays.stream(Frame.getFrames()).forEach(Frame::dispose));
	}

	@Test
	void startRunsTheWaveAndTheClockAndStopStopsThem() throws Exception {
		StartStopClock clock = window.clock;
		// After 100 ms wt is still 0, which shows the canvas thread starts paused.
		Thread.sleep(100);
		assertEquals(0.0, window.state.wt);
		assertFalse(clock.button2.isEnabled());

		Gui.click(clock.button1);
		// Gui.waitFor polls every 50 ms for up to 100 tries, which gives the threads about five
		// seconds to tick.
		Gui.waitFor(() -> window.state.wt > 0 && clock.clockcanvas.day > 0);
		Gui.waitFor(() -> clock.button2.isEnabled() && !clock.button1.isEnabled());

		Gui.click(clock.button2);
		Gui.waitFor(() -> clock.button1.isEnabled() && !clock.button2.isEnabled());
		// The first sleep lets any tick already under way finish; if nothing changes over the next
		// 200 ms, both threads are paused.
		Thread.sleep(100);
		double wt = window.state.wt;
		int day = clock.clockcanvas.day;
		Thread.sleep(200);
		assertEquals(wt, window.state.wt);
		assertEquals(day, clock.clockcanvas.day);
	}

	@Test
	void stopEndsTheCanvasThreadAndStartRunsANewOne() throws Exception {
		Thread old = window.canvas.tron;
		window.canvas.stop();
		window.canvas.start();
		// The timed join makes a thread that never ends fail the assertion instead of hanging the
		// test.
		old.join(2000);
		assertFalse(old.isAlive());

		Gui.click(window.clock.button1);
		Gui.waitFor(() -> window.state.wt > 0);
	}

	@Test
	void speedSliderSetsTheSleepTimeFromTheStart() throws Exception {
		// The sleep time is 35 before the slider has moved, so the constructor has already applied
		// the slider's first value.
		assertEquals(35, window.canvas.SleepTime);
		EventQueue.invokeAndWait(() -> window.controls.slider_speed.setValue(140));
		assertEquals(10, window.canvas.SleepTime);
		assertEquals(10, window.clock.clockcanvas.SleepTime);
	}

	@Test
	void changesShowOnTheStoppedCanvas() throws Exception {
		// Each wait passes only once a repaint has turned the reset flag back to false, which
		// shows the stopped canvas still repaints.
		Gui.waitFor(() -> !window.state.RESET);
		EventQueue.invokeAndWait(() -> window.controls.slider3.setValue(300));
		Gui.waitFor(() -> !window.state.RESET);

		window.controls.text1.setText("0.5");
		Gui.click(window.controls.b1);
		Gui.waitFor(() -> !window.state.RESET);
		// ampAA is the previous frame's amplitude that the canvas keeps, so 0.5 there means the
		// canvas painted the typed value.
		assertEquals(0.5, window.state.ampAA);
	}

	@Test
	void instructionsOpenTheirOwnWindow() throws Exception {
		Gui.click(window.controls.b_about);
		Frame instructions = Arrays.stream(Frame.getFrames())
				.filter(f -> f.getTitle().equals("Instructions") && f.isShowing()).findFirst().orElseThrow();
		TextArea text = (TextArea) instructions.getComponent(0);
		assertFalse(text.isEditable());
		assertTrue(text.getText().contains("START"));

		// The closing event goes through the window's own listener, which disposes only that
		// frame.
		EventQueue.invokeAndWait(() -> instructions.dispatchEvent(new WindowEvent(instructions, WindowEvent.WINDOW_CLOSING)));
		assertFalse(instructions.isDisplayable());
		assertTrue(window.isShowing());
	}
}
