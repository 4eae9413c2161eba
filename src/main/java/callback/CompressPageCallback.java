/*
 * One object serves two roles for the photo compression page. TabLayoutMediator asks it for each
 * tab's title, and the activity result launcher hands it the preview page's result. A returned
 * compressed photo is added to the page's pager adapter.
 */
package callback;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.home.more.compress.CompressImgPageActivity;
import com.telvatro.phoneclean.ui.home.more.compress.CompressImgPreviewPageActivity;
import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage;

import pager.CompressPagerAdapter;

/** Tab titles of the photo compression page, and the photo the preview page hands back once compressed. */
public final class CompressPageCallback implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<ActivityResult> {
    public final CompressImgPageActivity activity;

    public CompressPageCallback(CompressImgPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position 0 is the photos tab; every other position, including 1, gets the compressed
        // title.
        tab.setText(position == 0 ? R.string.compress_tab_photos : R.string.compress_tab_compressed);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled preview, or a result without an intent, leaves the pager unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        Object image = result.getData().getSerializableExtra(CompressImgPreviewPageActivity.Companion.getEXTRA_IMAGE());
        CompressPagerAdapter adapter = activity.getPagerAdapter();
        // The photo is added only when the extra is a CompressImage and the adapter exists. A
        // missing extra gives null, which fails the instanceof check.
        if (image instanceof CompressImage && adapter != null) {
            adapter.addImage((CompressImage) image);
        }
    }
}
