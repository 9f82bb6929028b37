/*
 * Finds, numbers and stores custom entity entries through CustomEntityEntryDAO. Lookups go either
 * by entity and alternative id or by a WHERE clause built from feedback criteria and their stored
 * answers. Create and update both go through createOrUpdate, which matches on id. Entries made on
 * the device take negative ids from getNextMinorNegativeId.
 */
package com.cyvavik.umovandroid.service;

import android.content.Context;

import com.cyvavik.umovandroid.dao.CustomEntityEntryDAO;
import com.cyvavik.umovandroid.db.Criteria;
import com.cyvavik.umovandroid.lib.vo.CustomEntityEntry;
import com.cyvavik.umovandroid.model.DataResult;
import com.cyvavik.umovandroid.model.FieldHistorical;
import com.cyvavik.umovandroid.model.retroalimentation.RetroalimentationCriteria;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomEntityEntryService extends Service {

    private final CustomEntityEntryDAO customEntityEntryDAO;

    public CustomEntityEntryService(Context context) {
        super(context);

        customEntityEntryDAO = new CustomEntityEntryDAO(context);
    }

    public DataResult<CustomEntityEntry> retrieveByCustomEntityIdAndAlternativeIdentifier(long customEntityId, String alternativeIdentifier) {
        // A null alternativeIdentifier becomes the argument "null" through Criteria, so it matches
        // only that text and never a NULL column.
        return customEntityEntryDAO.retrieve(new Criteria("customEntityId", customEntityId).and("alternativeId", alternativeIdentifier));
    }

    /**
     * The entity's entries whose field equals each criterion's answer: a custom field's value, or
     * else the alternative identifier or description column. Numeric criterias compare as numbers.
     */
    public DataResult<CustomEntityEntry> retrieveByRetroalimentationCriterias(long customEntityId, Map<RetroalimentationCriteria, FieldHistorical> retroalimentationCriteriaFieldHistorical) {
        // The clause and its arguments grow in step, each ? matched to the next argument. Example:
        // entity 7, a custom field criterion on field "12", then a description criterion gives
        // customEntityId = ? AND (SELECT ...) = ? AND description = ? with arguments 7, 12, first
        // answer, second answer.
        StringBuilder where = new StringBuilder("customEntityId = ?");
        List<String> arguments = new ArrayList<>();
        arguments.add(String.valueOf(customEntityId));

        for (Map.Entry<RetroalimentationCriteria, FieldHistorical> criteriaAndAnswer : retroalimentationCriteriaFieldHistorical.entrySet()) {
            RetroalimentationCriteria retroalimentationCriteria = criteriaAndAnswer.getKey();
            String column;

            if (retroalimentationCriteria.isCustomFieldFieldType()) {
                // A correlated subquery gives the custom field's value for the entry being tested.
                // When the entry has no value it gives NULL, which never equals the answer.
                column = "(SELECT value FROM CUSTOMFIELDVALUE WHERE customFieldId = ? AND recordId = CUSTOMENTITYENTRY.id)";
                arguments.add(retroalimentationCriteria.getField());
            } else
                column = "alternativeIdentifier".equals(retroalimentationCriteria.getField()) ? "alternativeId" : "description";

            // Casting both sides to REAL makes "5" equal "5.0"; text that is not a number casts to
            // 0.
            if (retroalimentationCriteria.isFieldIsNumeric())
                where.append(" AND CAST(").append(column).append(" AS REAL) = CAST(? AS REAL)");
            else
                where.append(" AND ").append(column).append(" = ?");
            // The answer's argument is added after any custom field id, keeping the order of the
            // placeholders.
            arguments.add(criteriaAndAnswer.getValue().getValue());
        }

        return customEntityEntryDAO.retrieve(where.toString(), arguments.toArray(new String[0]));
    }

    /**
     * Entries created on the device get negative ids: one below the smallest, -1 for the first.
     */
    public long getNextMinorNegativeId() {
        // Example: a smallest id of -4 gives -5, and a smallest id of 10 gives min(10, 0) - 1 =
        // -1.
        return Math.min(customEntityEntryDAO.getMinorId(), 0) - 1;
    }

    public void create(CustomEntityEntry customEntityEntry) {
        // createOrUpdate matches on id, so creating an entry with an id already stored overwrites
        // that row.
        customEntityEntryDAO.createOrUpdate(customEntityEntry);
    }

    public void update(CustomEntityEntry customEntityEntry) {
        customEntityEntryDAO.createOrUpdate(customEntityEntry);
    }
}
