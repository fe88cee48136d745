/*
 * Base screen that is itself a Swing panel, so getContent returns this object, and its show and
 * hide hooks do nothing until a subclass overrides them.
 */
package dorlerix.gui.screens.base;

import java.awt.Component;

import javax.swing.JPanel;

public abstract class AScreen extends JPanel implements IScreen {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getContent() {
		return this;
	}

	@Override
	public void beforeShow() {
	}

	@Override
	public void afterHide() {
	}

}
