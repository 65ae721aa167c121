/*
 * Table that passes the scale to each Scalable child; the table keeps no scale of its own and
 * leaves its own bounds unchanged.
 */
package com.ls.math.scaling;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class ScalableTable extends Table implements Scalable {
	
	@Override
	public void rescale(float scale) {
		
		for (Actor child : this.getChildren()) {
			if ( child instanceof Scalable ) {
				((Scalable) child).rescale( scale);
			}
		}
	}
}
