/*
 * Plain stand-in of MSAL, the Microsoft Authentication Library (com.microsoft.identity.client), for
 * this build, not the library: only the members the app calls, written from the callers. No sign-in
 * service is contacted; see PublicClientApplication.
 */
package com.microsoft.identity.client;

/** What the interactive sign-in asks of the user. */
public enum Prompt {
    SELECT_ACCOUNT,
    LOGIN,
    CONSENT,
    WHEN_REQUIRED
}
