// Stand-in for Firebase In-App Messaging (its backend is not reachable here): no message comes.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    public static FirebaseInAppMessaging getInstance() {
        return new FirebaseInAppMessaging();
    }

    public void setAutomaticDataCollectionEnabled(boolean enabled) {
    }

    public void setMessagesSuppressed(Boolean suppressed) {
    }
}
