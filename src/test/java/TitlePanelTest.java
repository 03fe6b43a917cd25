/*
 * Paints a title panel built with no titles onto an image; the test passes if nothing throws.
 */
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class TitlePanelTest {

	@Test
	void panelWithoutTitlesPaints() {
		TitlePanel panel = new TitlePanel();
		panel.setSize(650, 35);
		panel.paint(new BufferedImage(650, 35, BufferedImage.TYPE_INT_RGB).createGraphics());
	}
}
