/*
 * Process-wide singleton with one public user field. INSTANCE is created eagerly when the class
 * loads, and getInstance always returns that same object.
 */
package zenvario.dialog;

import com.m3839.union.fcm.UnionFcmUser;

/**
 * Holds the account that signed in.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public UnionFcmUser currentUser;

    public static LoginManager getInstance() {
        return INSTANCE;
    }
}
