/*
 * Robolectric tests for how WebViewActivity chooses what to load. The "URL" extra wins over the
 * webPageUrl setting. A null extra falls back to that setting. A blank extra with no page
 * configured loads nothing. Each test builds the activity through its full startup, then reads the
 * shadow WebView's last loaded URL to see what was loaded. The shared setting is reset after every
 * test.
 */
package com.quatanix.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SettingKeys;
import unnamed.SettingsRegistry;

/**
 * The page screen: EventDispatcher kind 4 sends the address in "URL"; the page action (MainActivityTask kind 4)
 * sends none, and the configured web page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @After
    public void clearSetting() {
        // SettingsRegistry.settings is static and outlives each test. Without this reset, the page
        // set by one test would still be configured when withNoPageNothingLoads expects nothing to
        // load.
        SettingsRegistry.settings.put(SettingKeys.webPageUrl, null);
    }

    private WebViewActivity open(String url) {
        Intent intent = new Intent().putExtra("URL", url);
        // setup() runs create, start and resume, so any load made in those callbacks has happened
        // before the caller reads the WebView.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void extraAddressWinsOverTheConfiguredPage() {
        SettingsRegistry.settings.put(SettingKeys.webPageUrl, "http://127.0.0.1:8080/page");
        WebViewActivity activity = open("http://127.0.0.1:8080/link");
        assertEquals("http://127.0.0.1:8080/link", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void withoutAnAddressTheConfiguredPageOpens() {
        SettingsRegistry.settings.put(SettingKeys.webPageUrl, "http://127.0.0.1:8080/page");
        WebViewActivity activity = open(null);
        assertEquals("http://127.0.0.1:8080/page", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void closingTearsTheWebViewDown() {
        org.robolectric.android.controller.ActivityController<WebViewActivity> controller = Robolectric.buildActivity(
                WebViewActivity.class, new Intent().putExtra("URL", "http://127.0.0.1:8080/link")).setup();
        // The view is captured before destroy because the activity's field is expected to be null
        // afterwards.
        android.webkit.WebView view = controller.get().webView;
        controller.destroy();
        // Teardown is expected to load about:blank, then destroy the view, then clear the field.
        assertEquals("about:blank", shadowOf(view).getLastLoadedUrl());
        org.junit.Assert.assertTrue(shadowOf(view).wasDestroyCalled());
        assertNull(controller.get().webView);
    }

    @Test
    public void withNoPageNothingLoads() {
        // A single space counts as no address, and with no page configured there is nothing to
        // fall back to.
        WebViewActivity activity = open(" ");
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
    }
}
