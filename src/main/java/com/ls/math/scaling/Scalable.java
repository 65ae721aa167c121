/*
 * Contract for scene elements that resize themselves, and often their children, to an absolute
 * scale factor.
 */
package com.ls.math.scaling;

public interface Scalable {

	public void rescale(float scale);

}
