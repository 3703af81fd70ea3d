/*
 * Plain stand-in of MSAL, the Microsoft Authentication Library (com.microsoft.identity.client), for
 * this build, not the library: only the members the app calls, written from the callers. No sign-in
 * service is contacted; see PublicClientApplication.
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/** The outcome of an interactive token request. */
public interface AuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}
