/*
 * Plain stand-in of MSAL, the Microsoft Authentication Library (com.microsoft.identity.client), for
 * this build, not the library: only the members the app calls, written from the callers. No sign-in
 * service is contacted; see PublicClientApplication.
 */
package com.microsoft.identity.client;

/** A granted token and the account it was granted to. */
public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();

    String[] getScope();
}
