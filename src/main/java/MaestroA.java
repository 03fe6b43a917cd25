/**
 * Number helpers shared by the panels.
 */
public class MaestroA {

	/** The value rounded to the given number of decimals. */
	public static double rounder(double value, int places) {
		double factor = Math.pow(10, places);
		return Math.round(value * factor) / factor;
	}
}
