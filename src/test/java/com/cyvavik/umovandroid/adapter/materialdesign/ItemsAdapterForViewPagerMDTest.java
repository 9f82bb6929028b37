/*
 * Places ItemsAdapterForViewPagerMD in a real ViewPager inside a FragmentActivity and checks, page
 * by page, the description and status icon each page shows, along with the listener callbacks.
 * Every listener call is appended to one list, so a single equality check covers both their order
 * and their arguments.
 */
package com.cyvavik.umovandroid.adapter.materialdesign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cyvavik.miratransportes.R;
import com.cyvavik.umovandroid.model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemsAdapterForViewPagerMDTest {

    @Test
    public void showsOneItemPerPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The first item is done, which is why the status_done icon check below applies to it.
        Item first = item("First", true);
        Item second = item("Second", false);
        List<Object> heard = new ArrayList<>();
        ItemsAdapterForViewPagerMD adapter = new ItemsAdapterForViewPagerMD(activity.getSupportFragmentManager(),
                Arrays.asList(first, second), new ItemsAdapterForViewPagerMD.OnItemClickListener() {
                    @Override
                    public void onItemSelected(Item item, int position) {
                        heard.add(item);
                        heard.add(position);
                    }

                    @Override
                    public void onItemActionClicked(Item item) {
                        heard.add(item);
                    }
                });
        ViewPager pager = new ViewPager(activity);
        // Fragment pages are attached to their container by view id, so the pager needs an id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        // Running the main looper's pending tasks commits the fragment transactions, so
        // getCurrentFragment has a view to return.
        shadowOf(Looper.getMainLooper()).idle();

        View page = adapter.getCurrentFragment().getView();
        assertEquals("First", ((TextView) page.findViewById(R.id.itemDescription)).getText().toString());
        ImageView status = page.findViewById(R.id.status);
        // getCreatedFromResId shows which drawable resource the status icon was loaded from.
        assertEquals(R.drawable.status_done, shadowOf(status.getDrawable()).getCreatedFromResId());

        page.performClick();
        page.findViewById(R.id.action).performClick();
        // Clicking the page reports the first item at position 0, and clicking the action reports
        // the item on its own.
        assertEquals(Arrays.asList(first, 0, first), heard);

        // Passing false skips the scroll animation. Idling again then commits the second page's
        // fragment before getCurrentFragment is read.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        page = adapter.getCurrentFragment().getView();
        assertEquals("Second", ((TextView) page.findViewById(R.id.itemDescription)).getText().toString());
    }

    private static Item item(String description, boolean done) {
        Item item = new Item();
        item.setDescription(description);
        item.setDone(done);
        return item;
    }
}
