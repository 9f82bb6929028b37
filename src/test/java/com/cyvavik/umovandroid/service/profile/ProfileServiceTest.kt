/*
 * Robolectric tests of ProfileService turning a visitor agent into a user from the answers to the
 * profile section's name, login and password fields. Fields and answers are stored directly
 * through FieldDAO and FieldHistoricalDAO. The agent is stored through the AgentService taken from
 * ServiceProvider, and each test reads back the current agent to see what changed. The token
 * decides the password step: "token" is accepted and an empty token is rejected.
 */
package com.cyvavik.umovandroid.service.profile

import com.cyvavik.miratransportes.R
import com.cyvavik.umovandroid.dao.FieldDAO
import com.cyvavik.umovandroid.dao.FieldHistoricalDAO
import com.cyvavik.umovandroid.model.Agent
import com.cyvavik.umovandroid.model.Field
import com.cyvavik.umovandroid.model.FieldHistorical
import com.cyvavik.umovandroid.model.Section
import com.cyvavik.umovandroid.service.AgentService
import com.cyvavik.umovandroid.service.ServiceProvider
import com.cyvavik.umovandroid.type.FieldStructuralFunctionsType
import com.cyvavik.umovandroid.type.FieldStructuralFunctionsType.PROFILE_LOGIN_STRUCTURAL_FUNCTION
import com.cyvavik.umovandroid.type.FieldStructuralFunctionsType.PROFILE_NAME_STRUCTURAL_FUNCTION
import com.cyvavik.umovandroid.type.FieldStructuralFunctionsType.PROFILE_PASSWORD_STRUCTURAL_FUNCTION
import com.cyvavik.umovandroid.type.LoginType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileServiceTest {

	private val context = RuntimeEnvironment.getApplication()
	/**
	 * Taken from ServiceProvider, so this is the same AgentService instance any ServiceProvider
	 * lookup for the application context returns.
	 */
	private val agentService = ServiceProvider.getInstance(context).getService(AgentService::class.java)
	/**
	 * Only section 1 belongs to the profile here, so fields stored under section 2 fall outside
	 * it.
	 */
	private val profileService = ProfileService(context, listOf(Section().apply { id = 1 }))

	/** Stores a field of the section with that structural function and, unless null, its answer. */
	private fun storeField(id: Long, sectionId: Long, type: FieldStructuralFunctionsType, answer: String?) {
		FieldDAO(context).createOrUpdate(Field().also { it.id = id; it.sectionId = sectionId; it.structuralFunction = type })
		if (answer != null)
			// The answer reuses the field's id both as its own id and as its fieldId, which gives
			// one answer per field.
			FieldHistoricalDAO(context).createOrUpdate(FieldHistorical().also { it.id = id; it.sectionId = sectionId; it.fieldId = id; it.value = answer })
	}

	private fun storeProfileFields(password: String) {
		storeField(1, 1, PROFILE_NAME_STRUCTURAL_FUNCTION, "Ana")
		storeField(2, 1, PROFILE_LOGIN_STRUCTURAL_FUNCTION, "ana")
		storeField(3, 1, PROFILE_PASSWORD_STRUCTURAL_FUNCTION, password)
	}

	private fun storeAgent(loginType: LoginType, token: String): Agent {
		// Returns currentAgent read back after the update, and that object is what gets passed to
		// updateAgentProfile.
		agentService.update(Agent().also { it.centralId = 5; it.loginType = loginType; it.token = token })
		return agentService.currentAgent
	}

	@Test
	fun visitorWithAllAnswersBecomesRealUser() {
		storeProfileFields("secret")

		assertTrue(profileService.updateAgentProfile(storeAgent(LoginType.VISITOR, "token")).isOk)
		val agent = agentService.currentAgent
		assertEquals(LoginType.USER, agent.loginType)
		assertEquals("Ana", agent.name)
		assertEquals("ana", agent.login)
		assertEquals("secret", agent.password)
	}

	@Test
	fun emptyPasswordOrRejectedTokenLeavesVisitor() {
		// An empty password answer fails with the mandatory-password message, and the agent stays
		// a visitor.
		storeProfileFields("")
		var status = profileService.updateAgentProfile(storeAgent(LoginType.VISITOR, "token"))
		assertFalse(status.isOk)
		assertEquals(context.getString(R.string.profileMandatoryPassword), status.message)
		assertEquals(LoginType.VISITOR, agentService.currentAgent.loginType)

		storeProfileFields("secret")
		// Here the answers are valid but the token is empty. The status carries the same message
		// updateAgentPassword gives for an empty token, and the non-null check stops two nulls
		// from passing the comparison.
		status = profileService.updateAgentProfile(storeAgent(LoginType.VISITOR, ""))
		assertFalse(status.isOk)
		assertEquals(profileService.updateAgentPassword("", "a", "b").message, status.message)
		assertNotNull(status.message)
		assertEquals(LoginType.VISITOR, agentService.currentAgent.loginType)
	}

	@Test
	fun nonVisitorEndsOkWithoutProfileFields() {
		// No profile fields are stored at all, yet a USER agent ends OK, so a user is not held to
		// the profile fields.
		assertTrue(profileService.updateAgentProfile(storeAgent(LoginType.USER, "")).isOk)
	}

	@Test
	fun profileSectionNeedsAllThreeFieldsInItsSections() {
		// With login stored under section 2, section 1 has only two of the three structural
		// functions, so the check fails.
		storeField(1, 1, PROFILE_NAME_STRUCTURAL_FUNCTION, null)
		storeField(2, 2, PROFILE_LOGIN_STRUCTURAL_FUNCTION, null)
		storeField(3, 1, PROFILE_PASSWORD_STRUCTURAL_FUNCTION, null)
		assertFalse(profileService.verifyMandatoryProfileSectionFields())

		// Storing login under section 1 gives that section all three functions.
		storeField(2, 1, PROFILE_LOGIN_STRUCTURAL_FUNCTION, null)
		assertTrue(profileService.verifyMandatoryProfileSectionFields())
	}

	@Test
	fun passwordChangeReturnsAuthServiceResponse() {
		assertTrue(profileService.updateAgentPassword("token", "old", "new").isSuccess)

		val response = profileService.updateAgentPassword("", "old", "new")
		assertFalse(response.isSuccess)
		assertNotNull(response.message)
	}
}
