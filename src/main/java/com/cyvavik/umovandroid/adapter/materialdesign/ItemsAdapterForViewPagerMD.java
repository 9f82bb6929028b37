/*
 * Feeds a view pager one page per item, each page a new OnlyOneItemByPageFragment handed this
 * adapter, the item and its position. The public helpers fill a page's views: the tinted progress
 * bar, the image from a local file path, the done or pending icon, the description and the action
 * icon. Clicks go to the single listener passed in, either as a selection with the item's position
 * or as an action on the item. The adapter also keeps one page fragment as the current one, which
 * is only set and read from outside.
 */
package com.cyvavik.umovandroid.adapter.materialdesign;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyvavik.miratransportes.R;
import com.cyvavik.umovandroid.fragment.materialdesign.OnlyOneItemByPageFragment;
import com.cyvavik.umovandroid.model.Item;

import java.io.File;
import java.util.List;

public class ItemsAdapterForViewPagerMD extends FragmentStatePagerAdapter {

    public interface OnItemClickListener {
        void onItemSelected(Item item, int position);

        void onItemActionClicked(Item item);
    }

    private final List<Item> items;
    private final OnItemClickListener listener;
    /**
     * Stays null until setCurrentFragment is called; getItem never sets it.
     */
    private OnlyOneItemByPageFragment currentFragment;

    public ItemsAdapterForViewPagerMD(FragmentManager fragmentManager, List<Item> items, OnItemClickListener listener) {
        super(fragmentManager);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on every call, and items.get throws IndexOutOfBoundsException if
        // position is past the end of the list.
        OnlyOneItemByPageFragment fragment = new OnlyOneItemByPageFragment();
        fragment.setAdapter(this);
        fragment.setItem(items.get(position));
        fragment.setPosition(position);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the list passed in, so after that list changes the pager must be
        // told with notifyDataSetChanged.
        return items.size();
    }

    public OnlyOneItemByPageFragment getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(OnlyOneItemByPageFragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public void paintProgressBar(ProgressBar progressBar) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(progressBar.getContext(), R.color.colorPrimary)));
    }

    public void setImage(ImageView image, ProgressBar progressBar, Item item) {
        progressBar.setVisibility(View.VISIBLE);
        // A null path clears the image. setImageURI loads the file on this thread before it
        // returns, so the progress bar is hidden again within the same call.
        image.setImageURI(item.getImagePath() == null ? null : Uri.fromFile(new File(item.getImagePath())));
        progressBar.setVisibility(View.GONE);
    }

    public void setOnSelectedClickListener(View view, Item item, int position) {
        // The item and position are captured when the listener is set, so a view reused for
        // another item needs this called again.
        view.setOnClickListener(v -> listener.onItemSelected(item, position));
    }

    public void setItemStatus(ImageView statusIcon, Item item) {
        statusIcon.setImageResource(item.isDone() ? R.drawable.status_done : R.drawable.status_pending);
    }

    public void setDescription(TextView descriptionText, Item item) {
        descriptionText.setText(item.getDescription());
    }

    public void setActionIcon(ImageView actionIcon, Item item) {
        // Every item gets the same icon; item is not read.
        actionIcon.setImageResource(R.drawable.action);
    }

    public void setOnActionClickListener(View actionIcon, Item item) {
        actionIcon.setOnClickListener(v -> listener.onItemActionClicked(item));
    }
}
