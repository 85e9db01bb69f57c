/*
 * Holds a width and height that start at zero and can be set or reset; both getters return the
 * stored value passed through IntMath.scale with 2.
 */
package fr.pcsoft.wdjava.ui.image;

import fr.pcsoft.wdjava.ui.utils.IntMath;

public final class Dimensions {

	private int width = 0;
	private int height = 0;

	public final void reset() {
		this.width = 0;
		this.height = 0;
	}

	public final void setSize(int w, int h) {
		this.width = w;
		this.height = h;
	}

	public final int getWidth() {
		return IntMath.scale(width, 2);
	}

	public final int getHeight() {
		return IntMath.scale(height, 2);
	}
}
