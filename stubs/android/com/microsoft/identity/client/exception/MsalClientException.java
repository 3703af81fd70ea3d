/*
 * Plain stand-in of MSAL, the Microsoft Authentication Library (com.microsoft.identity.client), for
 * this build, not the library: only the members the app calls, written from the callers. No sign-in
 * service is contacted; see PublicClientApplication.
 */
package com.microsoft.identity.client.exception;

/** A failure on the client side: a bad configuration or request. */
public class MsalClientException extends MsalException {
    public static final String INVALID_CONFIGURATION = "invalid_configuration";
    public static final String UNKNOWN_AUTHORITY = "unknown_authority";

    public MsalClientException(String errorCode, String message) {
        super(errorCode, message);
    }

    public MsalClientException(String errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
