/*
 * Animates a polarization state on a pair of axes: a green X component, a red Y component and
 * their resultant tip, all drawn into an off-screen image that paint then copies to the screen. A
 * background thread sleeps SleepTime ms per cycle. While the canvas is not paused, that thread
 * requests a repaint and advances the shared Polarization_State under this canvas's lock, the same
 * lock that paint holds. At the end of each frame, drawState copies the current amplitudes and
 * phases into the AA/BB fields, so the next frame can erase or trail the previous tip. Animation
 * needs start() and then pause(false).
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;

public class PolarCanvas extends Canvas implements Runnable {

    private static final Color ccolor = new Color(230, 230, 230);  //off-white
    private static final Color acolor = new Color(176, 176, 176);  // gray
    /**
     * Back buffer, created once on the first paint at the canvas size of that moment; later
     * resizes keep the original image.
     */
    private Image im;
    private Graphics buf;
    /**
     * Center and radius in pixels, recomputed every frame; raio is 75/200 of the width, so a 400
     * px wide canvas gives 150 px.
     */
    private int rcx, rcy, raio;
    /**
     * Animation thread; null when stopped, so start() knows it may create one.
     */
    Thread tron;
    /**
     * Volatile because pause writes it on one thread while run reads it on the animation thread.
     */
    private volatile boolean isTronRunning;
    /**
     * Milliseconds the run loop sleeps before each frame.
     */
    public int SleepTime = 10;
    private Polarization_State state;


    public PolarCanvas(Polarization_State theState) {
        state = theState;
        setBackground(acolor);
        isTronRunning = false;
    }

    @Override
    public synchronized void paint(Graphics g) {
        // Both branches draw the same frame; only the first paint creates the buffer.
        if (im == null) {
            im = createImage(this.getSize().width, this.getSize().height);
            buf = im.getGraphics();
            drawCanvas(buf);
            drawState(buf);  //called in order to fill all vectors & buffers with initial polarization state
        } else {
            drawCanvas(buf);
            drawState(buf);
        }
        // Copying the finished buffer in one call keeps partly drawn frames off the screen.
        g.drawImage(im, 0, 0, null);
        // Runs once per paint, after the frame has been copied to the screen.
        state.preset();
    }


    private void drawCanvas(Graphics g) {
        g.setColor(Color.black);

        //set coordinates
        rcx = this.getSize().width / 2;
        rcy = this.getSize().height / 2;
        raio = 75 * this.getSize().width / 200;

        // Draw XY axes
        g.setColor(acolor);
        // With the tracer on and no reset, the buffer is not cleared, so earlier frames stay
        // visible and form a trail.
        if (state.RESET || !state.isTracerOn)
            g.fillRect(0, 0, this.getSize().width - 1, this.getSize().height - 1);

        g.setColor(Color.black);
        // The axes run from s10 to s11 short of the far edge; all the s-offsets and font11 come
        // from the state.
        g.drawLine(this.getSize().width / 2, state.s10, this.getSize().width / 2, this.getSize().height - state.s11);
        g.drawLine(state.s10, this.getSize().height / 2, this.getSize().width - state.s11, this.getSize().height / 2);
        // Tick marks sit s44 in from each edge and extend s5 to either side of the axis.
        g.drawLine(this.getSize().width - state.s44, this.getSize().height / 2 + state.s5, this.getSize().width - state.s44, this.getSize().height / 2 - state.s5);  // x bar
        g.drawLine(this.getSize().width / 2 - state.s5, state.s44, this.getSize().width / 2 + state.s5, state.s44); // y bar
        g.drawLine(state.s44, this.getSize().height / 2 + state.s5, state.s44, this.getSize().height / 2 - state.s5); // x neg bar
        g.drawLine(this.getSize().width / 2 - state.s5, this.getSize().height - state.s45, this.getSize().width / 2 + state.s5, this.getSize().height - state.s45);

        // x axis arrow, y axis arrow

        Polygon p = new Polygon();
        // X arrowhead: the tip is s7 past a base at width - s15, and the base is 2*s2 tall.
        p.addPoint(this.getSize().width - state.s15 + state.s7, this.getSize().height / 2);
        p.addPoint(this.getSize().width - state.s15, this.getSize().height / 2 - state.s2);      //draw triangle
        p.addPoint(this.getSize().width - state.s15, this.getSize().height / 2 + state.s2);
        g.drawPolygon(p);
        g.fillPolygon(p);

        Polygon py = new Polygon();
        // Y arrowhead: the tip is at y = s6 and the base is at y = s13.
        py.addPoint(this.getSize().width / 2, state.s6);
        py.addPoint(this.getSize().width / 2 + state.s2, state.s13);
        py.addPoint(this.getSize().width / 2 - state.s2, state.s13);
        g.drawPolygon(py);
        g.fillPolygon(py);

        // label axes
        g.setFont(new Font("SansSerif", Font.PLAIN, state.font11));

        g.drawString("X", this.getSize().width - state.s20, this.getSize().height / 2 + state.s20);
        g.drawString("Y", this.getSize().width / 2 - state.s20, state.s15);


    }


    // now draw polarization tip
    public void drawState(Graphics g2) {
        //set coordinates
        rcx = this.getSize().width / 2;
        rcy = this.getSize().height / 2;
        raio = 75 * this.getSize().width / 200;

        //point to previous point using XOR mode
        g2.setColor(acolor);
        g2.setXORMode(this.getBackground());

        g2.setColor(acolor);
        // start new point, using paint mode
        g2.setPaintMode();

        // The cast is needed only to switch antialiasing on and off for the tip markers.
        Graphics2D g2d = (Graphics2D) g2;

        // With the tracer off, a background-colored oval covers the previous tip at angle wt -
        // dwt; for example, wt = 1.0 and dwt = 0.1 erase the dot drawn at 0.9.
        if (!(state.isTracerOn)) {
            g2.fillOval((int) (rcx - state.s2 + raio * state.ampAA * Math.cos(state.phaseAA + (
                    state.wt - state.dwt)))
                    - state.s2, (int) (rcy - state.s2 - raio * state.ampBB * Math.cos(state.phaseBB + (
                    state.wt - state.dwt)))
                    - state.s2, state.s10, state.s10);
        }

        // Redraws the axis lines in case the erase above covered them.
        g2.setColor(Color.black);
        g2.setPaintMode();
        g2.drawLine(this.getSize().width / 2, state.s10, this.getSize().width / 2, this.getSize
                ().height - state.s11);
        g2.drawLine(state.s10, this.getSize().height / 2, this.getSize().width - state.s11, this.getSize().height / 2);


        g2.setColor(acolor);
        g2.setPaintMode();
        // Wide background-colored strokes along both axes wipe out the previous frame's component
        // vectors.
        MaestroG.drawLineThick2(g2, this.getSize().width / 2, state.s44, this.getSize().width / 2, this.getSize().height - state.s44, 5, acolor);
        MaestroG.drawLineThick2(g2, state.s44, this.getSize().height / 2, this.getSize().width - state.s44, this.getSize().height / 2, 5, acolor);

        g2.setColor(Color.red);
        // Screen y grows downward, so the Y component is subtracted; with ampB = 1, phaseB = 0 and
        // wt = 0 the tip reaches rcy - raio.
        MaestroG.drawLineThick(g2, rcx, rcy, rcx, rcy - raio * state.ampB * Math.cos(state.phaseB + state.wt), 5, Color.red);
        g2.setColor(Color.green);
        MaestroG.drawLineThick(g2, rcx, rcy, rcx + raio * state.ampA * Math.cos(state.phaseA + state.wt), rcy, 5, Color.green);


        int diameter = state.s5;

        // With the tracer on, the previous resultant is left in light gray and the new one is
        // drawn thin in magenta, building a fan. Otherwise the previous resultant is erased and
        // the new one is drawn in black.
        if (state.isTracerOn) {
            g2.setColor(Color.white);
            MaestroG.drawLineThick(g2, rcx, rcy, rcx + raio * state.ampAA * Math.cos(state.phaseA + (
                    state.wt - state.dwt)), rcy - raio * state.ampBB * Math.cos(state.phaseB + (
                    state.wt - state.dwt)), 2, new Color(190, 190, 190));
            g2.setColor(Color.magenta);
            MaestroG.drawLineThick(g2, rcx, rcy, rcx + raio * state.ampA * Math.cos(state.phaseA +
                            state.wt), (rcy - raio * state.ampB * Math.cos(state.phaseB + state.wt))
                    , 1, Color.magenta);
        } else {
            g2.setColor(acolor);
            MaestroG.drawLineThick(g2, rcx, rcy, rcx + raio * state.ampAA * Math.cos(state.phaseA +
                    (state.wt - state.dwt)), rcy - raio * state.ampBB * Math.cos(state.phaseB + (state.wt - state.dwt))
                    , 5, acolor);
            g2.setColor(Color.black);
            g2.drawLine(rcx, rcy, (int) (rcx + raio * state.ampA * Math.cos(state.phaseA + state
                    .wt)), (int) (rcy - raio * state.ampB * Math.cos(state.phaseB + state.wt)));
        }
        // draw previous tip position as faint gray oval


        if (state.isTracerOn) {
            // Antialiasing stays on only for the tip markers and is switched off again once the
            // current tip has been drawn.
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);


            // The previous tip becomes a gray dot of diameter s5 with a white center and a darker
            // rim, which persists because the buffer is not cleared.
            g2.setColor(new Color(210, 210, 210));
            g2.fillOval((int) (rcx - state.s2 + raio * state.ampAA * Math.cos(state.phaseA + (
                    state.wt - state.dwt))), (int) (rcy - state.s2 - raio * state.ampBB * Math.cos(
                    state.phaseB + (state.wt - state.dwt))), diameter, diameter);

            // add white between black and gray

            g2.setColor(new Color(255, 255, 255));
            g2.fillOval((int) (rcx - state.s1 + raio * state.ampAA * Math.cos(state.phaseA + (
                    state.wt - state.dwt))), (int) (rcy - state.s1 - raio * state.ampBB * Math.cos(
                    state.phaseB + (state.wt - state.dwt))), state.s2, state.s2);

            // draw gray outer perimeter
            g2.setColor(new Color(150, 150, 150));
            g2.drawOval((int) (rcx - state.s2 + raio * state.ampAA * Math.cos(state.phaseA + (
                    state.wt - state.dwt))), (int) (rcy - state.s2 - raio * state.ampBB * Math.cos(
                    state.phaseB + (state.wt - state.dwt))), diameter, diameter);
        }


        // draw yellow spot at the current tip with a black outline
        g2.setColor(Color.yellow);
        // The current tip is a yellow dot of diameter s5, offset by s2 so that it centers on the
        // resultant's end.
        g2.fillOval((int) (rcx - state.s2 + raio * state.ampA * Math.cos(state.phaseA + state.wt)),
                (int) (rcy - state.s2 - raio * state.ampB * Math.cos(state.phaseB + state.wt)),
                diameter, diameter);
        g2.setColor(Color.black);
        g2.drawOval((int) (rcx - state.s2 + raio * state.ampA * Math.cos(state.phaseA + state.wt)),
                (int) (rcy - state.s2 - raio * state.ampB * Math.cos(state.phaseB + state.wt)),
                diameter, diameter);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

        // Must come after every use of the AA/BB fields above, since these values become the
        // previous tip for the next frame.
        state.phaseAA = state.phaseA;
        state.phaseBB = state.phaseB;
        state.ampAA = state.ampA;
        state.ampBB = state.ampB;

        // Draw XY axes

        g2.setColor(Color.black);
        g2.setPaintMode();
        // The axes are drawn again so that they sit on top of any trail or erased pixels.
        g2.drawLine(this.getSize().width / 2, state.s10, this.getSize().width / 2, this.getSize().height - state.s11);
        g2.drawLine(state.s10, this.getSize().height / 2, this.getSize().width - state.s11, this.getSize().height / 2);
        g2.drawLine(this.getSize().width - state.s44, this.getSize().height / 2 + state.s5, this.getSize().width - state.s44, this.getSize().height / 2 - state.s5);  // x bar
        g2.drawLine(this.getSize().width / 2 - state.s5, state.s44, this.getSize().width / 2 + state.s5, state.s44); // y bar
        g2.drawLine(state.s44, this.getSize().height / 2 + state.s5, state.s44, this.getSize().height / 2 - state.s5); // x neg bar
        g2.drawLine(this.getSize().width / 2 - state.s5, this.getSize().height - state.s45, this.getSize().width / 2 + state.s5, this.getSize().height - state.s45);


        g2.setColor(Color.red);
        // The component vectors are drawn last so that the resultant and the tip markers do not
        // cover them.
        MaestroG.drawLineThick2(g2, rcx, rcy, rcx, rcy - raio * state.ampB * Math.cos(state.phaseB + state.wt), 5, Color.red);
        g2.setColor(Color.green);
        MaestroG.drawLineThick2(g2, rcx, rcy, rcx + raio * state.ampA * Math.cos(state.phaseA + state.wt), rcy, 5, Color.green);
    }

    @Override
    public void update(Graphics g) {
        // Calls paint directly, skipping the default background clear that would make the frame
        // flicker.
        paint(g);
    }

    //  ======================================================================
    public void start() {
        // Calling start while a thread already exists does nothing, so at most one animation
        // thread runs.
        if (tron == null) {
            tron = new Thread(this);
            tron.start();
        }
    }

    //  ======================================================================
    public void stop() {
        if (tron != null) {
            tron.interrupt(); // ends its run loop, so start() can make a new one
            tron = null;
        }
    }

    //  ======================================================================
    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(SleepTime);
            } catch (InterruptedException e) {
                return; // stop() ends the thread
            }
            // While paused, the thread keeps waking up but neither repaints nor advances the
            // state.
            if (isTronRunning == true) {
                // repaint only schedules a paint, so the frame drawn may already reflect the
                // increment below.
                this.repaint();
                synchronized (this) { // not while paint draws a frame
                    state.increment();
                }
            }
        }
    }

    public void pause(boolean pause) {
        // true pauses and false resumes; the thread itself keeps running either way.
        if (pause == true) {
            isTronRunning = false;
        } else if (pause == false) {
            isTronRunning = true;
        }
    }

    /**
     * Takes effect on the next sleep; a negative value makes Thread.sleep throw
     * IllegalArgumentException, which run does not catch, and that ends the thread.
     */
    public void setSleepTime(int theSpeed) {
        SleepTime = theSpeed;
    }

    /**
     * Holding the canvas lock keeps the state from being swapped during a paint or an increment.
     */
    public synchronized void setState(Polarization_State s) {
        state = s;
    }
}
