/*
 * Handles each incoming push message by creating a fresh PushNotifier and passing it only the
 * message's key-value data map; no other message fields are read.
 */
package com.solvito.eliquidrecipes.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solvito.eliquidrecipes.utils.PushNotifier;

public class ELRFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        PushNotifier pushNotifier = new PushNotifier();
        pushNotifier.handlePushData(remoteMessage.getData());
    }
}
