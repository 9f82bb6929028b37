/*
 * Robolectric tests of the two EntityRetroalimentation subclasses against the app's database.
 * AgentRetroalimentation writes answers into the current agent. CustomEntityEntryRetroalimentation
 * finds custom entity entries by alternative identifier or by criteria, updates them, and inserts
 * one when none matches. Every pass is driven by hand, and the results are read back through
 * AgentService and the DAOs.
 */
package com.cyvavik.umovandroid.service.retroalimentation

import com.cyvavik.miratransportes.R
import com.cyvavik.umovandroid.dao.CustomEntityEntryDAO
import com.cyvavik.umovandroid.dao.CustomFieldDAO
import com.cyvavik.umovandroid.dao.CustomFieldValueDAO
import com.cyvavik.umovandroid.dao.FieldHistoricalDAO
import com.cyvavik.umovandroid.db.Criteria
import com.cyvavik.umovandroid.lib.vo.CustomEntityEntry
import com.cyvavik.umovandroid.model.ActivityHistorical
import com.cyvavik.umovandroid.model.Agent
import com.cyvavik.umovandroid.model.CustomField
import com.cyvavik.umovandroid.model.CustomFieldValue
import com.cyvavik.umovandroid.model.FieldHistorical
import com.cyvavik.umovandroid.model.Item
import com.cyvavik.umovandroid.model.retroalimentation.Retroalimentation
import com.cyvavik.umovandroid.model.retroalimentation.RetroalimentationCriteria
import com.cyvavik.umovandroid.model.retroalimentation.RetroalimentationFields
import com.cyvavik.umovandroid.service.AgentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RetroalimentationTest {

	private val context = RuntimeEnvironment.getApplication()
	private val agentService = AgentService(context)
	private val entries = CustomEntityEntryDAO(context)
	private val values = CustomFieldValueDAO(context)
	private val activityHistorical = ActivityHistorical().apply { id = 1 }
	/**
	 * A counter that gives each stored answer a fresh id, so answers within one test never
	 * overwrite each other.
	 */
	private var answers = 0L

	/**
	 * The defaults, item 0 and grouping 0, store an answer outside any item. Every answer belongs
	 * to activity historical 1.
	 */
	private fun answer(sectionFieldId: Long, value: String, itemId: Long = 0, groupingDuplicatedItemId: Long = 0) {
		FieldHistoricalDAO(context).createOrUpdate(FieldHistorical().also {
			it.id = ++answers; it.activityHistoricalId = 1; it.fieldId = sectionFieldId
			it.itemId = itemId; it.groupingDuplicatedItemId = groupingDuplicatedItemId; it.value = value
		})
	}

	/**
	 * Every entry starts with the description "old", so an entry left unchanged is easy to spot.
	 */
	private fun entry(id: Long, customEntityId: Long, alternativeId: String) = entries.createOrUpdate(CustomEntityEntry().also {
		it.id = id; it.customEntityId = customEntityId; it.alternativeId = alternativeId; it.description = "old"
	})

	private fun descriptions() = entries.retrieve(null).queryResult.associate { it.id to it.description }

	/** Criteria mode on entity 9: custom field 30 (numeric) equals the answer to 20, description the answer to 21. */
	private fun byCriteria(vararg fields: RetroalimentationFields) = CustomEntityEntryRetroalimentation(context).also {
		CustomFieldDAO(context).createOrUpdate(CustomField(30, "N"))
		it.retroalimentation = Retroalimentation().apply {
			entityId = 9
			retroalimentationFields = fields.toList()
			// The criteria name custom field 30 by its id written as text: field 20's answer is
			// compared with that custom field, and field 21's answer with the description.
			operation.criterias = listOf(RetroalimentationCriteria().apply { fromSectionFieldId = 20; isCustomFieldFieldType = true; field = "30" },
				RetroalimentationCriteria().apply { fromSectionFieldId = 21; field = "description" })
		}
	}

	@Test
	fun agentTakesTheAnswersAndIsWrittenOnceAtTheEnd() {
		agentService.update(Agent().apply { centralId = 5; name = "Old" })
		// Answers to section fields 1 to 4, one for each property below, in the same order.
		answer(1, "Ana"); answer(2, "ana@x.com"); answer(3, "51"); answer(4, "blue")
		var feedback = AgentRetroalimentation(context).apply { retroalimentation = Retroalimentation() }

		feedback.onRetroalimentationFieldsStart()
		// Section field i+1 feeds the i-th property: name, email, phoneStd (stored in the agent's
		// ddd) and custom field 1, named by "1".
		listOf("name", "email", "phoneStd", "1").forEachIndexed { i, property -> feedback.updateProperty(property, i + 1L, activityHistorical, true) }
		// Nothing is written before the end call, so the agent still has its old name.
		assertEquals("Old", agentService.currentAgent.name)
		feedback.onRetroalimentationFieldsEnd()
		val agent = agentService.currentAgent
		assertEquals(listOf("Ana", "ana@x.com", "51", "blue"), listOf(agent.name, agent.email, agent.ddd, agent.customField1))
		// All four answers were found, so no warning toast was shown.
		assertNull(ShadowToast.getLatestToast())

		// A pass with no answer warns and writes nothing: a change stored meanwhile stays.
		feedback = AgentRetroalimentation(context).apply { retroalimentation = Retroalimentation() }
		feedback.onRetroalimentationFieldsStart()
		// Section field 99 has no answer, so this call shows the warning toast.
		feedback.updateProperty("name", 99, activityHistorical, true)
		agentService.update(agent.apply { name = "Meanwhile" })
		feedback.onRetroalimentationFieldsEnd()
		// The end call wrote nothing back, so the name stored after updateProperty survives.
		assertEquals("Meanwhile", agentService.currentAgent.name)
		assertEquals(context.getString(R.string.retroalimentationFieldWithoutAnswer), ShadowToast.getTextOfLatestToast())

		// Execution moment 2 reads the answer of the current item's grouping duplicate.
		answer(5, "Default"); answer(5, "Item", 7, 4)
		// Field 5 has two answers, one outside any item and one for item 7 with grouping 4.
		feedback = AgentRetroalimentation(context).apply {
			retroalimentation = Retroalimentation().apply { executionMoment = 2 }
			currentItem = Item().apply { id = 7; groupingDuplicateItemId = 4 }
		}
		feedback.onRetroalimentationFieldsStart()
		feedback.updateProperty("name", 5, activityHistorical, false)
		feedback.onRetroalimentationFieldsEnd()
		// The item's answer wins over the answer given outside any item.
		assertEquals("Item", agentService.currentAgent.name)
	}

	@Test
	fun entriesFoundByAlternativeIdentifierOrByCriteriaGetTheirDescription() {
		// Entries 1 and 3 share the alternative id A1 but belong to entities 9 and 8; the passes
		// below work on entity 9.
		entry(1, 9, "A1"); entry(2, 9, "A2"); entry(3, 8, "A1")
		// Custom field 30 holds 6 for entry 1 and "5.0" for entry 2. The test expects the criteria
		// answer "5" to match entry 2.
		values.createOrUpdate(CustomFieldValue(30, 1, "6")); values.createOrUpdate(CustomFieldValue(30, 2, "5.0"))
		// Execution moment 2 reads the answers of the current item's grouping duplicate.
		answer(10, "A1", 0, 4); answer(11, "by alternative identifier", 0, 4); answer(11, "other grouping")
		// The answers stored under grouping 4 are the ones used; the "other grouping" answer under
		// grouping 0 is not, as the expected descriptions show.
		val byAlternativeIdentifier = CustomEntityEntryRetroalimentation(context).apply {
			retroalimentation = Retroalimentation().apply { executionMoment = 2; entityId = 9; operation.alternativeIdentifierFromSectionFieldId = 10 }
			currentItem = Item().apply { id = 7; groupingDuplicateItemId = 4 }
		}
		// The criteria answers are stored under item 7, and this pass sets no execution moment.
		answer(20, "5", 7); answer(21, "old", 7); answer(22, "by criteria", 7)
		val byCriterias = byCriteria()

		// Both modes run the same pass. Each pair gives the section field that holds that mode's
		// description answer.
		for ((feedback, descriptionField) in listOf(byAlternativeIdentifier to 11L, byCriterias to 22L)) {
			feedback.onRetroalimentationFieldsStart()
			feedback.loadCustomEntityEntriesToBeUpdated(activityHistorical, false)
			feedback.updateProperty("description", descriptionField, activityHistorical, false)
			feedback.onRetroalimentationFieldsEnd()
		}
		// Entry 3, which belongs to entity 8, keeps "old" even though its alternative id A1
		// matches the answer.
		assertEquals(mapOf(1L to "by alternative identifier", 2L to "by criteria", 3L to "old"), descriptions())
	}

	@Test
	fun entryMatchingNoCriteriaIsInsertedWithANegativeIdAndItsCustomFieldValue() {
		// The test expects the new entry to take id -3, one below this existing -2.
		entry(-2, 9, "A2")
		// Answer "8" for field 20 matches no entry's custom field 30 value. Fields 40 and 41 carry
		// the new entry's alternative id and description.
		answer(20, "8", 7); answer(21, "old", 7); answer(40, "N1", 7); answer(41, "New", 7)
		// Three mapped fields: 40 goes to the alternative identifier column, 41 to the description
		// column, and 20 to custom field 30.
		val feedback = byCriteria(RetroalimentationFields().apply { toFieldIdType = "property"; fromSectionFieldId = 40; isFieldIdToCustomEntityAlternativeIdentifierColumn = true },
			RetroalimentationFields().apply { toFieldIdType = "property"; fromSectionFieldId = 41; isFieldIdToCustomEntityDescriptionColumn = true },
			RetroalimentationFields().apply { toFieldIdType = "customField"; toFieldId = "30"; fromSectionFieldId = 20 })

		feedback.onRetroalimentationFieldsStart()
		// With true, the pass reports a record waiting to be inserted, which the next assertion
		// checks.
		feedback.loadCustomEntityEntriesToBeUpdated(activityHistorical, true)
		assertTrue(feedback.thereAreRecordsToBeInsertedAfterUpdateOperation())
		feedback.insertCustomEntityEntry(activityHistorical)
		feedback.updateProperty("description", 41, activityHistorical, true)
		feedback.onRetroalimentationFieldsEnd()

		val inserted = entries.retrieveById(-3)!!
		assertEquals(listOf(9L, "N1", "New"), listOf(inserted.customEntityId, inserted.alternativeId, inserted.description))
		// The inserted entry also gets custom field 30 set to the criteria answer "8", keyed by
		// its id -3.
		assertEquals("8", values.retrieve(Criteria("customFieldId", 30).and("recordId", -3)).getFirstElementFromQueryResult()!!.value)
		// Only -2 and the new -3 exist, so the description update did not add another entry.
		assertEquals(2, entries.retrieve(null).queryResult.size)
	}
}
