/*
 * Drives DBSSelectStickerActivity under Robolectric: its opening grid, category switching, the
 * interstitial shown for the birthday category, and how picking or backing out closes the screen.
 * The stub InterstitialAd posts its load to the main looper, so ad effects only appear after the
 * looper is idled.
 */
package com.LORSATIX.Developer.PhotoLab.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.LORSATIX.Developer.PhotoLab.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * NATIVE graphics mode decodes real pixels, so Bitmap.sameAs can tell two drawables apart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DBSSelectStickerActivityTest {
    private DBSSelectStickerActivity activity;
    private RecyclerView grid;

    @Before
    public void open() {
        // setup() runs the activity through create, start and resume, so the grid is bound before
        // each test.
        activity = Robolectric.buildActivity(DBSSelectStickerActivity.class).setup().get();
        grid = activity.findViewById(R.id.recyler_view_sticker);
    }

    @Test
    public void opensOnBlackAndWhiteGridOfFourColumns() {
        // The black-and-white category of 24 stickers is the one expected when the screen opens.
        assertEquals(24, grid.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // A positive child count shows that cells were actually laid out, not only counted by the
        // adapter.
        assertTrue(grid.getChildCount() > 0);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling runs posted work, such as the stub ad's load callback, before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertClosedWith(int resultCode) {
        // getResultCode reads what the activity passed to setResult, and isFinishing confirms that
        // finish was called.
        assertEquals(resultCode, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryControlsSwitchTheGrid() {
        tap(R.id.rl_sticker_love);
        assertEquals(22, grid.getAdapter().getItemCount());
        tap(R.id.rl_sticker_bm);
        assertEquals(24, grid.getAdapter().getItemCount());
    }

    @Test
    public void birthdayShowsTwentyStickersAndTheLoadedInterstitial() {
        activity.findViewById(R.id.rl_sticker_birth).performClick();
        assertEquals(20, grid.getAdapter().getItemCount());
        // The "InterstitialAd" log line comes from the stub's show(), so before idling it must be
        // absent, and after idling exactly one must exist.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void birthdayShowsOnlyTheLastAdAndNoneOnceTheScreenCloses() {
        // Two birthday taps before the looper runs must still yield a single shown ad. A tap
        // followed by back, or by destroy on a second screen, must show none.
        activity.findViewById(R.id.rl_sticker_birth).performClick();
        tap(R.id.rl_sticker_birth);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        activity.findViewById(R.id.rl_sticker_birth).performClick();
        activity.findViewById(R.id.rl_back).performClick();
        ActivityController<DBSSelectStickerActivity> left =
                Robolectric.buildActivity(DBSSelectStickerActivity.class).setup();
        left.get().findViewById(R.id.rl_sticker_birth).performClick();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void tappingACellPicksThatStickerOfTheShownCategory() {
        tap(R.id.rl_sticker_love);
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertTrue(TextConstants.sticker.sameAs(decode(R.drawable.stick_love_6)));
        assertFalse(TextConstants.sticker.sameAs(decode(R.drawable.stick_love_5)));
        assertClosedWith(Activity.RESULT_OK);
    }

    @Test
    public void backControlCancelsAndKeepsThePick() {
        Bitmap earlier = decode(R.drawable.birth1);
        // The static is seeded with a known bitmap so that assertSame proves the back control
        // leaves it untouched.
        TextConstants.sticker = earlier;
        tap(R.id.rl_back);
        assertSame(earlier, TextConstants.sticker);
        assertClosedWith(Activity.RESULT_CANCELED);
    }

    @Test
    public void systemBackCancels() {
        // Both key down and key up are sent, because Activity acts on the back key only when it is
        // released after a tracked press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertClosedWith(Activity.RESULT_CANCELED);
    }

    private Bitmap decode(int drawable) {
        return BitmapFactory.decodeResource(activity.getResources(), drawable);
    }
}
