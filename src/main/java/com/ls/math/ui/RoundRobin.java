/*
 * Returns the items in order forever, wrapping after the last: with a, b it yields a, b, a.
 */
package com.ls.math.ui;

public class RoundRobin {

	private final Object[] items;
	private int index;

	public RoundRobin(Object... items) {
		this.items = items;
	}

	public Object next() {
		if (index == items.length) {
			index = 0;
		}
		Object result = items[index]; 
		index++;
		return result;
	}
}
