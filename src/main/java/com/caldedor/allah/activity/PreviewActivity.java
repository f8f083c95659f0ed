/*
 * Shows a two-column grid of images listed from an asset folder and opens the tapped one in
 * ImageActivity, putting an interstitial ad in front of that step when one is ready. onCreate
 * builds the image list before handing it to the adapter, then starts loading a banner and an
 * interstitial. A tap while the interstitial is loaded stores the position in positionManual and
 * shows the ad. onAdClosed then opens that position through onClickManual, which resets it to -1,
 * and requests the next ad. The static isLeftApplication flag is set in onPause and cleared in
 * onResume, so an ad that loads while the screen is in the background is not shown automatically.
 */
package com.caldedor.allah.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caldedor.allah.R;
import com.caldedor.allah.adapter.PreviewAdapter;
import com.caldedor.allah.app.MyApplication;
import com.caldedor.allah.model.Image;
import com.caldedor.allah.utils.Constains;

import java.io.IOException;
import java.util.ArrayList;

public class PreviewActivity extends AppCompatActivity implements PreviewAdapter.ViewHolder.OnItemClickListener{
    /**
     * Static, so every instance of this activity shares it; it is true between onPause and
     * onResume.
     */
    public static boolean isLeftApplication=false;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * Once this is false, later ad loads never show the ad automatically.
     */
    private boolean isFirstTime=true;
    private RecyclerView recyclerView;
    private PreviewAdapter previewAdapter;
    private ArrayList<Image> images;
    /**
     * Grid position waiting for the interstitial to close; -1 means no tap is pending.
     */
    private int positionManual=-1;
    private final Object mLock = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        images=new ArrayList<>();
        // Must run before the adapter is built, since the adapter receives this list.
        getlistFiles(Constains.FOLDER_ASSET);
        previewAdapter=new PreviewAdapter(this,images,this);
        recyclerView.setAdapter(previewAdapter);

        //AdView
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        //InterstitialAd
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("Ads","Inter Failed to load");
                super.onAdFailedToLoad(errorCode);
            }
            @Override
            public void onAdLoaded() {

                Log.d("Ads","Inter Loaded");
                super.onAdLoaded();
                // Show the first loaded interstitial once, unless the user has left the screen
                if(!isLeftApplication) {
                    // The ad is reloaded after each close, so onAdLoaded fires again; this flag
                    // limits the automatic show to the first load only.
                    synchronized (mLock) {
                        if(isFirstTime) {
                            isFirstTime=false;
                            mInterstitialAd.show();
                            Log.d("Ads", "ShowCalled");
                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {
                // Open the image that was clicked before the ad, then preload the next ad
                super.onAdClosed();
                // After an automatic show with no tap, positionManual is -1 and nothing opens.
                onClickManual();
                mInterstitialAd.loadAd(new AdRequest.Builder()
                        .addTestDevice("8BE62424DE5E4AB46D08BFE7828930B3").build());

            }
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice("8BE62424DE5E4AB46D08BFE7828930B3")
                .build());
    }
    /**
     * Opens the image at positionManual with the whole list, then clears it, so a later ad close
     * without a tap opens nothing.
     */
    public void onClickManual(){
        if(positionManual!=-1) {
            Intent intent = new Intent(PreviewActivity.this, ImageActivity.class);
            intent.putExtra(Constains.IMAGE_INTENT,images);
            intent.putExtra(Constains.SELECTED_INTENT,positionManual);
            startActivity(intent);
        }
        positionManual=-1;
    }

    @Override
    public void onClick(View v, int position) {
        // With no ad ready the image opens at once; otherwise opening is deferred to onAdClosed.
        if (mInterstitialAd.isLoaded()) {
            positionManual=position;
            mInterstitialAd.show();
        } else {
            Log.d("Ads", "was not loaded yet");
            Intent intent = new Intent(PreviewActivity.this, ImageActivity.class);
            intent.putExtra(Constains.IMAGE_INTENT, images);
            intent.putExtra(Constains.SELECTED_INTENT, position);
            startActivity(intent);
        }


    }

    private void getlistFiles(String dirFrom){
        AssetManager am = getResources().getAssets();
        try {
            String fileList[] = am.list(dirFrom);
            if(fileList!=null)
            for(int i=0;i<fileList.length;i++){
                images.add(new Image("file:///android_asset/"+dirFrom+"/"+fileList[i],getFileName(
                       fileList[i])));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Strips only the last extension: "b.c.png" gives "b.c"; a name with no dot, or only a leading
     * dot, gives null.
     */
    public String getFileName(String fileName) {
        int pos = fileName.lastIndexOf('.');
        return pos > 0 ? fileName.substring(0, pos) : null;
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        // Stops an interstitial that finishes loading in the background from showing itself.
        isLeftApplication=true;
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        isLeftApplication=false;
        // Reports the view using the package name as the screen label.
        MyApplication.getInstance().trackScreenView(getPackageName());

    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
