/*
 * Re-exports two menu action view ids from the generated R class.
 */
package com.ls.math;

public final class ResIds {
    public static final int firstId = R.id.dgMenuActionOne;
    public static final int secondId = R.id.dgMenuActionTwo;

}
