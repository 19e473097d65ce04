/*
 * Loads the saved favourite wallpapers from FavouriteDatabase and shows them in a two-column grid
 * with a scale-in animation. initView hides the grid behind a progress loader and reads the list.
 * It then passes everything to the static initData, which builds the adapter chain and swaps the
 * loader for the grid.
 */
package com.ralnovio.brawlwallpaper.ui.main.favourite;

import android.app.Activity;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovio.brawlwallpaper.R;
import com.ralnovio.brawlwallpaper.data.adapter.AdapterRecent;
import com.ralnovio.brawlwallpaper.data.base.BasePresenter;
import com.ralnovio.brawlwallpaper.data.model.ModelWallpaperAll;
import com.ralnovio.brawlwallpaper.data.utils.FavouriteDatabase;
import com.ralnovio.brawlwallpaper.data.utils.ProgressLoader;
import com.ralnovio.brawlwallpaper.data.widgets.RecyclerViewDecoration;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class FavouritePresenter extends BasePresenter<FavouriteView> {

    private ArrayList<ModelWallpaperAll> arrayListAll;
    private ProgressLoader progressLoader;
    private RecyclerView recyclerView;
    private Activity context;


    /**
     * Must run after the layout is inflated, since it looks up R.id.recyclerView in the given
     * view. getAllData returns its list directly, so the loader is shown and stopped within this
     * one call.
     */
    protected void initView(Activity activity, View view) {
        context = activity;
        FavouriteDatabase database = new FavouriteDatabase(context);

        progressLoader = new ProgressLoader(context);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.GONE);
        progressLoader.show();

        arrayListAll = database.getAllData();
        initData(context, recyclerView, progressLoader, arrayListAll);
    }


    /**
     * Static and driven only by its arguments, so it reads and writes no presenter field. Each
     * call adds one more item decoration to the RecyclerView.
     */
    public static void initData(Activity context, RecyclerView recyclerView, ProgressLoader progressLoader,
                                ArrayList<ModelWallpaperAll> arrayListAll) {


        recyclerView.addItemDecoration(new RecyclerViewDecoration(context));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        final AdapterRecent recentAdapter = new AdapterRecent(context, arrayListAll);
        ScaleInAnimationAdapter scaleAdapter = new ScaleInAnimationAdapter(recentAdapter);

        // With firstOnly off, items scale in every time they are bound, not only on first
        // appearance; the 0.5 tension gives a slight overshoot across the 2000 ms animation.
        scaleAdapter.setFirstOnly(false);
        scaleAdapter.setDuration(2000);
        scaleAdapter.setInterpolator(new OvershootInterpolator(.5f));
        recyclerView.setAdapter(scaleAdapter);

        progressLoader.stopLoader();
        recyclerView.setVisibility(View.VISIBLE);
    }
}
