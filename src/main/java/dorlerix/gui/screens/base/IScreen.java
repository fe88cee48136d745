/*
 * A screen supplies its display component plus hooks that run before it is shown and after it is
 * hidden.
 */
package dorlerix.gui.screens.base;

import java.awt.Component;

public interface IScreen {

	public abstract Component getContent();

	public abstract void beforeShow();

	public abstract void afterHide();

}
