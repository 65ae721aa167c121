/*
 * Group that starts or stops animations across a whole subtree. Nested containers recurse,
 * ScalableGameLayer children start or stop their animations, and all other children are ignored.
 */
package com.ls.math.scaling;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScalableContainer extends ScalableGroup {

	
	public ScalableContainer() {
		this( 0, 0, 0, 0 );
	}

	public ScalableContainer(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	
	public void startAll() {
		for ( Actor child : this.getChildren() ) {
			// A child that is neither type is skipped, including a plain ScalableGroup, so nothing
			// beneath it is reached.
			if ( child instanceof ScalableContainer ) {
				((ScalableContainer) child).startAll();
			} else if ( child instanceof ScalableGameLayer ) {
				((ScalableGameLayer) child).getAnimations().start();
			} 
		}
	}

	public void stopAll() {
		for ( Actor child : this.getChildren() ) {
			if ( child instanceof ScalableContainer ) {
				((ScalableContainer) child).stopAll();
			} else if ( child instanceof ScalableGameLayer ) {
				((ScalableGameLayer) child).getAnimations().stopAll();
			} 
		}
	}
	


}
