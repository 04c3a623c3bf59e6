/*
 * Robolectric test that walks from the home page's navigation header through the settings screen
 * to the about screen. It checks that the about screen shows the installed package's version name
 * prefixed with "V.". Each step opens the next screen by clicking a view and naming the expected
 * activity class to AppStart.open.
 */
package com.soldeza.ffvideoplayer.module.about;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.module.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void settingsAboutRowShowsTheVersionName() throws Exception {
        HomepageActivity home = AppStart.home();
        View header = ((NavigationView) home.findViewById(R.id.nav_activity_home)).getHeaderView(0);
        SettingActivity settings = AppStart.open(header.findViewById(R.id.tv_setting_nav), SettingActivity.class);
        AboutActivity about = AppStart.open(settings.findViewById(R.id.ll_about), AboutActivity.class);
        // The expected value is read from the package manager at run time, so the assertion
        // follows whatever versionName the build declares.
        String versionName = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("V." + versionName, ((TextView) about.findViewById(R.id.tv_version_about)).getText().toString());
    }
}
