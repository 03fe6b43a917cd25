/*
 * Builds the control panel for a polarization display: four sliders with matching text fields set
 * the X and Y amplitudes and phases in a Polarization_State. Deg/rad radio buttons choose how each
 * phase is shown, and On/Off buttons switch the trace. Dragging a slider runs stateChanged, which
 * writes the slider values into the state and mirrors them as text. Pressing Update runs
 * actionPerformed, which parses and clamps the text and then moves the sliders, so the slider path
 * usually sets the state again. Each path calls state.reset() after changing the state, and
 * setState swaps the state object under the same lock the Update handler holds.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Panel;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Polarization_Controls extends Panel implements ChangeListener, ActionListener, ItemListener {

	private static final Color bgcolor = new Color(236, 236, 236);
	private static final Color update_btn_color = new Color(250, 250, 250);

	/**
	 * The object the handlers write ampA, ampB, phaseA, phaseB and isTracerOn into before calling
	 * reset on it.
	 */
	private Polarization_State state;

	JSlider slider1, slider2, slider3, slider4, slider_speed;
	TextField text1, text2, text3, text4;
	public Button b1, b_about;

	private Checkbox c1, c2, c3, c4, c5, c6;
	CheckboxGroup cgrid1, cgrid2, cgrid3;

	/**
	 * Phase sliders count half-degree steps, so -360..360 maps to -PI..PI; a slider value of 90 is
	 * PI/4, shown as 45 degrees.
	 */
	final int ScrollPhaseMin = -360;
	final int ScrollPhaseMax = 360;
	/**
	 * Amplitude sliders count thousandths, so a value of 500 gives an amplitude of 0.5.
	 */
	final int ScrollAmpMin = 0;
	final int ScrollAmpMax = 1000;
	/**
	 * Upper end of the animation speed slider, which starts at 115 in the range 0..150.
	 */
	final int SpeedMax = 150;

	// ypos1 - ypos4 are the y-positions of the amplitude/phase sliders
	// ypos5 is the y-position of the update button and animation speed slider
	// ypos6 is the y-position of the trace radiobuttons
	int ypos1, ypos2, ypos3, ypos4, ypos5, ypos6;

	public Polarization_Controls(final Polarization_State pstate) {
		state = pstate;

		setBackground(bgcolor);
		// With no layout manager each child needs explicit bounds, so the setBounds calls below
		// are its only placement.
		setLayout(null); // no layout manager

		// ypos5 is y position for update-button and speed-slider
		ypos1 = state.s65;
		ypos2 = state.s115;
		ypos3 = state.s165;
		ypos4 = state.s200 + state.s15;
		ypos5 = state.s200 + state.s70;
		ypos6 = state.s300 + state.s10;

		// create text fields:

		text1 = new TextField("1.0", 8);
		text1.setFont(new Font("SansSerif", Font.PLAIN, state.font11));
		text2 = new TextField("0.0", 8);
		text2.setFont(new Font("SansSerif", Font.PLAIN, state.font11));
		text3 = new TextField("1.0", 8);
		text3.setFont(new Font("SansSerif", Font.PLAIN, state.font11));
		text4 = new TextField("0.0", 8);
		text4.setFont(new Font("SansSerif", Font.PLAIN, state.font11));

		text1.setBackground(Color.white);
		text2.setBackground(Color.white);
		text3.setBackground(Color.white);
		text4.setBackground(Color.white);

		// create radio buttons:

		cgrid1 = new CheckboxGroup();
		cgrid2 = new CheckboxGroup();
		cgrid3 = new CheckboxGroup();

		// Each deg/rad pair starts on deg, matching the initial 0.0 phase text; the handlers test
		// only the rad box of each pair (c2, c4) to pick the unit.
		c1 = new Checkbox(" deg", cgrid1, true);
		c2 = new Checkbox(" rad", cgrid1, false);
		c1.setFont(new Font("SansSerif", Font.PLAIN, state.font11));
		c2.setFont(new Font("SansSerif", Font.PLAIN, state.font11));

		c3 = new Checkbox(" deg", cgrid2, true);
		c4 = new Checkbox(" rad", cgrid2, false);
		c3.setFont(new Font("SansSerif", Font.PLAIN, state.font11));
		c4.setFont(new Font("SansSerif", Font.PLAIN, state.font11));

		// Trace starts Off; itemStateChanged copies only c5's state into isTracerOn.
		c5 = new Checkbox(" On", cgrid3, false);
		c6 = new Checkbox(" Off", cgrid3, true);
		c5.setFont(new Font("SansSerif", Font.PLAIN, state.font11));
		c6.setFont(new Font("SansSerif", Font.PLAIN, state.font11));

		add(c1);
		add(c2);
		add(c3);
		add(c4);
		add(c5);
		add(c6);

		// Each deg/rad pair sits one row height above its phase slider row.
		c1.setBounds(state.s130, ypos2 - state.s20, state.s55, state.s20);
		c2.setBounds(state.s185, ypos2 - state.s20, state.s55, state.s20);
		c3.setBounds(state.s130, ypos4 - state.s20, state.s55, state.s20);
		c4.setBounds(state.s185, ypos4 - state.s20, state.s55, state.s20);
		c5.setBounds(state.s100, ypos6, state.s50, state.s20);
		c6.setBounds(state.s160, ypos6, state.s60, state.s20);

		c1.setBackground(bgcolor);
		c2.setBackground(bgcolor);
		c3.setBackground(bgcolor);
		c4.setBackground(bgcolor);
		c5.setBackground(bgcolor);
		c6.setBackground(bgcolor);

		// create sliders (scrollbars):

		slider1 = new JSlider(ScrollAmpMin, ScrollAmpMax + 1); // hort. sliders
		// Start values match the text fields: amplitude 1.0 and phase 0.
		slider1.setValue(ScrollAmpMax);
		slider2 = new JSlider(ScrollPhaseMin, ScrollPhaseMax + 1);
		slider2.setValue(0);
		slider3 = new JSlider(ScrollAmpMin, ScrollAmpMax + 1);
		slider3.setValue(ScrollAmpMax);
		slider4 = new JSlider(ScrollPhaseMin, ScrollPhaseMax + 1);
		slider4.setValue(0);
		slider_speed = new JSlider(0, SpeedMax);// hort. slider

		slider_speed.setValue(115);

		slider1.setForeground(Color.black); // fg color
		slider2.setForeground(Color.black);
		slider3.setForeground(Color.black);
		slider4.setForeground(Color.black);
		slider1.setBackground(bgcolor); // bg color
		slider2.setBackground(bgcolor);
		slider3.setBackground(bgcolor);
		slider4.setBackground(bgcolor);

		slider_speed.setForeground(Color.black);
		slider_speed.setBackground(bgcolor);

		// setup buttons:

		b1 = new Button("Update");
		b_about = new Button("Instructions");

		b1.setFont(new Font("SansSerif", Font.PLAIN, state.font11));
		b_about.setFont(new Font("SansSerif", Font.PLAIN, state.font11));

		// add stuff to panel:

		add(text1);
		add(text2);
		add(text3);
		add(text4);

		add(slider1);
		add(slider2);
		add(slider3);
		add(slider4);

		add(slider_speed);

		add(b1);
		add(b_about);

		// position stuff in panel:

		text1.setBounds(state.s180, ypos1 + state.s1, state.s60, state.s20);
		text2.setBounds(state.s180, ypos2 + state.s1, state.s60, state.s20);
		text3.setBounds(state.s180, ypos3 + state.s1, state.s60, state.s20);
		text4.setBounds(state.s180, ypos4 + state.s1, state.s60, state.s20);

		// AWT stacks earlier-added children on top, so these panels stay behind the text fields
		// added before them. Because each panel is two units larger on every side, it shows as a
		// frame: green for the X rows, red for the Y rows.
		Panel p = new Panel();
		p.setBackground(Color.green);
		add(p);
		p.setBounds(state.s180 - 2, ypos1 + state.s1 - 2, state.s60 + 4, state.s20 + 4);

		Panel p1a = new Panel();
		p1a.setBackground(Color.green);
		add(p1a);
		p1a.setBounds(state.s180 - 2, ypos2 + state.s1 - 2, state.s60 + 4, state.s20 + 4);

		Panel p1b = new Panel();
		p1b.setBackground(Color.red);
		add(p1b);
		p1b.setBounds(state.s180 - 2, ypos3 + state.s1 - 2, state.s60 + 4, state.s20 + 4);

		Panel p1c = new Panel();
		p1c.setBackground(Color.red);
		add(p1c);
		p1c.setBounds(state.s180 - 2, ypos4 + state.s1 - 2, state.s60 + 4, state.s20 + 4);

		// Sliders take the left of each row; the text field for the same value sits to their right
		// at s180.
		slider1.setBounds(state.s10, ypos1 + state.s3, state.s160, state.s15);
		slider2.setBounds(state.s10, ypos2 + state.s3, state.s160, state.s15);
		slider3.setBounds(state.s10, ypos3 + state.s3, state.s160, state.s15);
		slider4.setBounds(state.s10, ypos4 + state.s3, state.s160, state.s15);

		slider_speed.setBounds(state.s120, ypos5, state.s119, state.s15);

		b1.setBounds(state.s10, ypos5 - state.s2, state.s100, state.s20);
		b1.setBackground(update_btn_color);

		// The Instructions button sits at the top, above the first slider row.
		int b_about_y = state.s10;
		b_about.setBounds(state.s53, b_about_y, state.s140, state.s20);
		b_about.setBackground(Color.white);

		// The same stacking frames the buttons: one black unit around Instructions. Update gets a
		// white one-unit frame added before a two-unit black one, so the white stays on top as an
		// inner line.
		Panel pc1 = new Panel();
		pc1.setBackground(Color.black);
		add(pc1);
		pc1.setBounds(state.s53 - 1, b_about_y - 1, state.s140 + 2, state.s20 + 2);

		Panel pc2 = new Panel();
		pc2.setBackground(Color.white);
		add(pc2);
		pc2.setBounds(state.s10 - 1, ypos5 - state.s2 - 1, state.s100 + 2, state.s20 + 2);

		Panel pc3 = new Panel();
		pc3.setBackground(Color.black);
		add(pc3);
		pc3.setBounds(state.s10 - 2, ypos5 - state.s2 - 2, state.s100 + 4, state.s20 + 4);

		// register for events:
		slider1.addChangeListener(this);
		slider2.addChangeListener(this);
		slider3.addChangeListener(this);
		slider4.addChangeListener(this);

		c1.addItemListener(this);
		c2.addItemListener(this);
		c3.addItemListener(this);
		c4.addItemListener(this);
		c5.addItemListener(this);
		c6.addItemListener(this);

		b1.addActionListener(this);
	}

	public void paint(Graphics g) { // paint fgs and frame

		g.clearRect(0, 0, getSize().width, getSize().height);

		// Bottom and right edges use the graphics' current colour, and top and left use white,
		// giving a raised border.
		g.drawLine(0, getSize().height - 1, getSize().width - 1, getSize().height - 1);
		g.drawLine(getSize().width - 1, 0, getSize().width - 1, getSize().height - 1);

		g.setColor(Color.white);
		g.drawLine(0, 0, getSize().width - 1, 0);
		g.drawLine(0, 0, 0, getSize().height - 1);

		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.BOLD, state.font12));

		// Each label sits s5 above its slider row's y position.
		g.drawString("Amplitude X", state.s60, ypos1 - state.s5);
		g.drawString("Phase X", state.s60, ypos2 - state.s5);
		g.drawString("Amplitude Y", state.s60, ypos3 - state.s5);
		g.drawString("Phase Y", state.s60, ypos4 - state.s5);

		g.setFont(new Font("SansSerif", Font.BOLD, state.font12));
		g.setColor(Color.blue.darker());
		g.drawString("Trace:", state.s55, ypos6 + state.s12);

		g.setColor(Color.black);

		// ----- animation speed:

		int ypos5b = ypos5 - state.s7;
		int ypos5c = ypos5 + state.s21;
		int x = state.s120; // the speed slider's x and width
		int width = state.s119;

		MaestroG.subscripterB("Animation speed", "", "", g, state.font10, x + state.s18, ypos5b);

		g.setColor(Color.blue.darker());
		// Two blue left-pointing arrows mark the slow end and two red right-pointing arrows the
		// fast end; each drawArrowNew call leaves antialiasing off afterwards.
		drawArrowNew(x + state.s10, ypos5c, 2, g); // left
		drawArrowNew(x + state.s17, ypos5c, 2, g); // left

		g.setColor(Color.red.darker());

		drawArrowNew(x + width - state.s17, ypos5c, 1, g); // right
		drawArrowNew(x + width - state.s10, ypos5c, 1, g); // right

		// While a text field has focus, focus is left there so keystrokes keep reaching it.
		// Otherwise each slider requests focus in turn, the speed slider last.
		if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof TextField) {
			super.paint(g); // the sliders, leaving the focus in the field the user is typing in
			return;
		}
		slider1.requestFocusInWindow();
		slider2.requestFocusInWindow();
		slider3.requestFocusInWindow();
		slider4.requestFocusInWindow();
		slider_speed.requestFocusInWindow();
	}

	/**
	 * Draws a small filled triangle at (x, y): direction 1 points right, with its base at x+s2 and
	 * its tip at x+s7, and direction 2 mirrors it to point left. Any other value draws nothing.
	 * Antialiasing is switched on for the shape and set off afterwards, whatever it was before.
	 */
	public void drawArrowNew(int x, int y, int direction, Graphics g) {

		Graphics2D g2 = (Graphics2D) g;
		switch (direction) {

		case 1:
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			Polygon p = new Polygon();
			p.addPoint(x + state.s2, y - state.s2);
			p.addPoint(x + state.s2, y + state.s2);
			p.addPoint(x + state.s7, y);

			g.drawPolygon(p);
			g.fillPolygon(p);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
			break;

		case 2:
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			Polygon q = new Polygon();
			q.addPoint(x - state.s2, y - state.s2);
			q.addPoint(x - state.s2, y + state.s2);
			q.addPoint(x - state.s7, y);

			g.drawPolygon(q);
			g.fillPolygon(q);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
			break;
		}

	}

	// event handling:

	public void stateChanged(ChangeEvent ae) {

		// Amplitude is value/1000, so 750 gives 0.75. The spare top step 1001 is set back to 1000
		// and taken as 1; that setValue fires another change event, so this method runs again
		// nested inside itself with the clamped value.
		if (slider1.getValue() > ScrollAmpMax) {
			slider1.setValue(ScrollAmpMax);
			state.ampA = 1;
		} else
			state.ampA = slider1.getValue() / 1000.0;

		if (slider3.getValue() > ScrollAmpMax) {
			slider3.setValue(ScrollAmpMax);
			state.ampB = 1;
		} else
			state.ampB = slider3.getValue() / 1000.0;

		// Slider values 360 and 361 both give PI; the slider is pinned at 360 and the field shows
		// PI or 180.0, depending on the rad box.
		if (slider2.getValue() >= ScrollPhaseMax) { // suppress 360 deg or 2 PI

			slider2.setValue(ScrollPhaseMax);
			state.phaseA = Math.PI;

			if (c2.getState())
				text2.setText(String.valueOf(MaestroA.rounder(Math.PI, 4)));
			else
				text2.setText(String.valueOf(MaestroA.rounder(180.0, 4)));
		} else {
			// phase = PI * value / 360; for example, -180 gives -PI/2, shown as -90.0 in degree
			// mode.
			state.phaseA = 2.0 * Math.PI * slider2.getValue() / (2 * ScrollPhaseMax);
			if (c2.getState())
				text2.setText(String.valueOf(MaestroA.rounder(state.phaseA, 4)));
			else
				text2.setText(String.valueOf(MaestroA.rounder(state.phaseA * 180.0 / Math.PI, 4)));
		}

		// Same mapping for the Y phase, with c4 choosing the unit.
		if (slider4.getValue() >= ScrollPhaseMax) {
			slider4.setValue(ScrollPhaseMax);
			state.phaseB = Math.PI;

			if (c4.getState())
				text4.setText(String.valueOf(MaestroA.rounder(Math.PI, 4)));
			else
				text4.setText(String.valueOf(MaestroA.rounder(180.0, 4)));
		} else {
			state.phaseB = 2.0 * Math.PI * slider4.getValue() / (2 * ScrollPhaseMax);
			if (c4.getState())
				text4.setText(String.valueOf(MaestroA.rounder(state.phaseB, 4)));
			else
				text4.setText(String.valueOf(MaestroA.rounder(state.phaseB * 180.0 / Math.PI, 4)));
		}

		// All four fields are rewritten on every slider event, so typed text that was never
		// submitted with Update is replaced.
		text1.setText(String.valueOf(MaestroA.rounder(state.ampA, 3)));
		text3.setText(String.valueOf(MaestroA.rounder(state.ampB, 3)));

		// reset runs only after all four values are stored.
		state.reset();
	}

	/**
	 * Parses the four text fields on Update, clamps amplitude to [0, 1] and phase to [-PI, PI],
	 * then moves the sliders to match. Non-numeric text makes Double.valueOf throw
	 * NumberFormatException; then the state and the four fields are set back from the sliders.
	 */
	public void actionPerformed(ActionEvent ae) {

		// reset is called here before any parsing; the slider moves below may call it again
		// through stateChanged.
		state.reset();
		int dp = 3;

		// Holds the same monitor as setState, so the state object cannot be swapped while the
		// fields are applied to it.
		synchronized (this) {

			if (ae.getSource() == b1) {
				try {

				// Fields are parsed and stored one by one, so a bad later field leaves earlier
				// values in the state until the catch restores them from the sliders.
				state.ampA = Double.valueOf(text1.getText());

				// Out-of-range amplitudes are clamped and the field rewritten: 1.7 becomes 1.0 and
				// -0.2 becomes 0.0.
				if (state.ampA > 1.0) {
					state.ampA = 1.0;
					text1.setText(String.valueOf(MaestroA.rounder(state.ampA, dp)));
				}

				if (state.ampA < 0.0) {
					state.ampA = 0.0;
					text1.setText(String.valueOf(state.ampA));
				}

				state.ampB = Double.valueOf(text3.getText());

				if (state.ampB > 1.0) {
					state.ampB = 1.0;
					text3.setText(String.valueOf(MaestroA.rounder(state.ampB, dp)));
				}

				if (state.ampB < 0.0) {
					state.ampB = 0.0;
					text3.setText(String.valueOf(MaestroA.rounder(state.ampB, dp)));
				}

				// phase inputs checked for min and max:

				if (c2.getState()) {
					state.phaseA = Double.valueOf(text2.getText());
					text2.setText(String.valueOf(state.phaseA));

					if (state.phaseA > Math.PI) {
						state.phaseA = Math.PI;
						text2.setText(String.valueOf(MaestroA.rounder(Math.PI, dp + 1)));
					}
					if (state.phaseA < -Math.PI) {
						state.phaseA = -Math.PI;
						text2.setText(String.valueOf(-MaestroA.rounder(Math.PI, dp + 1)));
					}
				} else { // to rad

					state.phaseA = Math.PI * Double.valueOf(text2.getText()) / 180.0;
					text2.setText(String.valueOf(MaestroA.rounder(state.phaseA * 180.0 / Math.PI, 4)));

					if (state.phaseA > Math.PI) {
						state.phaseA = Math.PI;
						text2.setText(String.valueOf(180.0));
					}
					if (state.phaseA < -Math.PI) {
						state.phaseA = -Math.PI;
						text2.setText(String.valueOf(-180.0));
					}
				}

				// The Y phase follows the same rules as the X phase.
				if (c4.getState()) {
					state.phaseB = Double.valueOf(text4.getText());

					text4.setText(String.valueOf(MaestroA.rounder(state.phaseB, dp + 1)));

					if (state.phaseB > Math.PI) {
						state.phaseB = Math.PI;
						text4.setText(String.valueOf(MaestroA.rounder(Math.PI, dp + 1)));
					}
					if (state.phaseB < -Math.PI) {
						state.phaseB = -Math.PI;
						text4.setText(String.valueOf(-MaestroA.rounder(Math.PI, dp + 1)));
					}
				} else { // to rad

					state.phaseB = Math.PI * Double.valueOf(text4.getText()) / 180.0;
					text4.setText(String.valueOf(MaestroA.rounder(state.phaseB * 180.0 / Math.PI, dp + 1)));

					if (state.phaseB > Math.PI) {
						state.phaseB = Math.PI;
						text4.setText(String.valueOf(180.0));
					}
					if (state.phaseB < -Math.PI) {
						state.phaseB = -Math.PI;
						text4.setText(String.valueOf(-180.0));
					}
				}

				// move sliders:

				// each move makes stateChanged read all four sliders back into the state, so every
				// target is taken before the first one moves.
				int amp1 = (int) (ScrollAmpMax * state.ampA);
				int phase1 = (int) Math.round(ScrollPhaseMax * 2 * state.phaseA / (2 * Math.PI)); // to slider units
				int amp2 = (int) (ScrollAmpMax * state.ampB);
				int phase2 = (int) Math.round(ScrollPhaseMax * 2 * state.phaseB / (2 * Math.PI)); // to slider units
				slider1.setValue(amp1);
				slider2.setValue(phase1);
				slider3.setValue(amp2);
				slider4.setValue(phase2);
				} catch (NumberFormatException e) {
					stateChanged(new ChangeEvent(b1)); // the state and the fields go back to the sliders
				}
			}
		}
	} // end actionPerformed method

	/**
	 * Unit toggles only reformat the shown phase from the state, either in radians or converted to
	 * degrees (PI/2 as 90); the state itself is unchanged. The trace toggle copies c5 into the
	 * state, resets it and repaints.
	 */
	public void itemStateChanged(ItemEvent ie) {

		int dp = 3;

		if (ie.getSource() == c1 || ie.getSource() == c2) { // toggle deg/rad:

			if (c2.getState())
				text2.setText(String.valueOf(MaestroA.rounder(state.phaseA, dp + 1)));
			else
				text2.setText(String.valueOf(MaestroA.rounder(state.phaseA * 180.0 / Math.PI, dp + 1)));
		} else if (ie.getSource() == c3 || ie.getSource() == c4) {
			if (c4.getState())
				text4.setText(String.valueOf(MaestroA.rounder(state.phaseB, dp + 1)));
			else
				text4.setText(String.valueOf(MaestroA.rounder(state.phaseB * 180.0 / Math.PI, dp + 1)));
		}

		else if (ie.getSource() == c5 || ie.getSource() == c6) { // toggle tracers on/off:

			state.isTracerOn = c5.getState();
			state.reset();
			repaint();
		}

	} // end item listener method

	/**
	 * Only the reference is replaced; sliders and fields keep their current values until the next
	 * event writes them into the new state.
	 */
	public synchronized void setState(Polarization_State pstate) {
		state = pstate;
	}

} // end class Polarization_Controls
