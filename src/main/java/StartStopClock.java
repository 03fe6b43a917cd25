/*
 * Shows START and STOP buttons beside a ClockCanvas and passes the clock calls through to that
 * canvas. IsStop drives the look: while stopped, paint draws the start button's disc and frame in
 * green and the stop button's in grey. While running, the start button is grey and the stop button
 * red. paint also enables only the button that fits the current mode, so code that flips IsStop
 * must repaint before the buttons switch.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

//***********************************************************************
// paints start/stop control
//***********************************************************************

public class StartStopClock extends Panel {

	private final static Color bgcolor = new Color(180, 180, 180);

	Polarization_State state;
	public Button button1, button2;
	public ClockCanvas clockcanvas;

	/**
	 * True while stopped; it starts true, so only START is enabled at first.
	 */
	public boolean IsStop;

	public StartStopClock(final Polarization_State pstate) {

		state = pstate;

		setLayout(null);
		setBackground(bgcolor);

		button1 = new Button("START");
		button2 = new Button("STOP");

		button1.setBounds(state.s11, state.s18, state.s46, state.s20);
		button2.setBounds(state.s75, state.s18, state.s46, state.s20);

		button1.setBackground(Color.white);
		button2.setBackground(Color.white);
		button1.setBackground(new Color(255, 255, 230));
		button2.setBackground(new Color(255, 255, 230));

		button1.setForeground(Color.green.darker());
		button2.setForeground(Color.red.darker());

		button1.setFont(new Font("SansSerif", Font.BOLD, state.font10));
		button2.setFont(new Font("SansSerif", Font.BOLD, state.font10));

		clockcanvas = new ClockCanvas();

		// The clock sits to the right of the two buttons.
		clockcanvas.setBounds(state.s135, state.s3, state.s50, state.s50);

		add(button1);
		add(button2);
		add(clockcanvas);

		IsStop = true;

		button1.setEnabled(true);
		button2.setEnabled(false);
	}

	public void paint(Graphics g) {

		g.setColor(Color.white);
		g.fillRect(0, 0, getSize().width, getSize().height);
		g.setColor(Color.black);
		g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);

		// button graphics:

		if (IsStop == true) {

			// start button drawing:

			g.setColor(Color.black);
			// A dark disc drawn first, then a coloured one two units up and left of it, gives a
			// shadowed disc behind the button.
			MaestroG.fillCircle(state.s35, state.s30, state.s38, g);
			g.setColor(new Color(0, 200, 0));
			MaestroG.fillCircle(state.s33, state.s28, state.s38, g);
			g.setColor(Color.green.darker());
			MaestroG.drawCircle(state.s33, state.s28, state.s38, g);

			// Enabling is set during painting, so the buttons follow IsStop on the next repaint.
			button1.setEnabled(true);
			button2.setEnabled(false);

			g.setColor(Color.green.darker());
			// The rectangle is one unit larger than button1 on each side (s10/s17, s48 by s22,
			// against s11/s18, s46 by s20). The heavyweight button covers its middle and leaves a
			// coloured border.
			g.fillRect(state.s10, state.s17, state.s48, state.s22);

		} else {

			// start button drawing:

			g.setColor(Color.gray);
			MaestroG.fillCircle(state.s35, state.s30, state.s38, g);
			g.setColor(Color.lightGray);
			MaestroG.fillCircle(state.s33, state.s28, state.s38, g);
			g.setColor(Color.gray);
			MaestroG.drawCircle(state.s33, state.s28, state.s38, g);

			button1.setEnabled(false);
			button2.setEnabled(true);

			g.setColor(Color.gray);
			g.fillRect(state.s10, state.s17, state.s48, state.s22);
		}

		if (IsStop == false) {

			// stop button:

			g.setColor(Color.black);
			MaestroG.fillCircle(state.s99, state.s30, state.s38, g);
			g.setColor(Color.red);
			MaestroG.fillCircle(state.s97, state.s28, state.s38, g);
			g.setColor(Color.red.darker());
			MaestroG.drawCircle(state.s97, state.s28, state.s38, g);

			g.setColor(Color.red.darker());
			g.fillRect(state.s74, state.s17, state.s48, state.s22);

		} else {

			// stop button:

			g.setColor(Color.gray);
			MaestroG.fillCircle(state.s99, state.s30, state.s38, g);
			g.setColor(Color.lightGray);
			MaestroG.fillCircle(state.s97, state.s28, state.s38, g);
			g.setColor(Color.gray);
			MaestroG.drawCircle(state.s97, state.s28, state.s38, g);

			g.setColor(Color.gray);
			g.fillRect(state.s74, state.s17, state.s48, state.s22);
		}
	}

	/**
	 * These methods pass straight through to the clock canvas; setStatus, setSleepTime and reset
	 * also hold this panel's lock while they do.
	 */
	public void pause(boolean cond) {
		clockcanvas.pause(cond);
	}

	public void start() {
		clockcanvas.start();
	}

	public void increment() {
		clockcanvas.increment();
	}

	public synchronized void setStatus(int day, int month, int year) {
		clockcanvas.setStatus(day, month, year);
	}

	public synchronized void setSleepTime(int sleep) {
		clockcanvas.setSleepTime(sleep);
	}

	public synchronized void reset() {
		clockcanvas.reset();
	}

} // end class StartStopClock
