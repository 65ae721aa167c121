package com.ls.gamesupport;

public final class DrawableIds {
       public final static int icon1;
       public final static int icon2;
       public final static int icon3;
       public final static int icon4;

       static {
                 // The ids are fixed here, not looked up by name at run time.
                 icon1 = 2130837506;
                 icon2 = 2130837509;
                 icon3 = 2130837511;
                 icon4 = 2130837520;
       }
}
