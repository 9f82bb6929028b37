/*
 * Writes recorded activity answers into entries of a custom entity, updating matching entries and
 * creating new ones where none match. loadCustomEntityEntriesToBeUpdated first fills
 * entriesToUpdate, keyed by item and grouping duplicate item, using either an alternative
 * identifier answer or a set of criteria. In criteria mode it can also collect unmatched items in
 * itemsToInsert. updateProperty then sets the alternative identifier or description on every
 * loaded entry, insertCustomEntityEntry creates entries and adds them to the same map, and
 * onRetroalimentationFieldsEnd saves every entry in the map. Both collections live as long as the
 * object, and nothing here clears them.
 */
package com.cyvavik.umovandroid.service.retroalimentation;

import android.content.Context;
import android.text.TextUtils;

import com.cyvavik.umovandroid.lib.vo.CustomEntityEntry;
import com.cyvavik.umovandroid.model.ActivityHistorical;
import com.cyvavik.umovandroid.model.FieldHistorical;
import com.cyvavik.umovandroid.model.ItemIdAndGroupingDuplicatedItem;
import com.cyvavik.umovandroid.model.retroalimentation.RetroalimentationCriteria;
import com.cyvavik.umovandroid.model.retroalimentation.RetroalimentationFields;
import com.cyvavik.umovandroid.service.CustomEntityEntryService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomEntityEntryRetroalimentation extends EntityRetroalimentation{

    private final CustomEntityEntryService customEntityEntryService;
    /**
     * Entries to write, grouped by the item and grouping duplicate item whose answers feed them;
     * read by updateProperty, by the record listing and by the final save.
     */
    private final HashMap<ItemIdAndGroupingDuplicatedItem, List<CustomEntityEntry>> entriesToUpdate;
    /**
     * Items whose criteria answers are missing or match no entry, recorded only when the warning
     * flag is set. When non-empty, this list replaces the full item list in
     * insertCustomEntityEntry.
     */
    private final List<ItemIdAndGroupingDuplicatedItem> itemsToInsert;

    public CustomEntityEntryRetroalimentation(Context context) {
        super(context);

        customEntityEntryService = new CustomEntityEntryService(context);
        entriesToUpdate = new HashMap<>();
        itemsToInsert = new ArrayList<>();
    }

    /**
     * For each mapping whose target type is "customField", parses the target id as a long and
     * passes it, with the source field, the delete-when-null flag and the operator, to
     * createOrUpdateCustomFieldValue. Other target types are ignored, and a non-numeric target id
     * throws NumberFormatException.
     */
    private void createCustomFieldValuesForInsertOperation(ActivityHistorical activityHistorical) {
        long customFieldId;

        for(RetroalimentationFields retroalimentationFields : getRetroalimentation().getRetroalimentationFields()) {
            switch (retroalimentationFields.getToFieldIdType()) {
                case "customField":
                    customFieldId = Long.parseLong(retroalimentationFields.getToFieldId());

                    createOrUpdateCustomFieldValue(customFieldId, retroalimentationFields.getFromSectionFieldId(), activityHistorical, retroalimentationFields.isMustDeleteToFieldValueWhenFromSectionFieldIsNull(), retroalimentationFields.getOperator());
                    break;
            }
        }
    }

    /**
     * Scans the mappings for the first one that targets the requested column; that mapping's
     * answer for the given item decides the result. Returns the value when getPropertyStatus says
     * to apply it and null otherwise. Null also comes back when no mapping targets the column or
     * when the property name is neither of the two handled.
     */
    private String getPropertyValueToInsert(String toFieldIdProperty, ActivityHistorical activityHistorical, ItemIdAndGroupingDuplicatedItem itemIdAndGroupingDuplicatedItem) {
        long fromSectionFieldId;

        for(RetroalimentationFields retroalimentationFields : getRetroalimentation().getRetroalimentationFields()) {
            fromSectionFieldId = retroalimentationFields.getFromSectionFieldId();

            switch (toFieldIdProperty) {
                case "alternativeIdentifier":
                    if (retroalimentationFields.isFieldIdToCustomEntityAlternativeIdentifierColumn()) {
                        RetroalimentationPropertyStatus retroalimentationPropertyStatus;

                        retroalimentationPropertyStatus = getPropertyStatus(activityHistorical, itemIdAndGroupingDuplicatedItem, fromSectionFieldId, false);

                        if (retroalimentationPropertyStatus.isMustDoPropertyRetroalimentation())
                            return retroalimentationPropertyStatus.getValue();
                        else
                            return null;
                    }
                // This break only leaves the switch, so a mapping that doesn't target the column
                // lets the loop try the next one.
                break;

                case "description":
                    if (retroalimentationFields.isFieldIdToCustomEntityDescriptionColumn()) {
                        RetroalimentationPropertyStatus retroalimentationPropertyStatus;

                        retroalimentationPropertyStatus = getPropertyStatus(activityHistorical, itemIdAndGroupingDuplicatedItem, fromSectionFieldId, false);

                        if (retroalimentationPropertyStatus.isMustDoPropertyRetroalimentation())
                            return retroalimentationPropertyStatus.getValue();
                        else
                            return null;
                    }
                break;
            }
        }

        return null;
    }

    /**
     * The grouping duplicate id stays 0 unless execution moment is 2. If there is no historical or
     * its value is empty, the map is left unchanged. The map key holds the default item id,
     * whatever the execution moment, and the grouping duplicate id the value was read with.
     */
    private void loadCustomEntityEntryToBeUpdatedFromOnlyAlternativeIdentifier(ActivityHistorical activityHistorical) {
        long alternativeIdentifierFromSectionFieldId;
        String alternativeIdentifierFromSectionFieldValue;
        List<CustomEntityEntry> customEntityEntries;
        ItemIdAndGroupingDuplicatedItem itemIdAndGroupingDuplicatedItem;
        FieldHistorical fieldHistorical;
        long groupingDuplicatedItemId = 0;

        alternativeIdentifierFromSectionFieldId = getRetroalimentation().getOperation().getAlternativeIdentifierFromSectionFieldId();

        // execution moment 2 works on the current item
        if (getRetroalimentation().getExecutionMoment() == 2)
            groupingDuplicatedItemId = getCurrentItem().getGroupingDuplicateItemId();
        // The answer is looked up with the default item id even at moment 2; only the grouping
        // duplicate id follows the current item.
        fieldHistorical = getFieldHistorical(activityHistorical, getDefaultItemId(), groupingDuplicatedItemId, alternativeIdentifierFromSectionFieldId);
        if (fieldHistorical != null) {
            alternativeIdentifierFromSectionFieldValue = fieldHistorical.getValue();

            if (!alternativeIdentifierFromSectionFieldValue.isEmpty()) {
                // Loads every entry of the entity that has this alternative identifier, and stores
                // the result under the key even when it is empty.
                customEntityEntries = customEntityEntryService.retrieveByCustomEntityIdAndAlternativeIdentifier(getRetroalimentation().getEntityId(), alternativeIdentifierFromSectionFieldValue).getQueryResult();

                itemIdAndGroupingDuplicatedItem = new ItemIdAndGroupingDuplicatedItem();
                itemIdAndGroupingDuplicatedItem.setItemId(getDefaultItemId());
                itemIdAndGroupingDuplicatedItem.setGroupingDuplicatedItem(groupingDuplicatedItemId);

                entriesToUpdate.put(itemIdAndGroupingDuplicatedItem, customEntityEntries);
            }
        }

    }

    /**
     * Builds the items to examine: at moment 2 only the current item with its grouping duplicate
     * id, otherwise every distinct item and grouping pair that has answers in this activity
     * historical. For each pair, every criterion needs a recorded answer, and those answers then
     * select the matching entries.
     */
    private void loadCustomEntityEntryToBeUpdatedFromRetroalimentationCriteriasMode(ActivityHistorical activityHistorical, boolean mustNotificateTheUserAboutTheWarning) {
        List<CustomEntityEntry> customEntityEntries;
        List<ItemIdAndGroupingDuplicatedItem> itemsAndGroupingDuplicatedItems;

        if (getRetroalimentation().getExecutionMoment() == 2) {
            itemsAndGroupingDuplicatedItems = new ArrayList<>(1);

            ItemIdAndGroupingDuplicatedItem itemIdAndGroupingDuplicatedItem = new ItemIdAndGroupingDuplicatedItem();
            itemIdAndGroupingDuplicatedItem.setItemId(getCurrentItem().getId());
            itemIdAndGroupingDuplicatedItem.setGroupingDuplicatedItem(getCurrentItem().getGroupingDuplicateItemId());

            itemsAndGroupingDuplicatedItems.add(itemIdAndGroupingDuplicatedItem);
        } else {
            itemsAndGroupingDuplicatedItems = fieldHistoricalService.retrieveDistinctItemsAndGroupingDuplicateItemsByActivityHistorical(activityHistorical.getId());
        }

        for (ItemIdAndGroupingDuplicatedItem itemIdAndGroupingDuplicatedItem : itemsAndGroupingDuplicatedItems) {
            HashMap<RetroalimentationCriteria, FieldHistorical> retroalimentationCriteriaFieldHistorical;
            boolean mustInsertRecord = false;

            List<RetroalimentationCriteria> retroalimentationCriterias = getRetroalimentation().getOperation().getCriterias();
            retroalimentationCriteriaFieldHistorical = new HashMap<>(retroalimentationCriterias.size());

            for(RetroalimentationCriteria retroalimentationCriteria : retroalimentationCriterias) {
                // Marks the criterion as numeric in place before the query below uses it.
                setRetroalimentationCriteriaAsNumeric(retroalimentationCriteria);

                FieldHistorical fieldHistorical = fieldHistoricalService.retrieveByActivityHistoricalFieldItemAndGroupingDuplicatedItem(activityHistorical.getId(),
                        retroalimentationCriteria.getFromSectionFieldId(), itemIdAndGroupingDuplicatedItem.getItemId(), itemIdAndGroupingDuplicatedItem.getGroupingDuplicatedItem()
                ).getFirstElementFromQueryResult();

                // A criterion without an answer ends the checks for this item and makes it an
                // insert candidate, because no full filter can be built. For example, with
                // criteria A and B, an item that answers only A is never queried.
                if (fieldHistorical != null)
                    retroalimentationCriteriaFieldHistorical.put(retroalimentationCriteria, fieldHistorical);
                else {
                    mustInsertRecord = true;
                    break;
                }
            }

            // Insert candidates, whether from a missing answer or from an empty match, are kept
            // only when the caller asks to warn; otherwise such items are dropped.
            if (mustInsertRecord) {
                if (mustNotificateTheUserAboutTheWarning)
                    itemsToInsert.add(itemIdAndGroupingDuplicatedItem);
            } else {
                // The map pairs each criterion with its recorded answer, and the service returns
                // the entries of this entity that match them.
                customEntityEntries = customEntityEntryService.retrieveByRetroalimentationCriterias(getRetroalimentation().getEntityId(), retroalimentationCriteriaFieldHistorical).getQueryResult();

                if (customEntityEntries.isEmpty()) {
                    if (mustNotificateTheUserAboutTheWarning)
                        itemsToInsert.add(itemIdAndGroupingDuplicatedItem);
                } else
                    entriesToUpdate.put(itemIdAndGroupingDuplicatedItem, customEntityEntries);
            }
        }
    }

    /**
     * True for a non-null, non-empty criteria list.
     */
    private boolean mustDoUpdateByRetroalimentationCriterias() {
        List<RetroalimentationCriteria> retroalimentationCriterias;
        retroalimentationCriterias = getRetroalimentation().getOperation().getCriterias();

        return retroalimentationCriterias != null && retroalimentationCriterias.size() > 0;
    }

    /**
     * A positive source field id selects alternative identifier mode; zero or a negative id means
     * none is set.
     */
    private boolean mustDoUpdateOnlyByAlternativeIdentifier() {
        return getRetroalimentation().getOperation().getAlternativeIdentifierFromSectionFieldId() > 0;
    }

    /**
     * For a criterion on a custom field, parses its field as the custom field id and sets the
     * numeric flag when that field's type is "N". The flag is only ever set, never cleared.
     */
    private void setRetroalimentationCriteriaAsNumeric(RetroalimentationCriteria retroalimentationCriteria) {
        if (retroalimentationCriteria.isCustomFieldFieldType()) {
            if (super.getCustomField(Long.parseLong(retroalimentationCriteria.getField())).getType().equals("N"))
                retroalimentationCriteria.setFieldIsNumeric(true);
        }
    }

    @Override
    public List<RecordIdAndItemIdWithGroupingDuplicateItem> getRecordIdsAndItemIdsWithGroupingDuplicateItems(ActivityHistorical activityHistorical){
        List<RecordIdAndItemIdWithGroupingDuplicateItem> list = new ArrayList<>();

        if (!entriesToUpdate.isEmpty()) {
            for(ItemIdAndGroupingDuplicatedItem itemIdAndGroupingDuplicatedItem : entriesToUpdate.keySet()) {
                for(CustomEntityEntry customEntityEntry : entriesToUpdate.get(itemIdAndGroupingDuplicatedItem)) {
                    RecordIdAndItemIdWithGroupingDuplicateItem recordIdAndItemIdWithGroupingDuplicateItem = new RecordIdAndItemIdWithGroupingDuplicateItem();
                    recordIdAndItemIdWithGroupingDuplicateItem.setRecordId(customEntityEntry.getId());
                    recordIdAndItemIdWithGroupingDuplicateItem.setItemId(itemIdAndGroupingDuplicatedItem.getItemId());
                    recordIdAndItemIdWithGroupingDuplicateItem.setGroupingDuplicateItemId(itemIdAndGroupingDuplicatedItem.getGroupingDuplicatedItem());

                    list.add(recordIdAndItemIdWithGroupingDuplicateItem);
                }
            }
        }

        return list;
    }

    /**
     * Uses itemsToInsert when the criteria pass collected any items, otherwise every distinct item
     * and grouping pair with answers in this activity historical. An entry is created only when
     * both the alternative identifier and the description resolve to non-empty text; otherwise the
     * item is skipped.
     */
    public void insertCustomEntityEntry(ActivityHistorical activityHistorical) {
        String descriptionPropertyValue;
        String alternativeIdentifierPropertyValue;
        List<CustomEntityEntry> insertedCustomEntityEntries;
        List<ItemIdAndGroupingDuplicatedItem> itemsAndGroupingDuplicatedItems;

        if (thereAreRecordsToBeInsertedAfterUpdateOperation())
            itemsAndGroupingDuplicatedItems = itemsToInsert;
        else
            itemsAndGroupingDuplicatedItems = fieldHistoricalService.retrieveDistinctItemsAndGroupingDuplicateItemsByActivityHistorical(activityHistorical.getId());

        for (ItemIdAndGroupingDuplicatedItem itemIdAndGroupingDuplicatedItem : itemsAndGroupingDuplicatedItems) {
            alternativeIdentifierPropertyValue = getPropertyValueToInsert("alternativeIdentifier", activityHistorical, itemIdAndGroupingDuplicatedItem);
            descriptionPropertyValue = getPropertyValueToInsert("description", activityHistorical, itemIdAndGroupingDuplicatedItem);

            if (!TextUtils.isEmpty(alternativeIdentifierPropertyValue) && !TextUtils.isEmpty(descriptionPropertyValue)) {
                // Each new entry takes its own id from getNextMinorNegativeId before it is
                // created.
                long nextNegativeId = customEntityEntryService.getNextMinorNegativeId();
                CustomEntityEntry customEntityEntry = new CustomEntityEntry();
                customEntityEntry.setId(nextNegativeId);
                customEntityEntry.setCustomEntityId(getRetroalimentation().getEntityId());
                customEntityEntry.setAlternativeId(alternativeIdentifierPropertyValue);
                customEntityEntry.setDescription(descriptionPropertyValue);

                customEntityEntryService.create(customEntityEntry);

                insertedCustomEntityEntries = new ArrayList<>(1);
                insertedCustomEntityEntries.add(customEntityEntry);

                // Registering the new entry lets updateProperty and onRetroalimentationFieldsEnd
                // treat it like a loaded one; it replaces any list already stored under this key.
                entriesToUpdate.put(itemIdAndGroupingDuplicatedItem, insertedCustomEntityEntries);

                // Custom field values are written once for each entry created.
                createCustomFieldValuesForInsertOperation(activityHistorical);
            }
        }
    }

    /**
     * Alternative identifier mode wins when both modes are configured; with neither, nothing is
     * loaded and both collections stay as they were.
     */
    public void loadCustomEntityEntriesToBeUpdated(ActivityHistorical activityHistorical, boolean mustNotificateTheUserAboutTheWarning) {
        if (mustDoUpdateOnlyByAlternativeIdentifier()) {
            loadCustomEntityEntryToBeUpdatedFromOnlyAlternativeIdentifier(activityHistorical);
        }else if (mustDoUpdateByRetroalimentationCriterias())
            loadCustomEntityEntryToBeUpdatedFromRetroalimentationCriteriasMode(activityHistorical, mustNotificateTheUserAboutTheWarning);
    }

    @Override
    public void onRetroalimentationFieldsStart() {}

    @Override
    public void onRetroalimentationFieldsEnd() {
        if (!entriesToUpdate.isEmpty()) {
            for(ItemIdAndGroupingDuplicatedItem itemIdAndGroupingDuplicatedItem : entriesToUpdate.keySet()) {
                for(CustomEntityEntry customEntityEntry : entriesToUpdate.get(itemIdAndGroupingDuplicatedItem)) {
                    customEntityEntryService.update(customEntityEntry);
                }
            }
        }
    }

    /**
     * True once the criteria pass has kept at least one unmatched item.
     */
    public boolean thereAreRecordsToBeInsertedAfterUpdateOperation() {
        return (itemsToInsert.size() > 0);
    }

    /**
     * Counts keys, so a key whose entry list is empty still makes this true.
     */
    public boolean thereAreRecordsToBeUpdated() {
        return (entriesToUpdate.size() > 0);
    }

    @Override
    public void updateProperty(String toFieldIdProperty, long fromSectionFieldId, ActivityHistorical activityHistorical, boolean mustNotificateTheUserAboutTheWarning){
        if (!entriesToUpdate.isEmpty()) {
            for(ItemIdAndGroupingDuplicatedItem itemIdAndGroupingDuplicatedItem : entriesToUpdate.keySet()) {
                for(CustomEntityEntry customEntityEntry : entriesToUpdate.get(itemIdAndGroupingDuplicatedItem)) {
                    RetroalimentationPropertyStatus retroalimentationPropertyStatus;

                    retroalimentationPropertyStatus = getPropertyStatus(activityHistorical, itemIdAndGroupingDuplicatedItem, fromSectionFieldId, mustNotificateTheUserAboutTheWarning);

                    if (retroalimentationPropertyStatus.isMustDoPropertyRetroalimentation()) {
                        switch (toFieldIdProperty) {
                            case "alternativeIdentifier":
                                customEntityEntry.setAlternativeId(retroalimentationPropertyStatus.getValue());
                                break;
                            case "description":
                                customEntityEntry.setDescription(retroalimentationPropertyStatus.getValue());
                                break;
                        }
                    }
                }
            }
        }
    }
}
