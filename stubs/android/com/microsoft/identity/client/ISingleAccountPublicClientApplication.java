/*
 * Plain stand-in of MSAL, the Microsoft Authentication Library (com.microsoft.identity.client), for
 * this build, not the library: only the members the app calls, written from the callers. No sign-in
 * service is contacted; see PublicClientApplication.
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/** An application with at most one signed-in account. */
public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {
    ICurrentAccountResult getCurrentAccount() throws MsalException;

    /** Removes the signed-in account; true when one was removed. */
    boolean signOut() throws MsalException;
}
