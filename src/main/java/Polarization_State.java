/**
 * The state that every panel shares: sizes scaled by one factor, the wave's amplitudes and phases,
 * the time phase wt and the trace and reset flags.
 */
public class Polarization_State {

	private static final double scale = 1.0;

	// sizes: each sN is N pixels times the scale, rounded
	public final int s1 = size(1), s2 = size(2), s3 = size(3), s5 = size(5), s6 = size(6);
	public final int s7 = size(7), s8 = size(8), s10 = size(10), s11 = size(11), s12 = size(12);
	public final int s13 = size(13), s15 = size(15), s17 = size(17), s18 = size(18), s20 = size(20);
	public final int s21 = size(21), s22 = size(22), s28 = size(28), s30 = size(30), s33 = size(33);
	public final int s35 = size(35), s38 = size(38), s44 = size(44), s45 = size(45), s46 = size(46);
	public final int s48 = size(48), s50 = size(50), s53 = size(53), s55 = size(55), s60 = size(60);
	public final int s65 = size(65), s70 = size(70), s74 = size(74), s75 = size(75), s97 = size(97);
	public final int s99 = size(99), s100 = size(100), s115 = size(115), s119 = size(119), s120 = size(120);
	public final int s130 = size(130), s135 = size(135), s140 = size(140), s160 = size(160), s165 = size(165);
	public final int s180 = size(180), s185 = size(185), s200 = size(200), s300 = size(300);
	public final int font10 = size(10), font11 = size(11), font12 = size(12);
	public final int font13 = size(13), font14 = size(14), font15 = size(15);

	// the wave: amplitudes, phases in radians, and the previous frame's values that PolarCanvas keeps
	public double ampA = 1.0, ampB = 1.0, phaseA = 0.0, phaseB = 0.0;
	public double ampAA = ampA, ampBB = ampB, phaseAA = phaseA, phaseBB = phaseB;
	// time phase and its step per frame
	public double wt = 0.0;
	public final double dwt = 0.05;

	public boolean isTracerOn = false;
	// true asks PolarCanvas to clear the canvas and the trail on its next paint
	public boolean RESET = false;

	private static int size(int n) {
		return (int) Math.round(n * scale);
	}

	public void reset() {
		RESET = true;
	}

	public void preset() {
		RESET = false;
	}

	public void increment() {
		wt += dwt;
	}
}
