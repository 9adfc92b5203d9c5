/*
 * Tests of the profile editor opened from the personal centre. It shows the server profile; it
 * edits the name, the sex and the birth date through popups; it picks an area in a separate list
 * activity; it sets an avatar from the gallery or the camera through a selector activity; and it
 * saves to the centre. The editor runs under an ActivityController, so a test can pause and stop
 * it while another activity is in front, pass results back by hand, and restart it. The second
 * test checks that cancelled popups, a half-picked area, a camera picture and leaving without 保存
 * change nothing on the server.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personalInfo;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileEditTest extends AppTestBase {

    @Test public void editedProfileIsSavedAndShownInTheCentre() {
        ActivityController<GenRenZiLiaoActivity> edit = openEditor();
        Activity e = edit.get();
        // These are the values from the seeded server profile, read from the editor's fields.
        assertEquals(Arrays.asList("豆豆妈妈", "13800000000", "女", "1990-05-01", "北京市北京市东城区", "2016-03-01 10:00:00"),
                Arrays.asList(text(e, R.id.id_et_name), text(e, R.id.id_et_phonenum), text(e, R.id.id_tv_sex),
                        text(e, R.id.id_tv_birth), text(e, R.id.id_tv_diqu), text(e, R.id.id_tv_registtime)));
        ((TextView) e.findViewById(R.id.id_et_name)).setText("小豆妈");
        click(e, R.id.id_tv_sex);
        click(popup(), R.id.ll_man);
        click(e, R.id.id_tv_birth);
        ViewGroup wheel = popup().getContentView().findViewById(R.id.wheel_date);
        // The wheel's first three children are set to year, month and day: 2015, 6 and 15.
        for (int i = 0; i < 3; i++) ((NumberPicker) wheel.getChildAt(i)).setValue(new int[]{2015, 6, 15}[i]);
        click(popup(), R.id.geren_wan);
        // The popups' choices show at once in the editor, before any save.
        assertEquals(Arrays.asList("男", "2015-06-15"), Arrays.asList(text(e, R.id.id_tv_sex), text(e, R.id.id_tv_birth)));

        click(e, R.id.id_tv_diqu);   // on the list the centre cached after the profile
        // The editor is paused and stopped while the area list is in front. The restart and resume
        // afterwards is when the editor is seen showing the picked area.
        edit.pause().stop();
        Activity area = open(shadowOf(e).getNextStartedActivity());
        // The province, city and district are picked in turn. Each pick taps the matching row in
        // the list that is showing at that point.
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) pick(area, name);
        assertTrue(area.isFinishing());
        // The three picks are stored on App as numeric codes.
        assertEquals(Arrays.asList(440000, 440300, 440305), Arrays.asList(App.getInstance().getPrivince(), App.getInstance().getCity(), App.getInstance().getCounty()));
        edit.restart().resume();
        assertEquals("广东省深圳市南山区", text(e, R.id.id_tv_diqu));

        ContentValues photo = new ContentValues();   // one photo in the gallery
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "baby.jpg");
        // One image record is inserted, and the permission needed to read images is granted, so
        // the selector has a photo to show.
        e.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(e, R.id.id_sv_icon);
        IntentForResult forResult = shadowOf(e).getNextStartedActivityForResult();
        edit.pause().stop();
        // The selector is opened from the intent the editor started for a result.
        Activity selector = open(forResult.intent);
        tapCell(selector, 1);   // cell 0 is the camera
        Uri picked = Uri.fromFile(new File(App.getInstance().getUpdataPath()));
        // The picked photo's path is stored on App and points under Pictures.
        assertTrue(selector.isFinishing() && picked.getPath().matches(".*/Pictures/baby.*"));
        // The selector's result code and intent are handed to the editor through the shadow,
        // because the two activities run under separate controllers.
        shadowOf(e).receiveResult(forResult.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        edit.restart().resume();
        assertEquals(picked, imageUri(e.findViewById(R.id.id_sv_icon)));

        click(e, R.id.top_tv_right);   // 保存
        Activity main = next(e);
        waitUntil(() -> texts(main).containsAll(Arrays.asList("个人中心", "小豆妈", "广东省深圳市南山区")));
        // The sex and birth chosen in the popups are saved to App.
        assertEquals(Arrays.asList("男", "2015-06-15"), Arrays.asList(App.getInstance().getSex(), App.getInstance().getBrith()));
        // The centre's avatar is the picked local file.
        assertEquals(picked, imageUri(main.findViewById(R.id.image_head)));
    }

    @Test public void cancelledPopupsAreaPickCameraAndBackLeaveTheProfileAsItWas() {
        Activity e = openEditor().get();
        click(e, R.id.id_tv_birth);
        PopupWindow pop = popup();
        click(pop, R.id.geren_qu);   // 取消
        click(e, R.id.id_tv_sex);
        // pop, taken when the birth picker opened, is also where the sex picker's cancel button is
        // found.
        click(pop, R.id.ll_sex_cancel);
        assertFalse(pop.isShowing());
        // Both cancels leave the profile's sex and birth as they were.
        assertEquals(Arrays.asList("女", "1990-05-01"), Arrays.asList(text(e, R.id.id_tv_sex), text(e, R.id.id_tv_birth)));

        // the avatar taken with the camera: its permission is asked first; the thumbnail is kept as a file
        click(e, R.id.id_sv_icon);
        Activity selector = open(shadowOf(e).getNextStartedActivityForResult().intent);
        tapCell(selector, 0);
        PermissionsRequest asked = shadowOf(selector).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        // A result of 0 is PackageManager.PERMISSION_GRANTED, which lets the selector go on to
        // start the camera.
        selector.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        IntentForResult camera = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera answers with an 8 by 8 bitmap in the "data" extra, as a thumbnail would come.
        shadowOf(selector).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        String taken = App.getInstance().getUpdataPath();
        assertTrue(selector.isFinishing() && new File(taken).isFile());
        // The selector returns the saved file path under "select_result".
        assertEquals(Collections.singletonList(taken), shadowOf(selector).getResultIntent().getStringArrayListExtra("select_result"));

        ((TextView) e.findViewById(R.id.id_et_name)).setText("小豆妈");
        click(e, R.id.top_itv_back);   // leaving without 保存 sends nothing
        Activity main = next(e);
        assertTrue(e.isFinishing());
        // Main still shows the old name, so the edited one was not sent.
        waitUntil(() -> texts(main).contains("豆豆妈妈"));
        click(main, R.id.id_person_edit);   // 保存 sends neither that picture nor an area left half-picked
        Activity again = open(shadowOf(main).getNextStartedActivity());
        click(again, R.id.id_tv_diqu);
        Activity area = open(shadowOf(again).getNextStartedActivity());
        pick(area, "广东省");
        click(area, R.id.top_itv_back);   // 返回 on the city list
        click(again, R.id.top_tv_right);
        Activity centre = next(again);
        waitUntil(() -> texts(centre).contains("豆豆妈妈"));
        // The avatar is still the server's image path.
        assertTrue(App.getInstance().getHead().endsWith("img/head.png"));
        // The province is still the original code, since the half-finished pick was not saved.
        assertEquals(Integer.valueOf(110000), App.getInstance().getPrivince());
    }

    /** From the centre, 编辑资料 opens the editor in place of Main. */
    private static ActivityController<GenRenZiLiaoActivity> openEditor() {
        Activity centre = personalCentre();
        click(centre, R.id.id_person_edit);
        Intent intent = shadowOf(centre).getNextStartedActivity();
        // Opening the editor finishes the centre, so the editor stands in place of Main.
        assertTrue(centre.isFinishing());
        // setup runs the editor through create, start and resume with the centre's intent, so its
        // extras reach it.
        return Robolectric.buildActivity(GenRenZiLiaoActivity.class, intent).setup();
    }

    private static void click(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        waitUntil(() -> true);
    }

    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(App.getInstance()).getLatestPopupWindow();
        // A popup that is not showing fails here, so callers always get a visible popup.
        assertTrue(popup.isShowing());
        return popup;
    }

    private static void tapCell(Activity selector, int position) {
        AdapterView<?> grid = selector.findViewById(R.id.gv_images);
        // The cell's position is also passed as its id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Taps the row with this name in the area list. */
    private static void pick(Activity area, String name) {
        AdapterView<?> list = area.findViewById(R.id.lv_area);
        int i = 0;
        while (!name.equals(list.getAdapter().getItem(i))) i++;
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
