/*
 * Plain stand-in of MSAL, the Microsoft Authentication Library (com.microsoft.identity.client), for
 * this build, not the library: only the members the app calls, written from the callers. No sign-in
 * service is contacted; see PublicClientApplication.
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/** A client application of the sign-in service. */
public interface IPublicClientApplication {

    /** Told when a single-account application has been created from its configuration. */
    interface ISingleAccountApplicationCreatedListener {
        void onCreated(ISingleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }

    /** Starts an interactive sign-in; the outcome goes to the parameters' callback. */
    void acquireToken(AcquireTokenParameters parameters);

    /** Gets a token for an account already signed in, without user interaction. */
    IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) throws MsalException;
}
