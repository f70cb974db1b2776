/*
 * Exercises the Wi-Fi chooser screen through Robolectric. The shadow WifiManager supplies scan
 * results, launch starts the screen from the package's launcher intent, and each test acts through
 * the screen's views and dialogs. The tests cover switching Wi-Fi on and scanning at start,
 * turning scan results into name and security-label pairs, the chooser dialog, the refresh image,
 * the password check before the QR screen starts, the interstitial ad and the header colour.
 */
package com.obbevia.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.obbevia.qrcode.pair.StringPair;
import com.obbevia786.wifiqrcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QRGenerateActivityTest {

    /**
     * Taken from the same application the screen runs in, so scan results set on its shadow are
     * the ones the screen reads.
     */
    private final WifiManager wifiManager =
            (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);

    private static ScanResult result(String ssid, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = capabilities;
        return result;
    }

    private void scan(ScanResult... results) {
        // Replaces the whole result list; called with no arguments, it leaves the list empty.
        shadowOf(wifiManager).setScanResults(Arrays.asList(results));
    }

    /** Starts the launcher screen as Android does, from the manifest's MAIN/LAUNCHER entry. */
    private ActivityController<QRGenerateActivity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<QRGenerateActivity> controller =
                Robolectric.buildActivity(QRGenerateActivity.class, launcher).setup();
        // Idling runs work posted during start, such as the ad's load callback, before any test
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static TextView field(QRGenerateActivity activity) {
        return activity.findViewById(R.id.tv_spinner);
    }

    private static List<String> names(List<StringPair> pairs) {
        List<String> names = new ArrayList<>();
        for (StringPair pair : pairs) {
            // Each pair becomes name/label, for example Home/WPA, so a whole list can be checked
            // in one assertion.
            names.add(pair.getFirst() + "/" + pair.getSecond());
        }
        return names;
    }

    @Test
    public void startSwitchesWifiOnAndScans() {
        // Wi-Fi starts off, so the check after launch shows that the screen switched it on. The
        // quoted SSID shows that quotes are stripped.
        wifiManager.setWifiEnabled(false);
        scan(result("\"Home\"", "[WPA2-PSK-CCMP][ESS]"));
        QRGenerateActivity activity = launch().get();
        assertTrue(wifiManager.isWifiEnabled());
        assertEquals(Arrays.asList("Home/WPA"), names(QRGenerateActivity.scanWifiNetworks(activity)));
    }

    @Test
    public void scanListsEachSsidOnceUnquotedWithTheFirstResultsLabel() {
        // The expected list traces as follows. The quoted and plain Home are one SSID, and the
        // first result's WPA label wins over the later WEP. [ESS] alone gives OPEN, and
        // [WPA-PSK][WEP] gives WEP, so WEP takes precedence. The empty name, the null name, the
        // empty quotes, the lone quote and the null capabilities are all dropped, and order
        // follows first appearance.
        scan(result("\"Home\"", "[WPA2-PSK-CCMP][ESS]"), result("Home", "[WEP][ESS]"),
                result("Cafe", "[ESS]"), result("Old", "[WEP]"), result("Both", "[WPA-PSK][WEP]"),
                result("", "[ESS]"), result(null, "[ESS]"), result("\"\"", "[ESS]"), result("\"", "[ESS]"),
                result("Odd", null), result("Last", "[WPA2-PSK]"));
        assertEquals(Arrays.asList("Home/WPA", "Cafe/OPEN", "Old/WEP", "Both/WEP", "Last/WPA"),
                names(QRGenerateActivity.scanWifiNetworks(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void tappingTheFieldRescansAndAChoiceIsShownAndKept() {
        QRGenerateActivity activity = launch().get();
        scan(result("Home", "[WPA2-PSK]"), result("Cafe", "[ESS]"));
        // The tap rescans before opening the chooser, which is why results set after launch appear
        // as two items.
        field(activity).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Wifi:-", shadowOf(dialog).getTitle().toString());
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        // Item 1 is Cafe, whose [ESS] capabilities give OPEN. The choice goes into the field and
        // into both selected fields.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("Cafe", field(activity).getText().toString());
        assertEquals("Cafe", activity.selectedSsid);
        assertEquals("OPEN", activity.selectedType);
    }

    @Test
    public void cancelClosesTheChooserAndNoNetworkToastsWithAnEmptyChooser() {
        // With no results, the tap both shows the toast and opens a chooser with zero items.
        scan();
        QRGenerateActivity activity = launch().get();
        field(activity).performClick();
        assertEquals("No Wifi found", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(0, dialog.getListView().getAdapter().getCount());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button's dismissal arrives as a message on the main looper, so the looper
        // is idled before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("", field(activity).getText().toString());
    }

    @Test
    public void refreshTakesTheFirstNetworkWhenAnyIsListed() {
        ActivityController<QRGenerateActivity> controller = launch();
        QRGenerateActivity activity = controller.get();
        // No results were set before launch, so refresh finds nothing and the field stays blank.
        activity.findViewById(R.id.iv_refersh).performClick();
        assertEquals("", field(activity).getText().toString());
        // onResume rescans: the refresh image then sees the new results, one network included.
        scan(result("Cafe", "[ESS]"));
        controller.pause().resume();
        activity.findViewById(R.id.iv_refersh).performClick();
        assertEquals("Cafe", field(activity).getText().toString());
        assertEquals("Cafe", activity.selectedSsid);
        assertEquals("OPEN", activity.selectedType);
    }

    @Test
    public void generateStartsTheQrScreenWithTheChosenNetwork() {
        scan(result("Home", "[WPA2-PSK]"), result("Cafe", "[ESS]"));
        QRGenerateActivity activity = launch().get();
        // Refresh takes the first listed network, Home with WPA, and the extras checked below
        // carry those values.
        activity.findViewById(R.id.iv_refersh).performClick();
        ((EditText) activity.findViewById(R.id.et_data)).setText("secret1");
        // Seven characters pass the length check that the five-character case in the next test
        // fails.
        activity.findViewById(R.id.btn_gen).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QROptionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Home", started.getStringExtra("strSSID"));
        assertEquals("WPA", started.getStringExtra("strType"));
        assertEquals("secret1", started.getStringExtra("strPassword"));
    }

    @Test
    public void aShortOrEmptyPasswordOnlyShowsTheError() {
        QRGenerateActivity activity = launch().get();
        EditText password = activity.findViewById(R.id.et_data);
        // Both an empty password and a five-character one must show the error and start no screen.
        // The error is cleared each time so every pass checks a freshly set one.
        for (String text : new String[]{"", "12345"}) {
            password.setError(null);
            password.setText(text);
            activity.findViewById(R.id.btn_gen).performClick();
            assertEquals("Please enter valid password", password.getError().toString());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void theInterstitialAdIsShownOnceLoaded() {
        // The recorded id is static and outlives a test, so it is reset before launch.
        InterstitialAd.lastShownAdUnitId = null;
        QRGenerateActivity activity = launch().get();
        // The load completes on the main looper, which launch idles, and the screen shows the ad
        // under the unit id from resources.
        assertEquals(activity.getString(R.string.ads_interstitial_id), InterstitialAd.lastShownAdUnitId);
    }

    @Test
    public void theHeaderColourIsApplied() {
        QRGenerateActivity activity = launch().get();
        assertEquals(ContextCompat.getColor(activity, R.color.headerColor), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void itemSelectionShowsTheNetworkAtThatPosition() {
        scan(result("Home", "[WPA2-PSK]"), result("Cafe", "[ESS]"));
        QRGenerateActivity activity = launch().get();
        // Parent and view are null, so the handler is expected to work from the position alone;
        // position 1 is Cafe.
        activity.onItemSelected(null, null, 1, 1);
        assertEquals("Cafe", field(activity).getText().toString());
    }
}
