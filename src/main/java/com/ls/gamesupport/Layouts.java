package com.ls.gamesupport;

public final class Layouts {
    /**
     * Aliases of the sample screen and hint toast layouts from R.
     */
    public static final int sample = R.layout.sample;
    public static final int hintToast = R.layout.hint_toast;

}
