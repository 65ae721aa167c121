/*
 * Holds four int constants that are set once in a static initializer and are never changed.
 */
package com.ls.gamesupport;

public final class DrawableIds {
       public final static int default_app_icon;
       public final static int tab_free;
       public final static int tab_paid;
       public final static int tab_related;

       static {
                 default_app_icon = 2130837506;
                 tab_free = 2130837509;
                 tab_paid = 2130837511;
                 tab_related = 2130837520;
       }
}
