/*
 * Shows a controls panel alone in a frame with its own state, and has no canvas or clock. The
 * tests drive its sliders, text fields, Update button and radio buttons, then read both the shared
 * state and the text fields.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Polarization_ControlsTest {

	private final Polarization_State state = new Polarization_State();
	private Polarization_Controls controls;
	private Frame frame;

	@BeforeEach
	void show() throws Exception {
		EventQueue.invokeAndWait(() -> {
			controls = new Polarization_Controls(state);
			frame = new Frame();
			frame.add(controls);
			frame.setSize(260, 380);
			frame.setVisible(true);
		});
	}

	@AfterEach
	void close() throws Exception {
		EventQueue.invokeAndWait(frame::dispose);
	}

	@Test
	void slidersSetTheStateAndTheTextInDegreesOrRadians() throws Exception {
		EventQueue.invokeAndWait(() -> {
			// Slider1 at 500 gives amplitude 0.5, and slider2 at 180 gives 90 degrees, so each
			// phase step is half a degree.
			controls.slider1.setValue(500);
			controls.slider2.setValue(180);
		});
		assertEquals(0.5, state.ampA);
		assertEquals("0.5", controls.text1.getText());
		assertEquals(Math.PI / 2, state.phaseA, 1e-9);
		assertEquals("90.0", controls.text2.getText());
		assertTrue(state.RESET);

		// Index 0 picks the first " rad" button, the unit for phase X; the text becomes π/2 to
		// four places while the state stays the same.
		Gui.choose(controls, " rad", 0);
		assertEquals("1.5708", controls.text2.getText());
		assertEquals(Math.PI / 2, state.phaseA, 1e-9);

		// -90 steps is -45 degrees, shown as -0.7854 rad, and the phase Y text stays at its
		// starting value.
		EventQueue.invokeAndWait(() -> controls.slider2.setValue(-90));
		assertEquals("-0.7854", controls.text2.getText());
		assertEquals("0.0", controls.text4.getText());
	}

	@Test
	void updateTakesTypedValuesClampsThemAndMovesTheSliders() throws Exception {
		controls.text1.setText("0.25");
		controls.text2.setText("30");
		// Out-of-range input is clamped: amplitude 5 becomes 1.0, and -200 degrees becomes -180,
		// which is -π and slider step -360.
		controls.text3.setText("5");
		controls.text4.setText("-200");
		Gui.click(controls.b1);

		assertEquals(0.25, state.ampA);
		assertEquals(250, controls.slider1.getValue());
		assertEquals(Math.PI / 6, state.phaseA, 1e-9);
		assertEquals(60, controls.slider2.getValue());
		assertEquals("30.0", controls.text2.getText());
		assertEquals(1.0, state.ampB);
		assertEquals("1.0", controls.text3.getText());
		assertEquals(-Math.PI, state.phaseB);
		assertEquals("-180.0", controls.text4.getText());
		assertEquals(-360, controls.slider4.getValue());
	}

	@Test
	void updateReadsRadiansOnceRadIsChosen() throws Exception {
		// Index 1 picks the second " rad" button, the unit for phase Y; 4 rad lies beyond π, so it
		// is clamped to π and slider step 360.
		Gui.choose(controls, " rad", 1);
		controls.text4.setText("4");
		Gui.click(controls.b1);

		assertEquals(Math.PI, state.phaseB);
		assertEquals("3.1416", controls.text4.getText());
		assertEquals(360, controls.slider4.getValue());
	}

	@Test
	void traceOnSetsTheTracer() throws Exception {
		Gui.choose(controls, " On", 0);
		assertTrue(state.isTracerOn);
		assertTrue(state.RESET);
	}
}
