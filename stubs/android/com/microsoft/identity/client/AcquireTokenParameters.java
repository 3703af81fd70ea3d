/*
 * Plain stand-in of MSAL, the Microsoft Authentication Library (com.microsoft.identity.client), for
 * this build, not the library: only the members the app calls, written from the callers. No sign-in
 * service is contacted; see PublicClientApplication.
 */
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What an interactive token request asks for. */
public class AcquireTokenParameters {
    private final Activity activity;
    private final List<Map.Entry<String, String>> extraQueryParameters;
    private final IAccount account;
    private final String authority;
    private final List<String> scopes;
    private final Prompt prompt;
    private final AuthenticationCallback callback;

    private AcquireTokenParameters(Builder builder) {
        activity = builder.activity;
        extraQueryParameters = builder.extraQueryParameters;
        account = builder.account;
        authority = builder.authority;
        scopes = builder.scopes;
        prompt = builder.prompt;
        callback = builder.callback;
    }

    public Activity getActivity() { return activity; }

    public List<Map.Entry<String, String>> getExtraQueryStringParameters() { return extraQueryParameters; }

    public IAccount getAccount() { return account; }

    public String getAuthority() { return authority; }

    public List<String> getScopes() { return scopes; }

    public Prompt getPrompt() { return prompt; }

    public AuthenticationCallback getCallback() { return callback; }

    /** Collects the request's parts. */
    public static class Builder {
        private Activity activity;
        private List<Map.Entry<String, String>> extraQueryParameters = new ArrayList<>();
        private IAccount account;
        private String authority;
        private List<String> scopes = new ArrayList<>();
        private Prompt prompt = Prompt.SELECT_ACCOUNT;
        private AuthenticationCallback callback;

        public Builder startAuthorizationFromActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withAuthorizationQueryStringParameters(List<Map.Entry<String, String>> parameters) {
            extraQueryParameters = parameters;
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withPrompt(Prompt prompt) {
            this.prompt = prompt;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}
