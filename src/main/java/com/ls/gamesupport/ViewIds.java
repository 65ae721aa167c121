package com.ls.gamesupport;

public final class ViewIds {
    /**
     * Aliases of the sample screen view ids from R.
     */
    public static final int statusText = R.id.statusText;
    public static final int marketButton = R.id.marketButton;
    public static final int otherAppsButton = R.id.otherAppsButton;
    public static final int purchaseButton = R.id.purchaseButton;
    public static final int shareButton = R.id.shareButton;
    public static final int promotionButton = R.id.promotionButton;
    public static final int promotionDialogButton = R.id.promotionDialogButton;

    /**
     * Aliases of the other apps view ids from R.
     */
    public static final int related_list = R.id.related_list;
    public static final int free_list = R.id.free_list;
    public static final int paid_list = R.id.paid_list;
    public static final int app_icon = R.id.app_icon;
    public static final int app_name = R.id.app_name;

}
