/*
 * Opens each secondary screen from the drawer of a freshly started main screen and checks what it
 * shows or starts. Two helpers support this: addViewer registers fake activities that handle web
 * links, and the link checks change the installed packages to choose between an app's link form
 * and the plain web page.
 */
package com.garrelio.nepaliquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The Share, Donate, About, Gallery, Facebook, Instagram and Privacy screens, each
 * opened from the drawer.
 */
public class ScreensTest extends ScreenTestBase {
    private static QuranActivity open(int itemId) {
        // Each call starts a new main screen, so one screen's state never carries into the next
        // check.
        QuranActivity activity = startMain();
        pick(activity, itemId);
        return activity;
    }

    private static String title(QuranActivity activity) {
        return activity.getActionBar().getTitle().toString();
    }

    @Test
    public void shareShowsTheTextItsViewModelHolds() {
        assertEquals("This is share fragment", ((TextView) open(R.id.nav_share).findViewById(R.id.text_share)).getText().toString());
    }

    @Test
    public void donateShowsItsArabicTextInTheAssetFont() {
        TextView arabic = open(R.id.nav_donate).findViewById(R.id.arabic_donate_tv);
        assertEquals("جَزَاكَ اللَّهُ خَيْرًا", arabic.getText().toString());
        // A typeface other than the default shows that the asset font was applied.
        assertNotEquals(Typeface.DEFAULT, arabic.getTypeface());
    }

    @Test
    public void aboutAndGalleryShowTheirLayouts() {
        for (int itemId : new int[]{R.id.nav_about, R.id.nav_gallery}) {
            QuranActivity activity = open(itemId);
            assertEquals(activity.getString(itemId == R.id.nav_about ? R.string.menu_about : R.string.menu_gallery), title(activity));
            // The host holds exactly one child, the layout of the screen that was picked.
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.nav_host_fragment)).getChildCount());
        }
    }

    @Test
    public void facebookOpensTheAppsLinkWhenTheAppIsInstalledAndElseTheWebPage() {
        // With no Facebook app installed, the plain web page is opened.
        assertEquals("https://www.facebook.com/exampleorg", shadowOf(open(R.id.nav_facebook)).getNextStartedActivity().getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002849;
        // Packages are added through a main screen's package manager, and the next opened screen
        // sees them.
        ShadowPackageManager packages = shadowOf(startMain().getPackageManager());
        packages.installPackage(facebook);
        assertEquals("fb://page/exampleorg", shadowOf(open(R.id.nav_facebook)).getNextStartedActivity().getDataString());
        // After the package is reinstalled with the next version code up, the link switches from
        // the page form to the facewebmodal form wrapping the web address.
        facebook.versionCode = 3002850;
        packages.installPackage(facebook);
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/exampleorg",
                shadowOf(open(R.id.nav_facebook)).getNextStartedActivity().getDataString());
    }

    /**
     * Registers an activity of the given package that handles default http views, so the view
     * intent resolves to it.
     */
    private static void addViewer(QuranActivity activity, String packageName) {
        ComponentName viewer = new ComponentName(packageName, packageName + ".View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(viewer);
        packages.addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void instagramOpensTheAppAndTheBrowserWhenTheAppIsAbsent() {
        QuranActivity activity = startMain();
        // With activity checks on, starting an intent that no activity resolves fails, so a
        // browser viewer is registered first.
        shadowOf(activity.getApplication()).checkActivities(true);
        addViewer(activity, "com.android.browser");
        pick(activity, R.id.nav_instagram);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://instagram.com/exampleorg", browser.getDataString());
        // No package is set, so the plain view intent goes to whatever handles web links.
        assertEquals(null, browser.getPackage());

        // Once the Instagram package also handles web links, the screen targets it by package and
        // uses the _u form of the link.
        addViewer(activity, "com.instagram.android");
        // Home is picked in between, so the second Instagram pick comes from another screen.
        pick(activity, R.id.nav_home);
        pick(activity, R.id.nav_instagram);
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instagram.android", app.getPackage());
        assertEquals("http://instagram.com/_u/exampleorg", app.getDataString());
    }

    @Test
    public void privacyLoadsThePolicyPageWithJavaScript() {
        WebView page = open(R.id.nav_privacy).findViewById(R.id.privacyWebView);
        assertEquals("https://exampleorg.example/the-ummah-privacy-policy/", shadowOf(page).getLastLoadedUrl());
        // JavaScript must be on for the policy page the web view loads.
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }
}
