import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.function.BooleanSupplier;

/** What the tests do as a user would: click buttons and radio buttons, and wait for the GUI. */
class Gui {

	static void click(Button button) throws Exception {
		EventQueue.invokeAndWait(() -> button.dispatchEvent(
				new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
	}

	/** Selects the n-th radio button with that label, in the order the panel added them. */
	static void choose(Container panel, String label, int n) throws Exception {
		for (Component c : panel.getComponents()) {
			if (c instanceof Checkbox box && box.getLabel().equals(label) && n-- == 0) {
				EventQueue.invokeAndWait(() -> {
					box.setState(true);
					box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, label, ItemEvent.SELECTED));
				});
				return;
			}
		}
		throw new AssertionError("no radio button " + label);
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}
}
