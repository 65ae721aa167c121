/*
 * Gives the library's string resources short constant names, each an alias of the matching
 * R.string id. Callers pass them where Android takes a resource id, as the upgrade prompt's dialog
 * builder does, or resolve them with getString, as the share button does.
 */
package com.ls.gamesupport;

public final class StringIds {
    /**
     * Aliases of the library's strings from R.
     */
    public static final int shareText = R.string.share_text;
    public static final int shareEvent = R.string.share_event;
    public static final int analytics_event = R.string.analytics_event;
    public static final int analyticsApiKey = R.string.analytics_api_key;
    public static final int billingUnavailable = R.string.billing_unavailable;
    public static final int progressTitle = R.string.progress_title;
    public static final int purchaseError = R.string.purchase_error;
    public static final int error_title = R.string.error_title;
    public static final int error_message = R.string.error_message;
    public static final int loading_title = R.string.loading_title;
    /**
     * The five prompt ids are, in order, the upgrade dialog's title, its message and its store,
     * later and cancel buttons, all used by PromptDialog.show.
     */
    public static final int promptTitle = R.string.prompt_title;
    public static final int promptMessage = R.string.prompt_message;
    public static final int promptStore = R.string.prompt_store;
    public static final int promptLater = R.string.prompt_later;
    public static final int promptCancel = R.string.prompt_cancel;

}
