/*
 * Presents a four-column grid of sticker drawables from one of three built-in categories and
 * returns the chosen image to the calling screen. onCreate inflates the layout, then initView
 * wires the category and back controls to onClick and fills the grid with the bw set. Each
 * category tap refills the shared stickers list and installs a new adapter and item-click handler.
 * A sticker tap decodes its drawable into the static TextConstants.sticker and finishes with
 * RESULT_OK, so the caller reads that field rather than the empty result Intent. Back paths finish
 * with RESULT_CANCELED, and the birth tab also starts an interstitial ad load.
 */
package com.LORSATIX.Developer.PhotoLab.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.LORSATIX.Developer.PhotoLab.Adapter.StickerAdapter;
import com.LORSATIX.Developer.PhotoLab.ItemClickSupport.ItemClickSupport;
import com.LORSATIX.Developer.PhotoLab.Pojo.Sticker;
import com.LORSATIX.Developer.PhotoLab.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class DBSSelectStickerActivity  extends Activity implements View.OnClickListener {
    /**
     * Tappable category tabs and the back control; all four route to this activity's onClick.
     */
    RelativeLayout birthLayout,loveLayout,bmLayout,backLayout;
    RecyclerView stickerRecyclerView;
    /**
     * Backing list for whichever category is shown. The three load methods clear and refill this
     * same instance, and item taps index into it at tap time, so a position resolves against the
     * category currently displayed.
     */
    ArrayList<Sticker> stickers = new ArrayList<Sticker>();

    /**
     * Kept so the next loadInterstitialAd call and onDestroy can destroy the previous ad; it stays
     * null until the birth tab is first tapped.
     */
    private InterstitialAd interstitialAd;


    /**
     * Twenty ids for the birth tab; in the four-column grid they fill five full rows.
     */
    int birthStickerIds[]={R.drawable.birth1, R.drawable.birth2,R.drawable.birth3,
            R.drawable.birth4,R.drawable.birth5,R.drawable.birth6,
            R.drawable.birth7,  R.drawable.birth8, R.drawable.birth9,
            R.drawable.birth10, R.drawable.birth14, R.drawable.birth15,
            R.drawable.birth16, R.drawable.birth17, R.drawable.birth18,
            R.drawable.birth19, R.drawable.birth20, R.drawable.birth21,
            R.drawable.birth22, R.drawable.birth23};

    /**
     * Twenty-four ids, shown when the screen opens and on the bm tab; four columns give six full
     * rows.
     */
    int bwStickerIds[]={R.drawable.stick_bw_1, R.drawable.stick_bw_2,R.drawable.stick_bw_3,
            R.drawable.stick_bw_4,R.drawable.stick_bw_5,R.drawable.stick_bw_6,
            R.drawable.stick_bw_7,  R.drawable.stick_bw_8, R.drawable.stick_bw_9,
             R.drawable.stick_bw_10, R.drawable.stick_bw_11, R.drawable.stick_bw_12,
            R.drawable.stick_bw_13, R.drawable.stick_bw_14, R.drawable.stick_bw_15,
            R.drawable.stick_bw_16, R.drawable.stick_bw_17, R.drawable.stick_bw_18,
            R.drawable.stick_bw_19, R.drawable.stick_bw_20, R.drawable.stick_bw_21,
            R.drawable.stick_bw_22, R.drawable.stick_bw_23   ,R.drawable.stick_bw_24
    };

    /**
     * Twenty-two ids for the love tab; four columns give five full rows plus a last row of two.
     */
    int loveStickerIds[]={R.drawable.stick_love_1, R.drawable.stick_love_2,R.drawable.stick_love_3,
            R.drawable.stick_love_4,R.drawable.stick_love_5,R.drawable.stick_love_6,
            R.drawable.stick_love_7,  R.drawable.stick_love_8, R.drawable.stick_love_9,
            R.drawable.stick_love_10, R.drawable.stick_love_11, R.drawable.stick_love_12,
            R.drawable.stick_love_13, R.drawable.stick_love_14, R.drawable.stick_love_15,
            R.drawable.stick_love_16, R.drawable.stick_love_17, R.drawable.stick_love_18,
            R.drawable.stick_love_19, R.drawable.stick_love_20, R.drawable.stick_love_21,
            R.drawable.stick_love_22};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_layout);
        // initView must run after setContentView, because it looks up views in the inflated
        // sticker_layout.
        initView();

    }

    /**
     * Each call destroys the previous InterstitialAd, builds a new one and starts a fresh load.
     * Here only the birth category tap triggers it.
     */
    public  void loadInterstitialAd(){
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interestitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the interstitial as soon as it finishes loading, so it appears over the
                // sticker grid without a further user action, unless the screen is closing. If
                // loading fails, onError does nothing and no ad is shown.
                if (!isFinishing()) ((InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });
        interstitialAd.loadAd();
    }
    private void initView() {
        birthLayout = findViewById(R.id.rl_sticker_birth);
        loveLayout = findViewById(R.id.rl_sticker_love);
        bmLayout = findViewById(R.id.rl_sticker_bm);
        backLayout = findViewById(R.id.rl_back);
        stickerRecyclerView = findViewById(R.id.recyler_view_sticker );
        setClickListeners();
        // Fills the grid with the bw set before any tap, so the screen opens with stickers already
        // listed.
        loadStickerBm();
    }

    private void setClickListeners() {
        backLayout.setOnClickListener(this);
        bmLayout.setOnClickListener(this);
        loveLayout.setOnClickListener(this);
        birthLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The back tab cancels. The birth tab requests an ad before filling the grid, so the grid
        // is ready underneath by the time the ad loads. Any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.rl_back:
                setResult(RESULT_CANCELED);
                finish();

                break;
            case R.id.rl_sticker_birth:
                loadInterstitialAd();
                loadStickerBirth();

                break;
            case R.id.rl_sticker_bm:
                loadStickerBm();

                break;
            case R.id.rl_sticker_love:
                loadStickerLove();

                break;
        }
    }

    private void loadStickerBm() {
        // Clearing first leaves exactly the bw ids in the list; without it, a later tap would
        // append them after the previous category's stickers.
        stickers.clear();
        for (int id :
                bwStickerIds) {
            Sticker sticker = new Sticker();
            sticker.setSticker(id);
            stickers.add(sticker);
        }
        // Each load builds a new adapter over the list just refilled, passing the application
        // context rather than the activity.
        StickerAdapter adapter = new StickerAdapter(getApplicationContext(), stickers);
        // Four columns, scrolling vertically, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false);

        stickerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        stickerRecyclerView.setLayoutManager(gridLayoutManager);
        stickerRecyclerView.setAdapter(adapter);

        // Rebinds the grid's item-click handler on every load. The handler looks up stickers when
        // the tap happens, not when it is bound.
        ItemClickSupport.addTo(stickerRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int i, View view) {
                // Decodes the tapped resource into a full Bitmap held in the static
                // TextConstants.sticker. The result Intent carries no extras, so this field is the
                // only route for the chosen image. For example, tapping position 0 on the bw tab
                // decodes stick_bw_1.
                TextConstants.sticker = BitmapFactory.decodeResource(getResources(),stickers.get(i).getSticker());
                Intent intent = new Intent();
                // RESULT_OK tells the caller that TextConstants.sticker now holds a new image.
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    /**
     * Same steps as loadStickerBm but over loveStickerIds, so each tap resolves into the love set.
     */
    private void loadStickerLove() {
        stickers.clear();
        for (int id :
                loveStickerIds) {
            Sticker sticker = new Sticker();
            sticker.setSticker(id);
            stickers.add(sticker);
        }
        StickerAdapter adapter = new StickerAdapter(getApplicationContext(), stickers);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false);
        stickerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        stickerRecyclerView.setLayoutManager(gridLayoutManager);
        stickerRecyclerView.setAdapter(adapter);

        ItemClickSupport.addTo(stickerRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int i, View view) {
                TextConstants.sticker = BitmapFactory.decodeResource(getResources(),stickers.get(i).getSticker());
                Intent intent = new Intent();

                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    /**
     * Same refill-and-bind steps over birthStickerIds; onClick calls this right after
     * loadInterstitialAd.
     */
    private void loadStickerBirth() {
        stickers.clear();
        for (int id :
                birthStickerIds) {
            Sticker sticker = new Sticker();
            sticker.setSticker(id);
            stickers.add(sticker);
        }
        StickerAdapter adapter = new StickerAdapter(getApplicationContext(), stickers);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false);
        stickerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        stickerRecyclerView.setLayoutManager(gridLayoutManager);
        stickerRecyclerView.setAdapter(adapter);

        ItemClickSupport.addTo(stickerRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int i, View view) {
                TextConstants.sticker = BitmapFactory.decodeResource(getResources(),stickers.get(i).getSticker());
                Intent intent = new Intent();

                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }
    @Override
    protected void onDestroy() {
        // Releases the last interstitial created here. The field is null if the birth tab was
        // never tapped, hence the check.
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The system back key reports RESULT_CANCELED, as the on-screen back tab does, so the
        // caller takes no sticker.
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

}
