/*
 * Finds, through FieldDAO, the field that holds a given structural function within a list of
 * sections.
 */
package com.cyvavik.umovandroid.service;

import android.content.Context;

import com.cyvavik.umovandroid.dao.FieldDAO;
import com.cyvavik.umovandroid.db.Criteria;
import com.cyvavik.umovandroid.model.Field;
import com.cyvavik.umovandroid.model.Section;
import com.cyvavik.umovandroid.type.FieldStructuralFunctionsType;

import java.util.List;

public class FieldService extends Service {

    private final FieldDAO fieldDAO;

    public FieldService(Context context) {
        super(context);

        fieldDAO = new FieldDAO(context);
    }

    /**
     * The first field of these sections, in their order, that holds the structural function, or null.
     */
    public Field retrieveStructuralFunctionField(List<Section> sections, FieldStructuralFunctionsType type) {
        // Runs one query per section and stops at the first section with a match; an empty list
        // returns null without querying. If a section holds several matching fields, the first row
        // returned wins, and FieldDAO sets no order.
        for (Section section : sections) {
            Field field = fieldDAO.retrieve(new Criteria("sectionId", section.getId()).and("structuralFunction", type.name()))
                    .getFirstElementFromQueryResult();
            if (field != null)
                return field;
        }
        return null;
    }
}
