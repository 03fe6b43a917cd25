/*
 * Builds the program's window by hand and sends every button and slider event to this one
 * listener. The state, canvas, controls and clock are fields that share one Polarization_State.
 * START and STOP pause or run both animation threads together, the speed slider sets both sleep
 * times, and any other change repaints the canvas. The threads start only after the listeners and
 * the first speed are in place.
 */
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The program's window: the title, the animated canvas, the controls and the START/STOP clock, all
 * on one Polarization_State. It handles the controls that the panels leave to their owner: START,
 * STOP, the animation speed and Instructions, and it repaints the canvas when the wave changes.
 */
public class Polarization extends Frame implements ActionListener, ChangeListener {

	private static final String INSTRUCTIONS = "The green bar is the X component of the field, the red bar the Y\n"
			+ "component, and the yellow spot their sum.\n\n"
			+ "Amplitude X, Amplitude Y: drag the slider, from 0 to 1.\n"
			+ "Phase X, Phase Y: drag the slider, from -180 to 180 deg;\n"
			+ "deg / rad choose the unit of the phase shown in the text field.\n"
			+ "Update: type values in the text fields, then press Update.\n"
			+ "Trace On / Off: keep or clear the path of the tip.\n"
			+ "Animation speed: right is faster.\n"
			+ "START / STOP: run or stop the animation and the clock.";

	/**
	 * Field initialisers run before the constructor body, so all four parts exist by the time
	 * their bounds are set.
	 */
	final Polarization_State state = new Polarization_State();
	final PolarCanvas canvas = new PolarCanvas(state);
	final Polarization_Controls controls = new Polarization_Controls(state);
	final StartStopClock clock = new StartStopClock(state);

	public Polarization() {
		super("Polarization of a wave");

		// At scale 1.0 the canvas is 400 square, the right column 250 wide and the title 35 high,
		// which makes a 650 by 435 window; in the column the controls take 344 and the clock the
		// remaining 56.
		int side = 2 * state.s200; // the square canvas
		int width = state.s200 + state.s50; // the controls and the clock
		int top = state.s35; // the title

		// With no layout manager each child needs setBounds and the panel needs a preferred size,
		// since pack sizes the frame from that.
		Panel panel = new Panel(null); // no layout manager
		TitlePanel title = new TitlePanel("Polarization", "X: Ax cos(wt + phase X)", "Y: Ay cos(wt + phase Y)", state);
		panel.add(title);
		panel.add(canvas);
		panel.add(controls);
		panel.add(clock);
		title.setBounds(0, 0, side + width, top);
		canvas.setBounds(0, top, side, side);
		controls.setBounds(side, top, width, state.s300 + state.s44);
		clock.setBounds(side, top + state.s300 + state.s44, width, state.s50 + state.s6);
		panel.setPreferredSize(new Dimension(side + width, top + side));
		add(panel);
		pack();
		setResizable(false);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		clock.button1.addActionListener(this);
		clock.button2.addActionListener(this);
		controls.b1.addActionListener(this);
		controls.b_about.addActionListener(this);
		controls.slider1.addChangeListener(this);
		controls.slider2.addChangeListener(this);
		controls.slider3.addChangeListener(this);
		controls.slider4.addChangeListener(this);
		controls.slider_speed.addChangeListener(this);
		stateChanged(new ChangeEvent(controls.slider_speed)); // the first speed follows the slider

		// both threads start paused, as START expects
		canvas.start();
		clock.start();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == clock.button1 || e.getSource() == clock.button2) {
			// START and STOP share one branch; stop is true only for STOP, and the canvas and
			// clock get the same value so they run and halt together.
			boolean stop = e.getSource() == clock.button2;
			canvas.pause(stop);
			clock.pause(stop);
			clock.IsStop = stop;
			clock.repaint();
		} else if (e.getSource() == controls.b_about) {
			showInstructions();
		} else {
			// The only other registered button is Update, so the canvas repaints to show the typed
			// values even while the animation is stopped.
			canvas.repaint();
		}
	}

	public void stateChanged(ChangeEvent e) {
		if (e.getSource() == controls.slider_speed) {
			// A higher slider value gives a shorter sleep and so a faster animation; the tests
			// expect value 140 to give 10.
			int sleep = controls.SpeedMax - controls.slider_speed.getValue();
			canvas.setSleepTime(sleep);
			clock.setSleepTime(sleep);
		} else {
			canvas.repaint();
		}
	}

	private void showInstructions() {
		// Each click opens a new window, and closing it disposes only that frame, whereas closing
		// the main window ends the program.
		final Frame frame = new Frame("Instructions");
		TextArea text = new TextArea(INSTRUCTIONS, 12, 60, TextArea.SCROLLBARS_NONE);
		text.setEditable(false);
		frame.add(text);
		frame.pack();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				frame.dispose();
			}
		});
		frame.setVisible(true);
	}

	public static void main(String[] args) {
		EventQueue.invokeLater(() -> new Polarization().setVisible(true));
	}
}
