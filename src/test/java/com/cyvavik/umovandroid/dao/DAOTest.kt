/*
 * Robolectric tests of two DAOs against the app's database. TaskTypeDAO rows are replaced by
 * central id and listed by description. SearchItemsSettingsDAO is checked for its per-section
 * existence checks, queries and deletion.
 */
package com.cyvavik.umovandroid.dao

import com.cyvavik.umovandroid.model.SearchItemsSettings
import com.cyvavik.umovandroid.model.TaskType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DAOTest {

	private val context = RuntimeEnvironment.getApplication()

	private fun taskType(centralId: Long, description: String, alternativeId: String?) = TaskType().apply {
		this.centralId = centralId
		this.description = description
		this.hasLateEnd = true
		this.alternativeId = alternativeId
	}

	@Test
	fun taskTypesAreSavedUpdatedByCentralIdAndListedByDescription() {
		val dao = TaskTypeDAO(context)
		dao.createOrUpdate(taskType(7, "Visit", "V1"))
		dao.createOrUpdate(taskType(3, "Delivery", null))
		// Central id 7 is saved a second time, and the test expects this to replace the "Visit"
		// row rather than add a new one.
		dao.createOrUpdate(taskType(7, "Pickup", "V2"))

		val list = dao.retrieve(null).queryResult
		// Two rows come back, sorted by description, so "Delivery" comes before "Pickup".
		assertEquals(listOf("Delivery", "Pickup"), list.map { it.description })
		assertNull(list[0].alternativeId)
		val found = dao.retrieveById(7)!!
		assertEquals("V2", found.alternativeId)
		assertTrue(found.hasLateEnd)
		// hasEarlyStart is never set, and it reads back as false.
		assertFalse(found.hasEarlyStart)
	}

	private fun setting(id: Long, sectionId: Long, toConsult: Boolean) = SearchItemsSettings().apply {
		this.id = id
		this.recordId = "R$id"
		this.sectionId = sectionId
		this.toConsult = toConsult
	}

	@Test
	fun searchItemsSettingsAreCountedQueriedAndDeletedBySection() {
		val dao = SearchItemsSettingsDAO(context)
		dao.createOrUpdate(setting(1, 10, true))
		dao.createOrUpdate(setting(2, 10, false))
		dao.createOrUpdate(setting(3, 20, false))

		assertTrue(dao.existsSearchItemsSettingsBySectionId(20))
		// Section 10 has setting 1 with toConsult true, while section 20 has only setting 3 with
		// it false; hence true, then false.
		assertTrue(dao.existsAtLeastOneCriteriaForConsult(10))
		assertFalse(dao.existsAtLeastOneCriteriaForConsult(20))
		assertEquals(listOf(1L), dao.getCriterionsBySectionIdAndToConsultTrue(10).queryResult.map { it.id })

		// Deleting section 10 removes settings 1 and 2, and section 20's setting 3 stays.
		dao.deleteBySection(10)
		assertFalse(dao.existsSearchItemsSettingsBySectionId(10))
		assertEquals(listOf("R3"), dao.retrieveBySectionId(20).queryResult.map { it.recordId })
	}
}
