/*
 * Looks up stored answers through FieldHistoricalDAO in three ways: by section and field, by
 * activity historical together with field, item and grouping duplicate, or as the distinct item
 * and grouping pairs of one activity historical. Each of the two filtered lookups is a single
 * equality query built with Criteria.
 */
package com.cyvavik.umovandroid.service;

import android.content.Context;

import com.cyvavik.umovandroid.dao.FieldHistoricalDAO;
import com.cyvavik.umovandroid.db.Criteria;
import com.cyvavik.umovandroid.model.DataResult;
import com.cyvavik.umovandroid.model.FieldHistorical;
import com.cyvavik.umovandroid.model.ItemIdAndGroupingDuplicatedItem;

import java.util.List;

/**
 * The answers stored for section fields. Their fieldId is the section field's id.
 */
public class FieldHistoricalService extends Service {

    private final FieldHistoricalDAO fieldHistoricalDAO;

    public FieldHistoricalService(Context context) {
        super(context);

        fieldHistoricalDAO = new FieldHistoricalDAO(context);
    }

    public DataResult<FieldHistorical> retrieveFieldHistoricalsBySectionIdAndFieldId(long sectionId, long fieldId) {
        // Not limited to one activity historical, so a single field can return many answers.
        return fieldHistoricalDAO.retrieve(new Criteria("sectionId", sectionId).and("fieldId", fieldId));
    }

    public List<ItemIdAndGroupingDuplicatedItem> retrieveDistinctItemsAndGroupingDuplicateItemsByActivityHistorical(long activityHistoricalId) {
        return fieldHistoricalDAO.retrieveDistinctItemsAndGroupingDuplicatedItems(activityHistoricalId);
    }

    public DataResult<FieldHistorical> retrieveByActivityHistoricalFieldItemAndGroupingDuplicatedItem(long activityHistoricalId, long sectionFieldId, long itemId, long groupingDuplicatedItemId) {
        // All four ids must match. Nothing in the table stops several rows from matching.
        return fieldHistoricalDAO.retrieve(new Criteria("activityHistoricalId", activityHistoricalId).and("fieldId", sectionFieldId)
                .and("itemId", itemId).and("groupingDuplicatedItemId", groupingDuplicatedItemId));
    }
}
