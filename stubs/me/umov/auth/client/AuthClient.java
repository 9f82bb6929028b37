// A stand-in for the client of the maker's sign-in (auth) service, which no registry serves. It makes
// no network call: it answers success for a non-empty access token and a failure otherwise.
package me.umov.auth.client;

import me.umov.auth.client.model.AuthResponse;
import me.umov.auth.client.model.ChangePasswordRequest;
import me.umov.auth.client.model.ChangePasswordResponse;

public class AuthClient {

    private static final String INVALID_TOKEN = "Invalid access token";

    private static boolean hasToken(String accessToken) {
        return accessToken != null && !accessToken.isEmpty();
    }

    public ChangePasswordResponse changePassword(ChangePasswordRequest request) {
        boolean success = hasToken(request.getAccessToken());
        return new ChangePasswordResponse(success, success ? null : INVALID_TOKEN);
    }

    public AuthResponse updateProfile(String accessToken, String name, String login, String password) {
        boolean success = hasToken(accessToken);
        return new AuthResponse(success, success ? null : INVALID_TOKEN);
    }
}
