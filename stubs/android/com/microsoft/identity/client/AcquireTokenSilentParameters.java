/*
 * Plain stand-in of MSAL, the Microsoft Authentication Library (com.microsoft.identity.client), for
 * this build, not the library: only the members the app calls, written from the callers. No sign-in
 * service is contacted; see PublicClientApplication.
 */
package com.microsoft.identity.client;

import java.util.ArrayList;
import java.util.List;

/** What a silent token request asks for. */
public class AcquireTokenSilentParameters {
    private final String authority;
    private final List<String> scopes;
    private final boolean forceRefresh;
    private final IAccount account;

    private AcquireTokenSilentParameters(Builder builder) {
        authority = builder.authority;
        scopes = builder.scopes;
        forceRefresh = builder.forceRefresh;
        account = builder.account;
    }

    public String getAuthority() { return authority; }

    public List<String> getScopes() { return scopes; }

    public boolean getForceRefresh() { return forceRefresh; }

    public IAccount getAccount() { return account; }

    /** Collects the request's parts. */
    public static class Builder {
        private String authority;
        private List<String> scopes = new ArrayList<>();
        private boolean forceRefresh;
        private IAccount account;

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder forceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
