/*
 * Backs a photo grid with a list of MediaItem: getView draws each cell from its item, a tap flips
 * that item's selected flag and redraws the whole grid, and getSelectedItems reads the flags back.
 * Selection lives in the items and not in the views, so it survives the reuse of cells while
 * scrolling.
 */
package com.photorecovery.core.adapters;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.photorecovery.core.models.MediaItem;
import com.valvirel.recoverphotosandrecoverdeletepictures.R;

import java.util.ArrayList;

/**
 * Grid of found photos. Each cell shows its photo and, when selected, a tint; a tap toggles it.
 */
public class ScanGridAdapter extends BaseAdapter {
    public final Activity activity;
    /**
     * This is the caller's own list, not a copy, so changes the caller makes show after the next
     * notifyDataSetChanged.
     */
    public final ArrayList<MediaItem> itemList;

    public ScanGridAdapter(Activity activity, ArrayList<MediaItem> items) {
        this.activity = activity;
        this.itemList = items;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order and change whenever items
        // move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell still carries its old photo, tint and listener, so every one of them is
        // set again below on each call.
        View cell = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.grid_item, parent, false);
        MediaItem item = itemList.get(position);
        // A quarter of the size in each direction is enough for a grid cell.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        ImageView photo = cell.findViewById(R.id.ivPhoto);
        // decodeFile returns null for a file that is gone or can't be decoded, which leaves the
        // cell blank instead of failing.
        photo.setImageBitmap(BitmapFactory.decodeFile(item.path, options));
        cell.findViewById(R.id.vSelected).setVisibility(item.selected ? View.VISIBLE : View.GONE);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is flipped, not the view, and the grid is then redrawn, so the tint
                // follows whichever cell shows this item after reuse.
                item.selected = !item.selected;
                notifyDataSetChanged();
            }
        });
        return cell;
    }

    public ArrayList<MediaItem> getSelectedItems() {
        // Builds a new list in grid order on each call; it is empty when nothing is selected.
        ArrayList<MediaItem> selected = new ArrayList<>();
        for (MediaItem item : itemList) {
            if (item.selected) selected.add(item);
        }
        return selected;
    }
}
