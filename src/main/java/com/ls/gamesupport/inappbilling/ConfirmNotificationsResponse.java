package com.ls.gamesupport.inappbilling;

/**
 * The store's answer to a ConfirmNotificationsRequest, as handed to the observer.
 */
public class ConfirmNotificationsResponse {
}
