package com.LORSATIX.Developer.PhotoLab.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.LORSATIX.Developer.PhotoLab.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DBSSelectStickerActivityTest {
    private DBSSelectStickerActivity activity;
    private RecyclerView grid;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(DBSSelectStickerActivity.class).setup().get();
        grid = activity.findViewById(R.id.recyler_view_sticker);
    }

    @Test
    public void opensOnBlackAndWhiteGridOfFourColumns() {
        assertEquals(24, grid.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(grid.getChildCount() > 0);
    }
}
