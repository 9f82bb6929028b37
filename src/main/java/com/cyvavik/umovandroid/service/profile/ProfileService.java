/*
 * Completes an agent's profile from the answers recorded in a set of sections, and changes the
 * agent's password, both through AuthService. FieldService searches the sections given at
 * construction for the fields that carry the name, login and password structural functions.
 * FieldHistoricalService supplies the recorded value of each of those fields.
 * verifyMandatoryProfileSectionFields checks that all three fields exist, and getFieldValue
 * dereferences the field it finds, so that check belongs before updateAgentProfile. Only visitor
 * agents are sent to the auth service; on success AgentService turns the visitor into a real user
 * with the same name, login and password.
 */
package com.cyvavik.umovandroid.service.profile;

import android.content.Context;
import android.text.TextUtils;

import com.cyvavik.miratransportes.R;
import com.cyvavik.umovandroid.model.Agent;
import com.cyvavik.umovandroid.model.Field;
import com.cyvavik.umovandroid.model.FieldHistorical;
import com.cyvavik.umovandroid.model.GeneralStatusAndMessage;
import com.cyvavik.umovandroid.model.Section;
import com.cyvavik.umovandroid.service.AgentService;
import com.cyvavik.umovandroid.service.AuthService;
import com.cyvavik.umovandroid.service.FieldHistoricalService;
import com.cyvavik.umovandroid.service.FieldService;
import com.cyvavik.umovandroid.service.Service;
import com.cyvavik.umovandroid.type.FieldStructuralFunctionsType;
import com.cyvavik.umovandroid.type.LoginType;

import java.util.List;

import me.umov.auth.client.model.AuthResponse;
import me.umov.auth.client.model.ChangePasswordRequest;
import me.umov.auth.client.model.ChangePasswordResponse;

public class ProfileService extends Service {

    /**
     * Sections searched for the profile fields; kept as given and shared by every lookup in this
     * class.
     */
    private List<Section> sections;

    public ProfileService(Context context, List<Section> sections){
        super(context);

        this.sections = sections;
    }

    /**
     * Finds the field carrying the given structural function in the sections, then reads the
     * recorded values for that section id and field id and returns the first one's value. When
     * nothing is recorded it returns "", which the callers' TextUtils.isEmpty checks treat like a
     * blank answer.
     */
    private String getFieldValue(FieldStructuralFunctionsType fieldStructuralFunctionsType) {
        FieldService fieldService = getServiceProvider().getService(FieldService.class);
        FieldHistoricalService fieldHistoricalService = getServiceProvider().getService(FieldHistoricalService.class);
        Field field;
        List<FieldHistorical> fieldHistoricals;

        field = fieldService.retrieveStructuralFunctionField(sections, fieldStructuralFunctionsType);

        fieldHistoricals = fieldHistoricalService.retrieveFieldHistoricalsBySectionIdAndFieldId(field.getSectionId(), field.getId()).getQueryResult();
        if (!fieldHistoricals.isEmpty())
            return fieldHistoricals.get(0).getValue();
        return "";
    }

    /**
     * Wraps the access token, current password and new password into a ChangePasswordRequest and
     * returns the auth service's response unchanged; nothing is validated here.
     */
    public ChangePasswordResponse updateAgentPassword(String accessToken, String password, String newPassword) {
        AuthService authService = getServiceProvider().getService(AuthService.class);

        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();

        changePasswordRequest.setAccessToken(accessToken);
        changePasswordRequest.setCurrentPassword(password);
        changePasswordRequest.setNewPassword(newPassword);

        return authService.updateAgentPassword(changePasswordRequest);
    }

    /**
     * Returns ok for any login type other than VISITOR without contacting the auth service. For a
     * visitor, name, login and password are read in that order, and the first blank one ends the
     * call with its own mandatory-field message. A missing login is therefore reported only once
     * the name is present.
     */
    public GeneralStatusAndMessage updateAgentProfile(Agent agent){
        GeneralStatusAndMessage generalStatusAndMessage = new GeneralStatusAndMessage();

        if (agent.getLoginType() == LoginType.VISITOR) {
            String accessToken = agent.getToken();

            String name = getFieldValue(FieldStructuralFunctionsType.PROFILE_NAME_STRUCTURAL_FUNCTION);
            if (TextUtils.isEmpty(name)) {
                generalStatusAndMessage.setOk(false);
                generalStatusAndMessage.setMessage(getContext().getResources().getString(R.string.profileMandatoryName));
                return generalStatusAndMessage;
            }

            String login = getFieldValue(FieldStructuralFunctionsType.PROFILE_LOGIN_STRUCTURAL_FUNCTION);
            if (TextUtils.isEmpty(login)) {
                generalStatusAndMessage.setOk(false);
                generalStatusAndMessage.setMessage(getContext().getResources().getString(R.string.profileMandatoryLogin));
                return generalStatusAndMessage;
            }

            String password = getFieldValue(FieldStructuralFunctionsType.PROFILE_PASSWORD_STRUCTURAL_FUNCTION);
            if (TextUtils.isEmpty(password)) {
                generalStatusAndMessage.setOk(false);
                generalStatusAndMessage.setMessage(getContext().getResources().getString(R.string.profileMandatoryPassword));
                return generalStatusAndMessage;
            }

            AuthService authService = getServiceProvider().getService(AuthService.class);
            // The agent's stored token serves as the access token for the profile update.
            AuthResponse authResponse = authService.updateAgentProfile(accessToken, name, login, password);

            if (authResponse.isSuccess()) {
                generalStatusAndMessage.setOk(true);

                AgentService agentService = getServiceProvider().getService(AgentService.class);
                // The local agent is converted only after the server accepts the profile, so a
                // rejected update leaves it a visitor and the server's message is passed back
                // instead.
                agentService.setAgentAsRealUserAfterFinalizeProfileActivityTask(agent, name, login, password);
            } else {
                generalStatusAndMessage.setOk(false);
                generalStatusAndMessage.setMessage(authResponse.getMessage());
            }
        } else {
            generalStatusAndMessage.setOk(true);
        }

        return generalStatusAndMessage;
    }

    /**
     * True only when all three profile structural fields exist in the sections; the checks stop at
     * the first missing one, in name, login, password order. Field values are not looked at here.
     */
    public boolean verifyMandatoryProfileSectionFields() {
        FieldService fieldService = getServiceProvider().getService(FieldService.class);

        if (fieldService.retrieveStructuralFunctionField(sections, FieldStructuralFunctionsType.PROFILE_NAME_STRUCTURAL_FUNCTION) == null)
            return false;

        if (fieldService.retrieveStructuralFunctionField(sections, FieldStructuralFunctionsType.PROFILE_LOGIN_STRUCTURAL_FUNCTION) == null)
            return false;

        return (fieldService.retrieveStructuralFunctionField(sections, FieldStructuralFunctionsType.PROFILE_PASSWORD_STRUCTURAL_FUNCTION) != null);
    }
}
