/*
 * Lets the user pick one head portrait image, either from a grid of device images listed newest
 * first or from a camera shot, and hands the chosen path back to the caller. Loading images waits
 * on the media read permission and the camera waits on the camera permission; each grant resumes
 * the blocked step through onRequestPermissionsResult. A camera result is saved as a JPEG in the
 * app's files directory. Both routes end in select, which stores the path in App, sets the result
 * and finishes.
 */
package com.torrozo.babyhealth.babyhealth_android.multi_image_selector;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.base.BaseActivity;
import com.torrozo.babyhealth.babyhealth_android.until.ToastUntil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 头像选择：从相册选一张或拍照，路径存入 App.setUpdataPath，并以 "select_result" 返回
 */
public class MultiImageSelectorActivity_Headportrait extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Used both as the camera permission request code and as the capture activity request code;
     * the two arrive through different callbacks, so they do not clash.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PERMISSION = 101;
    /**
     * From API 33, reading images needs READ_MEDIA_IMAGES; older releases use
     * READ_EXTERNAL_STORAGE.
     */
    private static final String PERMISSION = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    private GridView gv_images;
    private boolean showCamera;
    private final ArrayList<String> mPaths = new ArrayList<>();
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // The camera cell, when shown, takes position 0 and shifts every image up by one.
            return mPaths.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Example with the camera shown and three paths: count is 4, position 0 gives null for
            // the camera, and position 2 gives mPaths.get(1).
            return showCamera ? (position == 0 ? null : mPaths.get(position - 1)) : mPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView iv = (ImageView) convertView;
            if (iv == null) {
                iv = new ImageView(MultiImageSelectorActivity_Headportrait.this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each cell is as tall as a third of the screen width.
                iv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels / 3));
            }
            String path = (String) getItem(position);
            if (path == null) {
                // Clearing the recycled view cancels any image load still pending on it, so that
                // load cannot replace the camera icon.
                Glide.clear(iv);
                iv.setScaleType(ImageView.ScaleType.CENTER);
                iv.setImageResource(android.R.drawable.ic_menu_camera);
            } else {
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(MultiImageSelectorActivity_Headportrait.this).load(new File(path)).centerCrop().into(iv);
            }
            return iv;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        // Defaults to true when the caller sends no show_camera extra.
        showCamera = getIntent().getBooleanExtra("show_camera", true);
        init();
    }

    @Override
    protected void onInitData() {
        initHeaderOther();
        gv_images = (GridView) findViewById(R.id.gv_images);
        gv_images.setAdapter(mAdapter);
        // Below API 23 permissions are granted at install, so images load at once; if the request
        // is denied, the grid shows no images.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(PERMISSION) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{PERMISSION}, REQUEST_PERMISSION);
        else
            loadImages();
    }

    @Override
    protected void onResload() {
        top_tv_title.setText(R.string.image_selector_title);
        top_itv_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setMyViewClick() {
        top_itv_back.setOnClickListener(this);
        gv_images.setOnItemClickListener(this);
    }

    //相册里的图片，新的在前
    private void loadImages() {
        // Cleared first so a repeated load does not duplicate entries.
        mPaths.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            // Column 0 is the only projected column, the file path.
            while (cursor.moveToNext())
                mPaths.add(cursor.getString(0));
            cursor.close();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, since each request asks for one permission; a denial
        // does nothing.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_PERMISSION && granted)
            loadImages();
        else if (requestCode == REQUEST_CAMERA && granted)
            openCamera();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = (String) mAdapter.getItem(position);
        if (path != null) {
            select(path);
        } else if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);//清单声明了相机权限，须先授权
        } else {
            openCamera();
        }
    }

    private void openCamera() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (Exception e) {//没有相机应用
            ToastUntil.showToast(this, getString(R.string.image_selector_no_camera));
        }
    }

    //拍照返回的图片写入文件
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without EXTRA_OUTPUT the capture app returns only a small bitmap in the "data" extra,
        // and that bitmap is what gets saved.
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null)
            return;
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        if (bitmap == null) return;
        // The millisecond timestamp gives each shot a new file name.
        File file = new File(getFilesDir(), "head_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            select(file.getAbsolutePath());
        } catch (Exception e) {
            ToastUntil.showToast(this, e.getMessage());
        }
    }

    private void select(String path) {
        App.getInstance().setUpdataPath(path);
        ArrayList<String> result = new ArrayList<>();
        result.add(path);
        // Returned as a one-element list under select_result.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_itv_back:
                finish();
                break;
        }
    }
}
