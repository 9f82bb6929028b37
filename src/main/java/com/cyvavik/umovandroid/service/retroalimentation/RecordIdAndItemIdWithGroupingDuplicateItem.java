/*
 * A mutable holder filled through setters. Every field starts at 0, and item 0 with grouping 0 is
 * the key for answers given outside any item. createOrUpdateCustomFieldValue uses the item and
 * grouping to find the answer, and the record id to key the value it writes.
 */
package com.cyvavik.umovandroid.service.retroalimentation;

/**
 * A record fed back, with the item and grouping duplicate whose answers it takes.
 */
public class RecordIdAndItemIdWithGroupingDuplicateItem {

    private long recordId;
    private long itemId;
    private long groupingDuplicateItemId;

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getGroupingDuplicateItemId() {
        return groupingDuplicateItemId;
    }

    public void setGroupingDuplicateItemId(long groupingDuplicateItemId) {
        this.groupingDuplicateItemId = groupingDuplicateItemId;
    }
}
