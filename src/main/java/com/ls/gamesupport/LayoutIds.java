package com.ls.gamesupport;

public final class LayoutIds {
    /**
     * Aliases of the other apps layouts from R.
     */
    public static final int other_apps = R.layout.other_apps;
    public static final int app_list_item = R.layout.app_list_item;

}
