/*
 * Plain stand-in of MSAL, the Microsoft Authentication Library (com.microsoft.identity.client), for
 * this build, not the library: only the members the app calls, written from the callers. No sign-in
 * service is contacted; see below.
 */
package com.microsoft.identity.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A client application built from an MSAL-style JSON configuration (a raw resource: client_id,
 * account_mode, authorities[].authority_url). The stand-in signs in without a browser or service:
 * an interactive request for a configured authority signs in the stand-in account (its user name is
 * the system property {@code welmevik.msal.username}, default "stand-in"), keeps it in the app's
 * shared preferences and grants it a token "b2c-stand-in:<user name>:<n>"; silent requests grant a
 * new token for that account only; signOut forgets it. The system property
 * {@code welmevik.msal.interactive} set to "cancel" or "error" makes interactive requests end that
 * way instead. Callbacks arrive on the main thread, as after a real sign-in.
 */
public class PublicClientApplication implements IPublicClientApplication {
    public static final String TOKEN_PREFIX = "b2c-stand-in:";
    private static final String PREFS = "com.microsoft.identity.client.stand_in";
    private static final AtomicLong TOKEN_COUNTER = new AtomicLong();

    protected final Context context;
    protected final String clientId;
    protected final List<String> authorities;

    protected PublicClientApplication(Context context, String clientId, List<String> authorities) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.clientId = clientId;
        this.authorities = authorities;
    }

    /** Reads the configuration resource and hands the application (or the failure) to the listener. */
    public static void createSingleAccountPublicClientApplication(
            Context context,
            int configFileResourceId,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            JSONObject config = new JSONObject(readResource(context, configFileResourceId));
            // Only client_id, account_mode and the authority URLs are read here; MSAL also
            // requires a redirect_uri in this configuration, which this stub neither reads nor
            // checks.
            String clientId = config.optString("client_id", "");
            if (clientId.isEmpty()) {
                throw new MsalClientException(MsalClientException.INVALID_CONFIGURATION, "client_id is missing");
            }
            if (!"SINGLE".equalsIgnoreCase(config.optString("account_mode", ""))) {
                throw new MsalClientException(MsalClientException.INVALID_CONFIGURATION,
                        "account_mode must be SINGLE for a single-account application");
            }
            List<String> authorities = new ArrayList<>();
            JSONArray list = config.optJSONArray("authorities");
            for (int i = 0; list != null && i < list.length(); i++) {
                String url = list.getJSONObject(i).optString("authority_url", "");
                if (!url.isEmpty()) authorities.add(url);
            }
            if (authorities.isEmpty()) {
                throw new MsalClientException(MsalClientException.INVALID_CONFIGURATION, "no authority is configured");
            }
            SingleAccountPublicClientApplication app =
                    new SingleAccountPublicClientApplication(context, clientId, authorities);
            main.post(() -> listener.onCreated(app));
        } catch (MsalException e) {
            main.post(() -> listener.onError(e));
        } catch (Resources.NotFoundException | IOException | JSONException e) {
            MsalClientException error = new MsalClientException(MsalClientException.INVALID_CONFIGURATION,
                    "configuration resource " + configFileResourceId + " cannot be read", e);
            main.post(() -> listener.onError(error));
        }
    }

    private static String readResource(Context context, int id) throws IOException {
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The account signed in to this client, or null. */
    protected IAccount storedAccount() {
        String json = prefs().getString(clientId, null);
        if (json == null) return null;
        try {
            JSONObject o = new JSONObject(json);
            return new Account(o.getString("id"), o.getString("username"), o.getString("authority"),
                    o.optString("idToken", null));
        } catch (JSONException e) {
            return null;
        }
    }

    private void storeAccount(Account account) {
        try {
            JSONObject o = new JSONObject()
                    .put("id", account.getId())
                    .put("username", account.getUsername())
                    .put("authority", account.getAuthority())
                    .put("idToken", account.getIdToken());
            prefs().edit().putString(clientId, o.toString()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    protected boolean forgetAccount() {
        boolean had = prefs().contains(clientId);
        prefs().edit().remove(clientId).commit();
        return had;
    }

    /** True when the authority is on the host of a configured authority. */
    private boolean isKnownAuthority(String authority) {
        if (authority == null) return true;
        try {
            String host = URI.create(authority).getHost();
            for (String known : authorities) {
                if (host != null && host.equalsIgnoreCase(URI.create(known).getHost())) return true;
            }
        } catch (IllegalArgumentException e) {
            return false;
        }
        return false;
    }

    private static String newToken(IAccount account) {
        return TOKEN_PREFIX + account.getUsername() + ":" + TOKEN_COUNTER.incrementAndGet();
    }

    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        AuthenticationCallback callback = parameters.getCallback();
        if (callback == null) throw new IllegalArgumentException("a callback is required");
        if (parameters.getActivity() == null) throw new IllegalArgumentException("an activity is required");
        Handler main = new Handler(Looper.getMainLooper());
        if (!isKnownAuthority(parameters.getAuthority())) {
            MsalClientException error = new MsalClientException(MsalClientException.UNKNOWN_AUTHORITY,
                    "authority is not in the configuration: " + parameters.getAuthority());
            main.post(() -> callback.onError(error));
            return;
        }
        String outcome = System.getProperty("welmevik.msal.interactive", "");
        if ("cancel".equals(outcome)) {
            main.post(callback::onCancel);
            return;
        }
        if ("error".equals(outcome)) {
            MsalClientException error = new MsalClientException("access_denied", "the user denied the request");
            main.post(() -> callback.onError(error));
            return;
        }
        IAccount requested = parameters.getAccount();
        String username = requested != null ? requested.getUsername()
                : System.getProperty("welmevik.msal.username", "stand-in");
        String authority = parameters.getAuthority() != null ? parameters.getAuthority() : authorities.get(0);
        // The account id is set to the user name, whereas MSAL's account id is the account's
        // object id from the sign-in service, not its name.
        Account account = new Account(username, username, authority,
                "id-token-stand-in:" + username + ":" + TOKEN_COUNTER.incrementAndGet());
        storeAccount(account);
        // The result reports the requested scopes back unchanged, whereas MSAL reports the scopes
        // that the sign-in service actually granted.
        Result result = new Result(newToken(account), account, parameters.getScopes());
        main.post(() -> callback.onSuccess(result));
    }

    /**
     * This stub answers at once on whatever thread calls it, whereas MSAL throws
     * IllegalStateException when this blocking call is made on the main thread.
     */
    @Override
    public IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) throws MsalException {
        IAccount stored = storedAccount();
        IAccount requested = parameters.getAccount();
        if (requested == null || stored == null || !stored.getId().equals(requested.getId())) {
            throw new MsalUiRequiredException(MsalUiRequiredException.NO_ACCOUNT_FOUND,
                    "no signed-in account matches the request");
        }
        if (!isKnownAuthority(parameters.getAuthority())) {
            throw new MsalClientException(MsalClientException.UNKNOWN_AUTHORITY,
                    "authority is not in the configuration: " + parameters.getAuthority());
        }
        // Every call mints a new token, so forceRefresh changes nothing here, whereas MSAL returns
        // its cached access token while that token is still valid unless forceRefresh is set.
        return new Result(newToken(stored), stored, parameters.getScopes());
    }

    /** A signed-in account. */
    static final class Account implements IAccount {
        private final String id;
        private final String username;
        private final String authority;
        private final String idToken;

        Account(String id, String username, String authority, String idToken) {
            this.id = id;
            this.username = username;
            this.authority = authority;
            this.idToken = idToken;
        }

        @Override
        public String getId() { return id; }

        @Override
        public String getUsername() { return username; }

        @Override
        public String getAuthority() { return authority; }

        @Override
        public String getIdToken() { return idToken; }
    }

    /** A granted token. */
    static final class Result implements IAuthenticationResult {
        private final String accessToken;
        private final IAccount account;
        private final String[] scope;

        Result(String accessToken, IAccount account, List<String> scopes) {
            this.accessToken = accessToken;
            this.account = account;
            this.scope = scopes == null ? new String[0] : scopes.toArray(new String[0]);
        }

        @Override
        public String getAccessToken() { return accessToken; }

        @Override
        public IAccount getAccount() { return account; }

        @Override
        public String[] getScope() { return scope; }
    }
}
