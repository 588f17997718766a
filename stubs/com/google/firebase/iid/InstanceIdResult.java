// Stand-in for Firebase's InstanceIdResult, written for this project: the messaging token of an
// instance id.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
