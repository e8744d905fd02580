// Stand-in for Firebase Authentication (firebase-auth is not served by any registry, and the sign-in
// service is not reachable here): it signs nobody in. Phone verification reports failure through the
// caller's callbacks, and a credential sign-in gives a failed task. Members are the ones the app calls
// (j = verify a phone number, c = sign in with a credential).
package com.google.firebase.auth;

import com.free.vpn.proxy.hotspot.AuthCredential;
import com.free.vpn.proxy.hotspot.PhoneVerificationOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static void j(PhoneVerificationOptions options) {
        options.getCallbacks().onVerificationFailed(new FirebaseException("Firebase Authentication is not available"));
    }

    public Task<Object> c(AuthCredential credential) {
        return Tasks.forException(new FirebaseException("Firebase Authentication is not available"));
    }
}
