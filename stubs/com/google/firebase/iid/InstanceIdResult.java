package com.google.firebase.iid;

/**
 * Stand-in for Firebase's instance-id result (service not rebuilt): the app instance's id and its
 * messaging token.
 */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
