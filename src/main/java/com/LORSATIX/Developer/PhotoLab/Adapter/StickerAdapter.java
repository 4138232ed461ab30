/*
 * Adapts a caller-owned list of Sticker entries to a RecyclerView, giving each cell a single
 * ImageView. onCreateViewHolder builds the bare view, and onBindViewHolder fills it with the
 * sticker at the adapter position.
 */
package com.LORSATIX.Developer.PhotoLab.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.LORSATIX.Developer.PhotoLab.Pojo.Sticker;
import com.LORSATIX.Developer.PhotoLab.R;

import java.util.ArrayList;

/** Shows each sticker's drawable in one grid cell. */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is kept, not copied, so the adapter must be notified after that list
     * changes.
     */
    private final ArrayList<Sticker> stickers;

    public StickerAdapter(Context context, ArrayList<Sticker> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The sticker_item layout's root must be an ImageView or this cast throws; attachToRoot is
        // false because RecyclerView attaches the cell itself.
        return new ViewHolder((ImageView) LayoutInflater.from(context)
                .inflate(R.layout.sticker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getSticker returns a drawable resource id, which setImageResource loads on the UI
        // thread.
        holder.image.setImageResource(stickers.get(position).getSticker());
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
