/*
 * An agent as AgentDAO stores it in one AGENT row. A new Agent starts as VISITOR with every text
 * property null, and AgentService turns it into USER when the profile is finalized.
 */
package com.cyvavik.umovandroid.model

import com.cyvavik.umovandroid.type.LoginType

class Agent {
	var centralId: Long = 0
	var loginType = LoginType.VISITOR
	var token: String? = null
	var name: String? = null
	var login: String? = null
	var password: String? = null
	var email: String? = null
	var alternativeIdentifier: String? = null
	var cellphoneIDD: String? = null
	var cellphoneDDD: String? = null
	var cellphone: String? = null
	var idd: String? = null
	var ddd: String? = null
	var phone: String? = null
	var customField1: String? = null
	var customField2: String? = null
	var customField3: String? = null
	var customField4: String? = null
	var customField5: String? = null
	var customField6: String? = null
	var customField7: String? = null
	var customField8: String? = null
	var customField9: String? = null
	var customField10: String? = null
}
