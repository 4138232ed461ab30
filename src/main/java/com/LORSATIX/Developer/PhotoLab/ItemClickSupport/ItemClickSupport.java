/*
 * Routes taps on a RecyclerView's cells to one OnItemClickListener. The instance stores itself as
 * a view tag so that addTo can find it again. An attach-state listener then puts a single shared
 * click handler on every cell as it attaches, and that handler turns the tapped view back into its
 * adapter position.
 */
package com.LORSATIX.Developer.PhotoLab.ItemClickSupport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.LORSATIX.Developer.PhotoLab.R;

/**
 * Hands taps on a RecyclerView's cells to one listener. addTo keeps one instance per RecyclerView,
 * so a later setOnItemClickListener replaces the earlier listener.
 */
public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped view is a direct child of the RecyclerView, so getChildViewHolder
            // resolves its holder.
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter update
            // awaits layout, and it is passed on as is.
            onItemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // This tag is what addTo looks up, so a second addTo on the same view reuses this
        // instance.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The handler is set each time a cell attaches, so recycled cells get it again;
                // detaching leaves it in place.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
