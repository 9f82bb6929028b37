/*
 * Base class for writing an activity historical's answers back into a stored entity. Subclasses
 * decide which records a pass touches and how a property is written. This class looks up an answer
 * by activity historical, section field, item and grouping duplicate through
 * FieldHistoricalService, and writes custom field values through CustomFieldValueDAO. The caller
 * and the subclass share mutable state across one pass: the retroalimentation, the current item
 * and the somePropertyWasUpdated flag. getPropertyStatus decides whether one property gets a
 * value, and createOrUpdateCustomFieldValue applies one custom field to every record the subclass
 * lists.
 */
package com.cyvavik.umovandroid.service.retroalimentation;

import android.content.Context;
import android.widget.Toast;

import com.cyvavik.miratransportes.R;
import com.cyvavik.umovandroid.dao.CustomFieldDAO;
import com.cyvavik.umovandroid.dao.CustomFieldValueDAO;
import com.cyvavik.umovandroid.db.Criteria;
import com.cyvavik.umovandroid.model.ActivityHistorical;
import com.cyvavik.umovandroid.model.CustomField;
import com.cyvavik.umovandroid.model.CustomFieldValue;
import com.cyvavik.umovandroid.model.FieldHistorical;
import com.cyvavik.umovandroid.model.Item;
import com.cyvavik.umovandroid.model.ItemIdAndGroupingDuplicatedItem;
import com.cyvavik.umovandroid.model.retroalimentation.Retroalimentation;
import com.cyvavik.umovandroid.service.FieldHistoricalService;

import java.math.BigDecimal;
import java.util.List;

/**
 * Feeds the answers of an activity historical back into an entity, as its retroalimentation says.
 * The caller sets the retroalimentation and the current item, then runs onRetroalimentationFieldsStart,
 * updateProperty for each property field and onRetroalimentationFieldsEnd.
 */
public abstract class EntityRetroalimentation {

    // Answers given outside any item are stored under item id 0 (and grouping duplicate 0).
    private static final long DEFAULT_ITEM_ID = 0;

    /**
     * Protected, so subclasses run their own answer queries through this same instance.
     */
    protected final FieldHistoricalService fieldHistoricalService;
    private final Context context;
    private final CustomFieldDAO customFieldDAO;
    private final CustomFieldValueDAO customFieldValueDAO;
    /**
     * Null until the caller sets it for a pass.
     */
    private Retroalimentation retroalimentation;
    private Item currentItem;
    /**
     * Starts false. In this class only setSomePropertyWasUpdated changes it; subclasses and
     * callers set it and read it within a pass.
     */
    private boolean somePropertyWasUpdated;

    public EntityRetroalimentation(Context context) {
        this.context = context;

        fieldHistoricalService = new FieldHistoricalService(context);
        customFieldDAO = new CustomFieldDAO(context);
        customFieldValueDAO = new CustomFieldValueDAO(context);
    }

    /**
     * Each subclass names the records a pass touches, each paired with the item and grouping
     * duplicate whose answers it reads. createOrUpdateCustomFieldValue calls this once for every
     * custom field it writes.
     */
    public abstract List<RecordIdAndItemIdWithGroupingDuplicateItem> getRecordIdsAndItemIdsWithGroupingDuplicateItems(ActivityHistorical activityHistorical);

    public abstract void onRetroalimentationFieldsStart();

    public abstract void onRetroalimentationFieldsEnd();

    public abstract void updateProperty(String toFieldIdProperty, long fromSectionFieldId, ActivityHistorical activityHistorical, boolean mustNotificateTheUserAboutTheWarning);

    public Retroalimentation getRetroalimentation() {
        return retroalimentation;
    }

    public void setRetroalimentation(Retroalimentation retroalimentation) {
        this.retroalimentation = retroalimentation;
    }

    public Item getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(Item currentItem) {
        this.currentItem = currentItem;
    }

    public boolean isSomePropertyWasUpdated() {
        return somePropertyWasUpdated;
    }

    public void setSomePropertyWasUpdated(boolean somePropertyWasUpdated) {
        this.somePropertyWasUpdated = somePropertyWasUpdated;
    }

    public long getDefaultItemId() {
        return DEFAULT_ITEM_ID;
    }

    public ItemIdAndGroupingDuplicatedItem getItemIdAndGroupingDuplicatedItemFromDefaultItem() {
        return new ItemIdAndGroupingDuplicatedItem(getDefaultItemId(), 0);
    }

    public FieldHistorical getFieldHistorical(ActivityHistorical activityHistorical, long itemId, long groupingDuplicatedItemId, long sectionFieldId) {
        // Returns the first match, or null when no answer exists. Both callers below treat null as
        // "no answer". The service takes the section field before the item, which differs from
        // this method's own parameter order.
        return fieldHistoricalService.retrieveByActivityHistoricalFieldItemAndGroupingDuplicatedItem(activityHistorical.getId(), sectionFieldId, itemId, groupingDuplicatedItemId).getFirstElementFromQueryResult();
    }

    /**
     * The answer's value is fed back when there is an answer. When there is none, the user is told
     * so if mustNotificateTheUserAboutTheWarning.
     */
    public RetroalimentationPropertyStatus getPropertyStatus(ActivityHistorical activityHistorical, ItemIdAndGroupingDuplicatedItem itemIdAndGroupingDuplicatedItem, long fromSectionFieldId, boolean mustNotificateTheUserAboutTheWarning) {
        FieldHistorical fieldHistorical = getFieldHistorical(activityHistorical, itemIdAndGroupingDuplicatedItem.getItemId(), itemIdAndGroupingDuplicatedItem.getGroupingDuplicatedItem(), fromSectionFieldId);

        // Any stored row counts as an answer, even one whose value is empty. Only a missing row
        // leads to the warning below.
        if (fieldHistorical != null)
            return new RetroalimentationPropertyStatus(true, fieldHistorical.getValue());

        // The toast fires once for each property that has no answer, so several missing answers in
        // one pass show several toasts.
        if (mustNotificateTheUserAboutTheWarning)
            Toast.makeText(context, R.string.retroalimentationFieldWithoutAnswer, Toast.LENGTH_LONG).show();

        // The value is null here, so callers check isMustDoPropertyRetroalimentation before they
        // read getValue.
        return new RetroalimentationPropertyStatus(false, null);
    }

    public CustomField getCustomField(long id) {
        return customFieldDAO.retrieveById(id);
    }

    /**
     * Each record takes the answer for its item and grouping duplicate as its value of the custom
     * field: operator "+" adds it to the stored number, "-" subtracts it, any other replaces it. A
     * missing answer deletes the value when mustDeleteToFieldValueWhenFromSectionFieldIsNull.
     */
    public void createOrUpdateCustomFieldValue(long customFieldId, long fromSectionFieldId, ActivityHistorical activityHistorical, boolean mustDeleteToFieldValueWhenFromSectionFieldIsNull, String operator) {
        for (RecordIdAndItemIdWithGroupingDuplicateItem record : getRecordIdsAndItemIdsWithGroupingDuplicateItems(activityHistorical)) {
            FieldHistorical fieldHistorical = getFieldHistorical(activityHistorical, record.getItemId(), record.getGroupingDuplicateItemId(), fromSectionFieldId);
            // The same criteria selects the value to delete, the stored number read for "+" or
            // "-", and the row that createOrUpdate writes.
            Criteria criteria = new Criteria("customFieldId", customFieldId).and("recordId", record.getRecordId());

            if (fieldHistorical == null) {
                if (mustDeleteToFieldValueWhenFromSectionFieldIsNull)
                    customFieldValueDAO.delete(criteria);
                // When deletion is off, a record with no answer keeps whatever value it already
                // had.
                continue;
            }

            String value = fieldHistorical.getValue();
            if ("+".equals(operator) || "-".equals(operator)) {
                CustomFieldValue stored = customFieldValueDAO.retrieve(criteria).getFirstElementFromQueryResult();
                // A missing stored value counts as zero. For example, with nothing stored and an
                // answer of 3, operator "-" stores "-3". If the stored value or the answer is not
                // a number, BigDecimal throws NumberFormatException and the loop stops, so records
                // already handled stay written.
                BigDecimal storedNumber = stored == null ? BigDecimal.ZERO : new BigDecimal(stored.getValue());
                BigDecimal answer = new BigDecimal(value);
                // toPlainString never uses exponent notation, and the result keeps the larger
                // scale: stored "5.0" plus answer "2" gives "7.0".
                value = ("+".equals(operator) ? storedNumber.add(answer) : storedNumber.subtract(answer)).toPlainString();
            }

            // Any other operator, null included, stores the answer's text unchanged.
            customFieldValueDAO.createOrUpdate(new CustomFieldValue(customFieldId, record.getRecordId(), value));
        }
    }
}
