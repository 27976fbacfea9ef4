/*
 * Shows recipe items in a RecyclerView, one row per item with its title and a favourite icon.
 * onBindViewHolder hands each position's model to ViewHolder.bind, which draws the icon from the
 * model's favourite flag and sets two click handlers. Tapping the favourite area flips the flag
 * both in the model and in the database. Tapping the row opens ItemDetailActivity with the item's
 * id and the list selection. The items list is the caller's own object, so changes the caller
 * makes to it change what getItemCount and onBindViewHolder read.
 */
package com.belvetix.easypuddingRecipes.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvetix.easypuddingRecipes.ItemDetailActivity;
import com.belvetix.easypuddingRecipes.R;
import com.belvetix.easypuddingRecipes.helper.DataBaseHelper;
import com.belvetix.easypuddingRecipes.interfaces.Extras;
import com.belvetix.easypuddingRecipes.models.ItemModel;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(ItemModel item);
    }


    private final ArrayList<ItemModel> items;
    private final OnItemClickListener listener = null;
    /**
     * Passed unchanged into every detail intent under Extras.SELECTION.
     */
    private int mSelection;
    private int lastPosition = -1;

    DisplayMetrics metrics = new DisplayMetrics();
    Context context;

    /**
     * The selection should be Extras.ALL_LIST or Extras.FAVOURITE_LIST; the list is kept by
     * reference, not copied.
     */
    public ItemAdapter(Context context, ArrayList<ItemModel> items, int selection) {
        this.context = context;
        this.items = items;
        mSelection = selection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bind runs again whenever a holder is recycled for another position, so it must reset the
        // icon and replace both click listeners that were set for the previous item.
        holder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView name;
        private ImageView image;
        private LinearLayout ll_favourite;
        final DataBaseHelper db;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each holder builds its own helper from the adapter's context, but they all share the
            // helper's static database handle.
            db = new DataBaseHelper(context);
            name = (TextView) itemView.findViewById(R.id.tvTitle);
            image = (ImageView) itemView.findViewById(R.id.ivFavorite);
            ll_favourite = (LinearLayout) itemView.findViewById(R.id.llFavoriteClcik);


        }

        public void bind(final ItemModel item, final OnItemClickListener listener) {


            // Both branches set an image because a recycled row would otherwise keep the previous
            // item's icon.
            if (item.isFavorite()) {
                image.setImageResource(R.drawable.ic_detail_favourite_icon);
            } else {

                image.setImageResource(R.drawable.ic_detail_unfavourite_icon);
            }

            ll_favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at click time, not bind time, so taps keep alternating: a
                    // favourite item turns to the unfavourite icon, false in the model and "0" in
                    // the row, and the next tap reverses all three.
                    if (item.isFavorite()) {
                        image.setImageResource(R.drawable.ic_detail_unfavourite_icon);
                        item.setFavorite(false);
                        db.updateFavourite(item.getId(), false);
                    } else {
                        image.setImageResource(R.drawable.ic_detail_favourite_icon);
                        item.setFavorite(true);
                        db.updateFavourite(item.getId(), true);
                    }

                }
            });


            name.setText(item.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ItemDetailActivity.class);
                    // This flag lets startActivity work when the context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The string id and the selection are the only data passed; the detail screen
                    // must load the item itself.
                    intent.putExtra(Extras.DATA, item.getId());
                    intent.putExtra(Extras.SELECTION, mSelection);
                    context.startActivity(intent);
                }
            });


        }

    }


}
