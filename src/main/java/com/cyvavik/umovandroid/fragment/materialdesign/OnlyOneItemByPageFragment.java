package com.cyvavik.umovandroid.fragment.materialdesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvavik.miratransportes.R;
import com.cyvavik.umovandroid.adapter.materialdesign.ItemsAdapterForViewPagerMD;
import com.cyvavik.umovandroid.model.Item;

public class OnlyOneItemByPageFragment extends Fragment {

    private ItemsAdapterForViewPagerMD adapter;
    private Item item;
    private View itemView;
    private ImageView image;
    private ProgressBar progressBar;
    private ImageView statusIcon;
    private TextView descriptionText;
    private ImageView actionIcon;
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The page view is inflated once, without a parent, so its child views exist as soon as
        // onCreate has run and before updateView can be called.
        itemView =  LayoutInflater.from(getActivity()).inflate(R.layout.view_pager_item, null);
        image = itemView.findViewById(R.id.image);
        progressBar = itemView.findViewById(R.id.progressBarImageDownload);
        statusIcon = itemView.findViewById(R.id.status);
        descriptionText = itemView.findViewById(R.id.itemDescription);
        actionIcon = itemView.findViewById(R.id.action);

        // A page that became visible before its views existed is painted now.
        if (getUserVisibleHint()) {
            updateView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view built in onCreate and ignores the given inflater and container.
        return itemView;
    }

    public void setAdapter(ItemsAdapterForViewPagerMD adapter) {
        this.adapter = adapter;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible marks this page as the adapter's current fragment and repaints it,
        // once onCreate has built its views (onCreate paints it otherwise). Hiding it changes nothing.
        if (isVisibleToUser) {
            adapter.setCurrentFragment(this);
            if (itemView != null) {
                updateView();
            }
        }
    }

    /**
     * Requires setAdapter and onCreate to have run first, as setUserVisibleHint and onCreate ensure.
     * Item and position come from their setters.
     */
    public void updateView() {
        adapter.paintProgressBar(progressBar);
        adapter.setImage(image, progressBar, item);
        adapter.setOnSelectedClickListener(itemView, item, position);
        adapter.setItemStatus(statusIcon, item);
        adapter.setDescription(descriptionText, item);
        adapter.setActionIcon(actionIcon, item);
        adapter.setOnActionClickListener(actionIcon, item);
    }
}
