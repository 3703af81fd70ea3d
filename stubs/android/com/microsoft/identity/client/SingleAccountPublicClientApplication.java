/*
 * Plain stand-in of MSAL, the Microsoft Authentication Library (com.microsoft.identity.client), for
 * this build, not the library: only the members the app calls, written from the callers.
 */
package com.microsoft.identity.client;

import android.content.Context;

import java.util.List;

/** A client application with at most one signed-in account (see PublicClientApplication). */
public class SingleAccountPublicClientApplication extends PublicClientApplication
        implements ISingleAccountPublicClientApplication {

    SingleAccountPublicClientApplication(Context context, String clientId, List<String> authorities) {
        super(context, clientId, authorities);
    }

    /**
     * Works on any thread, whereas MSAL throws IllegalStateException when this is called on the
     * main thread.
     */
    @Override
    public ICurrentAccountResult getCurrentAccount() {
        IAccount account = storedAccount();
        return () -> account;
    }

    @Override
    public boolean signOut() {
        return forgetAccount();
    }
}
