/*
 * Reads and stores the agent through AgentDAO. Finalizing the profile sets the name, login and
 * password, turns the login type to USER and writes the agent back.
 */
package com.cyvavik.umovandroid.service;

import android.content.Context;

import com.cyvavik.umovandroid.dao.AgentDAO;
import com.cyvavik.umovandroid.model.Agent;
import com.cyvavik.umovandroid.type.LoginType;

public class AgentService extends Service {

    private final AgentDAO agentDAO;

    public AgentService(Context context) {
        super(context);

        agentDAO = new AgentDAO(context);
    }

    /**
     * The current agent is the one stored in the app's database, or null before any is stored.
     */
    public Agent getCurrentAgent() {
        // If more than one AGENT row is stored, this takes whichever row the query returns first,
        // and no order is set.
        return agentDAO.retrieve(null).getFirstElementFromQueryResult();
    }

    public void update(Agent agent) {
        agentDAO.createOrUpdate(agent);
    }

    public void setAgentAsRealUserAfterFinalizeProfileActivityTask(Agent agent, String name, String login, String password) {
        agent.setName(name);
        agent.setLogin(login);
        agent.setPassword(password);
        agent.setLoginType(LoginType.USER);

        // createOrUpdate matches on centralId, so the agent's existing row is updated in place.
        update(agent);
    }
}
