import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Small clock beside the START/STOP buttons. Its thread advances it one day per tick while it
 * runs: 30 days make a month and 12 months a year. The long hand shows the day of the month and
 * the short hand the month of the year.
 */
public class ClockCanvas extends Canvas implements Runnable {

	Thread tron;
	private volatile boolean isTronRunning;
	public int SleepTime = 10;
	int day, month, year;

	public ClockCanvas() {
		setBackground(Color.white);
		// The clock starts paused, as the canvas does.
		isTronRunning = false;
	}

	@Override
	public void paint(Graphics g) {
		int size = Math.min(getSize().width, getSize().height) - 2;
		int c = size / 2 + 1;

		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.white);
		g.fillRect(0, 0, getSize().width, getSize().height);
		g.setColor(new Color(255, 255, 230));
		MaestroG.fillCircle(c, c, size, g);
		g.setColor(Color.black);
		MaestroG.drawCircle(c, c, size, g);

		drawHand(g, c, size * 2 / 5, day / 30.0, Color.blue.darker());
		drawHand(g, c, size / 4, month / 12.0, Color.red.darker());
	}

	// a hand from the centre, turned clockwise from 12 o'clock by that fraction of a turn
	private void drawHand(Graphics g, int c, int length, double turn, Color color) {
		double angle = 2 * Math.PI * turn;
		MaestroG.drawLineThick(g, c, c, c + length * Math.sin(angle), c - length * Math.cos(angle), 2, color);
	}

	@Override
	public void update(Graphics g) {
		paint(g);
	}

	public void start() {
		if (tron == null) {
			tron = new Thread(this);
			tron.start();
		}
	}

	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(SleepTime);
			} catch (InterruptedException e) {
				return; // an interrupt ends the thread
			}
			if (isTronRunning) {
				increment();
			}
		}
	}

	/** true stops the clock and false lets it run. */
	public void pause(boolean pause) {
		isTronRunning = !pause;
	}

	public void setSleepTime(int sleep) {
		SleepTime = sleep;
	}

	public void increment() {
		day++;
		if (day == 30) {
			day = 0;
			month++;
			if (month == 12) {
				month = 0;
				year++;
			}
		}
		repaint();
	}

	public void setStatus(int day, int month, int year) {
		this.day = day;
		this.month = month;
		this.year = year;
		repaint();
	}

	public void reset() {
		setStatus(0, 0, 0);
	}
}
