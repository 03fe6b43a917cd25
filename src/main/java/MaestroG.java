import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;

/**
 * Drawing helpers shared by the panels.
 */
public class MaestroG {

	/**
	 * Draws text in a bold font of fontSize with its baseline at (x, y), then sub smaller and
	 * lowered, then rest back at the first size and baseline.
	 */
	public static void subscripterB(String text, String sub, String rest, Graphics g, int fontSize, int x, int y) {
		Font font = new Font("SansSerif", Font.BOLD, fontSize);
		Font subFont = new Font("SansSerif", Font.BOLD, fontSize * 2 / 3);

		g.setFont(font);
		g.drawString(text, x, y);
		x += g.getFontMetrics().stringWidth(text);

		g.setFont(subFont);
		g.drawString(sub, x, y + fontSize / 3);
		x += g.getFontMetrics().stringWidth(sub);

		g.setFont(font);
		g.drawString(rest, x, y);
	}

	/** A line of the given width and colour with round ends. */
	public static void drawLineThick(Graphics g, double x1, double y1, double x2, double y2, int width, Color color) {
		drawLine(g, x1, y1, x2, y2, new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND), color);
	}

	/** A line of the given width and colour with flat ends. */
	public static void drawLineThick2(Graphics g, double x1, double y1, double x2, double y2, int width, Color color) {
		drawLine(g, x1, y1, x2, y2, new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER), color);
	}

	private static void drawLine(Graphics g, double x1, double y1, double x2, double y2, Stroke stroke, Color color) {
		Graphics2D g2 = (Graphics2D) g;
		Stroke old = g2.getStroke();
		g2.setStroke(stroke);
		g2.setColor(color);
		g2.draw(new Line2D.Double(x1, y1, x2, y2));
		g2.setStroke(old);
	}

	/** A filled circle centred on (x, y). */
	public static void fillCircle(int x, int y, int diameter, Graphics g) {
		g.fillOval(x - diameter / 2, y - diameter / 2, diameter, diameter);
	}

	/** An outlined circle centred on (x, y). */
	public static void drawCircle(int x, int y, int diameter, Graphics g) {
		g.drawOval(x - diameter / 2, y - diameter / 2, diameter, diameter);
	}
}
