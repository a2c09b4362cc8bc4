/*
 * Reacts to a new messaging registration token by reading the current token from
 * FirebaseInstanceId, logging it at debug level and handing it to TokenUploader to upload.
 */
package com.solvito.eliquidrecipes.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.solvito.eliquidrecipes.utils.TokenUploader;

public class ELRFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Displaying token on logcat
        Log.d("GCM", "Refreshed token: " + refreshedToken);

        new TokenUploader().uploadToken(refreshedToken);
    }
}
