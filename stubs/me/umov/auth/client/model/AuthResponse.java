// A stand-in for the sign-in service client's response (see me.umov.auth.client.AuthClient).
package me.umov.auth.client.model;

public class AuthResponse {

    private final boolean success;
    private final String message;

    public AuthResponse(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
