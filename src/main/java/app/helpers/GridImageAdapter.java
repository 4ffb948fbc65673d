/*
 * Feeds a grid one cell per title and sets each cell's image and text. Images are taken in turn
 * and repeat when there are fewer than titles. A title is shown either as given or cut down to the
 * bare song name.
 */
package app.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import thod.ayyappa.R;

/**
 * The song grid's cells: one image and title per song.
 */
public class GridImageAdapter extends BaseAdapter {

    private final Context context;
    private final String[] titles;
    private final int[] imageIds;
    /** True shows each title as given; false as the player's label shows it. */
    private final boolean titlesAsGiven;

    public GridImageAdapter(Context context, String[] titles, int[] imageIds, boolean titlesAsGiven) {
        this.context = context;
        this.titles = titles;
        this.imageIds = imageIds;
        this.titlesAsGiven = titlesAsGiven;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid offers one. Otherwise it inflates grid_item without
        // attaching it, because the grid attaches it.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        ((ImageView) cell.findViewById(R.id.grid_item_image))
                .setImageResource(imageIds[position % imageIds.length]);
        String title = titles[position];
        ((TextView) cell.findViewById(R.id.grid_item_text))
                .setText(titlesAsGiven ? title : title.split("#", 2)[0].split(". ", 2)[1]);
        return cell;
    }
}
