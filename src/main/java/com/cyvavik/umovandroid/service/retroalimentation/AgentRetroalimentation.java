/*
 * Copies recorded activity answers into properties of the current agent. The calls depend on an
 * order: onRetroalimentationFieldsStart loads the agent into the shared field, then each
 * updateProperty call writes one mapped value and raises the updated flag.
 * onRetroalimentationFieldsEnd saves the agent only if that flag is set.
 * getRecordIdsAndItemIdsWithGroupingDuplicateItems and updateProperty both read the agent field,
 * so the start call must come first. Values come from the current item at execution moment 2 and
 * from the default item otherwise.
 */
package com.cyvavik.umovandroid.service.retroalimentation;

import android.content.Context;

import com.cyvavik.umovandroid.model.ActivityHistorical;
import com.cyvavik.umovandroid.model.Agent;
import com.cyvavik.umovandroid.model.ItemIdAndGroupingDuplicatedItem;
import com.cyvavik.umovandroid.service.AgentService;

import java.util.ArrayList;
import java.util.List;

public class AgentRetroalimentation extends EntityRetroalimentation {

    /**
     * Built from the same context; used both to load the current agent and to save it.
     */
    private final AgentService agentService;
    /**
     * Null until onRetroalimentationFieldsStart runs; every other method here dereferences it.
     */
    private Agent agent;

    public AgentRetroalimentation(Context context) {
        super(context);

        agentService = new AgentService(context);
    }

    @Override
    public List<RecordIdAndItemIdWithGroupingDuplicateItem> getRecordIdsAndItemIdsWithGroupingDuplicateItems(ActivityHistorical activityHistorical) {
        List<RecordIdAndItemIdWithGroupingDuplicateItem> list = new ArrayList<>();

        RecordIdAndItemIdWithGroupingDuplicateItem recordIdAndItemIdWithGroupingDuplicateItem = new RecordIdAndItemIdWithGroupingDuplicateItem();
        recordIdAndItemIdWithGroupingDuplicateItem.setRecordId(agent.getCentralId());

        // execution moment 2 works on the current item
        if (getRetroalimentation().getExecutionMoment() == 2)  {
            recordIdAndItemIdWithGroupingDuplicateItem.setItemId(getCurrentItem().getId());
            recordIdAndItemIdWithGroupingDuplicateItem.setGroupingDuplicateItemId(getCurrentItem().getGroupingDuplicateItemId());
        } else {
            recordIdAndItemIdWithGroupingDuplicateItem.setItemId(getDefaultItemId());
        }

        list.add(recordIdAndItemIdWithGroupingDuplicateItem);

        return list;
    }

    @Override
    public void onRetroalimentationFieldsEnd() {
        if (isSomePropertyWasUpdated())
            agentService.update(agent);
    }

    @Override
    public void onRetroalimentationFieldsStart() {
        // Fetches the current agent again on each start, replacing any agent held from an earlier
        // run.
        agent = agentService.getCurrentAgent();
    }

    @Override
    public void updateProperty(String toFieldIdProperty, long fromSectionFieldId, ActivityHistorical activityHistorical, boolean mustNotificateTheUserAboutTheWarning) {
        // The value is read from the current item at execution moment 2, else from the default item.
        ItemIdAndGroupingDuplicatedItem itemIdAndGroupingDuplicatedItem = getItemIdAndGroupingDuplicatedItemFromDefaultItem();
        if (getRetroalimentation().getExecutionMoment() == 2)
            itemIdAndGroupingDuplicatedItem = new ItemIdAndGroupingDuplicatedItem(getCurrentItem().getId(), getCurrentItem().getGroupingDuplicateItemId());
        // getPropertyStatus decides from the recorded answer whether this property must change,
        // and supplies the value.
        RetroalimentationPropertyStatus retroalimentationPropertyStatus = getPropertyStatus(activityHistorical, itemIdAndGroupingDuplicatedItem, fromSectionFieldId, mustNotificateTheUserAboutTheWarning);

        if  (retroalimentationPropertyStatus.isMustDoPropertyRetroalimentation()) {
            // Keys "1" to "10" go to the ten custom fields, and the named keys go to identity and
            // contact fields. The Std keys set the DDD fields and phoneIdd sets the plain Idd
            // field; for example, key "cellphoneStd" with value "11" calls setCellphoneDDD("11").
            switch (toFieldIdProperty) {
                case "1":
                    agent.setCustomField1(retroalimentationPropertyStatus.getValue());
                    break;
                case "2":
                    agent.setCustomField2(retroalimentationPropertyStatus.getValue());
                    break;
                case "3":
                    agent.setCustomField3(retroalimentationPropertyStatus.getValue());
                    break;
                case "4":
                    agent.setCustomField4(retroalimentationPropertyStatus.getValue());
                    break;
                case "5":
                    agent.setCustomField5(retroalimentationPropertyStatus.getValue());
                    break;
                case "6":
                    agent.setCustomField6(retroalimentationPropertyStatus.getValue());
                    break;
                case "7":
                    agent.setCustomField7(retroalimentationPropertyStatus.getValue());
                    break;
                case "8":
                    agent.setCustomField8(retroalimentationPropertyStatus.getValue());
                    break;
                case "9":
                    agent.setCustomField9(retroalimentationPropertyStatus.getValue());
                    break;
                case "10":
                    agent.setCustomField10(retroalimentationPropertyStatus.getValue());
                    break;
                case "email":
                    agent.setEmail(retroalimentationPropertyStatus.getValue());
                    break;
                case "name":
                    agent.setName(retroalimentationPropertyStatus.getValue());
                    break;
                case "alternativeIdentifier":
                    agent.setAlternativeIdentifier(retroalimentationPropertyStatus.getValue());
                    break;
                case "cellphoneIdd":
                    agent.setCellphoneIDD(retroalimentationPropertyStatus.getValue());
                    break;
                case "cellphoneStd":
                    agent.setCellphoneDDD(retroalimentationPropertyStatus.getValue());
                    break;
                case "cellphone":
                    agent.setCellphone(retroalimentationPropertyStatus.getValue());
                    break;
                case "phoneIdd":
                    agent.setIdd(retroalimentationPropertyStatus.getValue());
                    break;
                case "phoneStd":
                    agent.setDdd(retroalimentationPropertyStatus.getValue());
                    break;
                case "phone":
                    agent.setPhone(retroalimentationPropertyStatus.getValue());
                    break;
            }

            // Set after the switch, so onRetroalimentationFieldsEnd saves the agent once, however
            // many properties changed.
            setSomePropertyWasUpdated(true);
        }
    }
}
