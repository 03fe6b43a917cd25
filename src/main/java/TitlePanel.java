/*
 * Draws a header panel with a raised outer bevel, a sunken inner frame and a light grey fill, then
 * three title strings on one shared baseline. All font sizes and text positions are read from the
 * Polarization_State on each paint, and the third string is placed after the measured width of the
 * second.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class TitlePanel extends Panel {
private static final Color bgcolor=new Color(236,236,236);
String titulo;
String titulo2;
String titulo3;

Polarization_State state;
public TitlePanel() {
    titulo = "Unknown Title";
    titulo2 = "Unknown Title";
    titulo3 = "Unknown Title";
    state = new Polarization_State(); // paint reads its font sizes and positions
}
/**
 * The state reference is kept as given, and paint reads it on every call, so a null state fails
 * with a NullPointerException when painting.
 */
public TitlePanel(String titulo, String titulo2, String titulo3,Polarization_State state) {
    this.state=state;
    this.titulo = titulo;
    this.titulo2 = titulo2;
    this.titulo3 = titulo3;
}

@Override
public void paint(Graphics g) {
    //Wyznaczanie wymiarow wyswietlanych wyrazow

    FontMetrics fontMetrics;
    fontMetrics = g.getFontMetrics();

    //Rysowanie tla panelu
    g.setColor(Color.gray);
    // The edges of this fill are drawn over next: black bottom and right with white top and left
    // give a raised look.
    g.fillRect(0,0,getSize().width-1, getSize().height-1);
    //Rysowanie obramowania
    g.setColor(Color.black);
    g.drawLine(0,getSize().height-1,getSize().width-1,getSize().height-1);
    g.drawLine(getSize().width-1,0,getSize().width-1,getSize().height-1);
    g.setColor(Color.white);
    g.drawLine(0,0,getSize().width-1,0);
    g.drawLine(0,0,0,getSize().height-1);
    //Rysowanie zewnetrznej ramki
    g.setColor(Color.black);
    // The inner frame, inset 5 pixels, reverses those colours so that it looks sunken.
    g.drawLine(5,5,getSize().width-6,5);
    g.drawLine(5,5,5,getSize().height-6);
    g.setColor(Color.white);
    g.drawLine(5,getSize().height-5,getSize().width-5,getSize().height-5);
    g.drawLine(getSize().width-5,5,getSize().width-5,getSize().height-5);
    //Rysowanie tla panelu
    g.setColor(bgcolor);
    // Starting at 6 with width minus 11 covers exactly the pixels between the frame lines at 5 and
    // width minus 5.
    g.fillRect(6,6,getSize().width-11,getSize().height-11);
    Graphics2D g2d = (Graphics2D) g;
    // Antialiasing is on only while the text is drawn and is turned off again at the end.
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

    //wyswietlanie wyrazow na panelu
    g.setFont(new Font("SansSerif", Font.BOLD, state.font13));
    fontMetrics = g.getFontMetrics();
    g.setColor(Color.black);
    g.drawString(titulo, state.s13,state.s21);
    g.setFont(new Font("SansSerif", Font.BOLD, state.font14));
    fontMetrics = g.getFontMetrics();
    int aux=state.s130;
    g.setColor(Color.red.darker());
    g.drawString(titulo2, aux, state.s21);
	// The third string follows the second. For example, a start of 130, a measured width of 60 and
	// a gap of 8 put it at 198.
	aux += fontMetrics.stringWidth(titulo2) + state.s8;
    g.setFont(new Font("Serif", Font.BOLD, state.font15));
    fontMetrics = g.getFontMetrics();
    g.setColor(Color.red.darker());
    g.drawString(titulo3,aux,state.s21);
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    }
}
