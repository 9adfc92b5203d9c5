/*
 * Checks that the manifest's launcher entry resolves to IndexActivity and that opening it through
 * that resolved component fills the content frame with the splash views. The intent is built from
 * the package manager's answer rather than from the class, so the test follows the manifest
 * itself.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class IndexActivityTest extends AppTestBase {

    @Test public void launcherFromTheManifestShowsTheSplashInItsContentFrame() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Only the first match is checked; with no launcher match at all, get(0) throws and the
        // test fails.
        assertEquals(IndexActivity.class.getName(), found.get(0).activityInfo.name);

        Activity index = open(launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
        // The image and countdown views are looked up inside fl_content, so they must sit under
        // that frame and not elsewhere in the layout.
        View frame = index.findViewById(R.id.fl_content);
        assertNotNull(frame.findViewById(R.id.image_index));
        assertNotNull(frame.findViewById(R.id.tv_over_time));
    }
}
