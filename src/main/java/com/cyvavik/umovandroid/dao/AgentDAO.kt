/*
 * Maps Agent objects to rows of the AGENT table for the DAO base: centralId is the key, the login
 * type is stored by its enum name, and each listed text property goes to the column of the same
 * name.
 */
package com.cyvavik.umovandroid.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.cyvavik.umovandroid.model.Agent
import com.cyvavik.umovandroid.type.LoginType

/**
 * Agents are keyed by centralId. Every text column is named after its property.
 */
class AgentDAO(context: Context) : DAO<Agent>("AGENT", context) {

	/**
	 * Property references let writing and reading share one list. A new text column needs its
	 * property added here and the column added to the AGENT schema.
	 */
	private val textProperties = arrayOf(Agent::token, Agent::name, Agent::login, Agent::password, Agent::email,
		Agent::alternativeIdentifier, Agent::cellphoneIDD, Agent::cellphoneDDD, Agent::cellphone, Agent::idd, Agent::ddd,
		Agent::phone, Agent::customField1, Agent::customField2, Agent::customField3, Agent::customField4,
		Agent::customField5, Agent::customField6, Agent::customField7, Agent::customField8, Agent::customField9,
		Agent::customField10)

	override fun getKeyField(): String {
		return "centralId"
	}

	override fun setContentValuesToCreateOrUpdate(item: Agent, contentValues: ContentValues) {
		contentValues.put("centralId", item.centralId)
		contentValues.put("loginType", item.loginType.name)
		textProperties.forEach { contentValues.put(it.name, it.get(item)) }
	}

	override fun readFromCursor(cursor: Cursor): Agent {
		val agent = Agent()

		agent.centralId = cursor.getLong(cursor.getColumnIndex("centralId"))
		// A NULL or unknown stored name makes this fail.
		agent.loginType = LoginType.valueOf(cursor.getString(cursor.getColumnIndex("loginType")))
		textProperties.forEach { it.set(agent, cursor.getString(cursor.getColumnIndex(it.name))) }

		return agent
	}
}
