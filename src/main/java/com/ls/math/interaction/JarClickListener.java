/*
 * Ignores clicks on an empty drawer, so that drawer keeps jumping and nothing is dispatched.
 */
package com.ls.math.interaction;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ls.math.accessor.AccessorManager;
import com.ls.math.actors.Drawer;
import com.ls.math.actors.FireflyGroup;

/**
 * Clicking a Drawer that holds items stops it and every listed drawer from jumping, then sends one
 * item out to the firefly group.
 */
public class JarClickListener extends ClickListener {
	
	private final Drawer[] containers;
	private final FireflyGroup group;
	
	public JarClickListener(FireflyGroup group) {
		this.group = group;
		// With this constructor, only the clicked drawer stops jumping.
		this.containers = null;
	}
	
	public JarClickListener(FireflyGroup group, Drawer... containers) {
		this.group = group;
		this.containers = containers;
	}
	
	@Override
	public void clicked (InputEvent event, float x, float y) {
		
		// The listener must be attached to a Drawer; any other actor throws.
		if(!(event.getListenerActor() instanceof Drawer)) {
			throw new IllegalArgumentException("Clicked actor is not JarContainter!");
		}
		final Drawer container = (Drawer) event.getListenerActor();
		if(container.getItemCount()>0) {
			if(container.isJumping()) {
				container.disableJumping();
			}
			// The listed drawers stop jumping before the item is dispatched.
			refillContainers();
			// Exactly one item leaves per click, using the shared accessor manager.
			container.dispatchItems(1, AccessorManager.getInstance(), group);
		}
	}
	
	private void refillContainers() {
		if(containers != null) {
			for(Drawer c : containers) {
				if(c.isJumping()) {
					c.disableJumping();
				}
			}
		}
	}

}
