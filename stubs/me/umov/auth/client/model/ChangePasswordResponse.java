// A stand-in for the sign-in service client's change-password response (see me.umov.auth.client.AuthClient).
package me.umov.auth.client.model;

public class ChangePasswordResponse extends AuthResponse {

    public ChangePasswordResponse(boolean success, String message) {
        super(success, message);
    }
}
