// Stand-in for Firebase's base exception (firebase-common is not served by any registry):
// a plain exception with a message, the only use the app's code makes of it.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
