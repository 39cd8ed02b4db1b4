/*
 * Shows a swipeable full-screen gallery of images. Their URLs come from the launching intent's
 * "imgurls" list, and the gallery opens at the intent's "position". processLogic reads both
 * extras, then initViewPager builds one PhotoView per URL, hands the list to ImageAdapter and
 * moves to the start page. The back icon finishes the activity.
 */
package com.wellatro.molimh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.bumptech.glide.Glide;
import com.wellatro.molimh.R;
import com.wellatro.molimh.adapter.ImageAdapter;
import com.wellatro.molimh.utils.Log;
import com.wellatro.molimh.view.TopView;

import java.util.ArrayList;
import java.util.List;

public class ImagesActivity extends BaseActivity {

    private static final String TAG = "ImagesActivity";
    @BindView(R.id.vp_images)
    ViewPager vp_images;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    List<String> mImageUrlList;
    ArrayList<PhotoView> mImageList;
    int mPosition;

    ImageAdapter mImageAdapter;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_images);
        ButterKnife.bind(this);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected TopView getTopViews() {
        // Returns null because this screen uses its own iv_back instead of the shared top bar.
        return null;
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        Intent intent = getIntent();
        // The "imgurls" extra must be supplied; initViewPager iterates over it directly.
        mImageUrlList = intent.getStringArrayListExtra("imgurls");
        // Defaults to the first image when no position is passed.
        mPosition = intent.getIntExtra("position", 0);

        initViewPager();
    }


    private void initViewPager() {
        // The PhotoView list has the same order and size as the URL list, so pager index i shows
        // URL i.
        mImageList = new ArrayList<>();
        for (int i = 0; i < mImageUrlList.size(); i++) {
            PhotoView photoView = new PhotoView(this);
            photoView.setAdjustViewBounds(true);
            photoView.setMaxWidth(vp_images.getWidth());
            // Glide loads each URL as a bitmap, showing ic_default while loading and also when
            // loading fails.
            Glide.with(this).load(mImageUrlList.get(i)).asBitmap().placeholder(R.mipmap.ic_default)
                    .error(R.mipmap.ic_default).into(photoView);
            photoView.setEnabled(true);
            mImageList.add(photoView);
        }
        mImageAdapter = new ImageAdapter(this, mImageList);
        vp_images.setAdapter(mImageAdapter);
        // Applied after setAdapter, so the pager already has its pages when it jumps to mPosition.
        vp_images.setCurrentItem(mPosition);

        vp_images.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes are only logged; no state tracks the current page.
                Log.d("position===" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }
}
