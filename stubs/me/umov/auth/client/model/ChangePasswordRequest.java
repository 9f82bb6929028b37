// A stand-in for the sign-in service client's change-password request (see me.umov.auth.client.AuthClient).
package me.umov.auth.client.model;

public class ChangePasswordRequest {

    private String accessToken;
    private String currentPassword;
    private String newPassword;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
