/*
 * Passes password and profile changes straight to one AuthClient, made together with the service,
 * and returns its responses unchanged.
 */
package com.cyvavik.umovandroid.service;

import android.content.Context;

import me.umov.auth.client.AuthClient;
import me.umov.auth.client.model.AuthResponse;
import me.umov.auth.client.model.ChangePasswordRequest;
import me.umov.auth.client.model.ChangePasswordResponse;

/**
 * Calls to the sign-in service, through its client.
 */
public class AuthService extends Service {

    private final AuthClient authClient = new AuthClient();

    public AuthService(Context context) {
        super(context);
    }

    public ChangePasswordResponse updateAgentPassword(ChangePasswordRequest changePasswordRequest) {
        return authClient.changePassword(changePasswordRequest);
    }

    /**
     * Nothing local changes here; the Agent row is stored separately through AgentService.
     */
    public AuthResponse updateAgentProfile(String accessToken, String name, String login, String password) {
        return authClient.updateProfile(accessToken, name, login, password);
    }
}
