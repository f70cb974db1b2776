/*
 * Lets the user choose a nearby Wi-Fi network and type its password, then passes the SSID,
 * security type and password to QROptionActivity. Scanning turns the WifiManager's latest scan
 * results into a list of (SSID, security) pairs with no repeated SSIDs. That list is rebuilt on
 * create, on resume and each time the network label is tapped. The chosen network is kept in
 * selectedSsid and selectedType, which are set either by the chooser dialog or by the refresh icon
 * taking the first entry. An interstitial ad is requested on create and shown as soon as it loads.
 */
package com.obbevia.qrcode;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obbevia.qrcode.pair.StringPair;
import com.obbevia786.wifiqrcode.R;

import java.util.ArrayList;
import java.util.List;

public class QRGenerateActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private Button generateButton;
    private EditText passwordInput;
    private ImageView refreshImage;
    private InterstitialAd interstitialAd;
    private static String TAG = "QRGenerateActivity";
    TextView spinnerText;
    WifiManager wifiManager;
    private ArrayList<StringPair> wifiList;

    String selectedSsid = "";
    String selectedType = "";
    /**
     * Both static fields are overwritten for every scan result, before the SSID is checked. After
     * a scan they hold the values of the last result looked at, even if that result was skipped.
     */
    private static String capabilities;
    public static String securityType;


    /**
     * This reads the results already cached by WifiManager and does not start a new scan. A
     * failure on one result skips only that result, while a failure before the loop returns an
     * empty list.
     */
    public static ArrayList<StringPair> scanWifiNetworks(Context context) {
        ArrayList<StringPair> scannedList = new ArrayList<>();
        try {
            final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            final List<ScanResult> scanResult = wifiManager.getScanResults();
            Log.d(TAG, "NetworkUtils: getAvailableWifiSsids: " + "scanResult.size->" + scanResult.size());
            for (ScanResult result : scanResult) {
                try {
                    capabilities = result.capabilities;
                    // WEP is tested first, so a string that contains both names is labelled WEP.
                    // Because the test is contains, "[WPA2-PSK-CCMP][ESS]" is labelled WPA, and
                    // anything without either name is labelled OPEN.
                    if (capabilities.contains("WEP")) {
                        securityType = "WEP";
                    } else if (capabilities.contains("WPA")) {
                        securityType = "WPA";
                    } else {
                        securityType = "OPEN";
                    }
                    String ssid = result.SSID;
                    // isEmpty also treats a null SSID as empty, so both are skipped.
                    if (TextUtils.isEmpty(ssid))
                        continue;
                    // Strip surrounding quotes from the SSID
                    if (ssid.charAt(0) == '"') {
                        ssid = ssid.substring(1);
                    }
                    // The length is taken after the leading quote is removed, so "\"Home\""
                    // becomes "Home". An SSID that is a single quote becomes empty, so charAt(-1)
                    // throws and the inner catch skips that result.
                    final int len = ssid.length();
                    if (ssid.charAt(len - 1) == '"') {
                        ssid = ssid.substring(0, len - 1);
                    }
                    if (!TextUtils.isEmpty(ssid)) {
                        // Skip SSIDs already listed (several access points may share one)
                        boolean alreadyListed = false;
                        // This is a linear search of the pairs collected so far. For a repeated
                        // SSID, the security type of the first result is kept.
                        for (StringPair pair : scannedList) {
                            if (ssid.equals(pair.getFirst())) {
                                alreadyListed = true;
                                break;
                            }
                        }
                        if (!alreadyListed) {
                            StringPair stringPair = new StringPair(ssid, securityType);
                            scannedList.add(stringPair);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "NetworkUtils: getAvailableWifiSsids: Exception while removing \"->" + e.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "NetworkUtils: getAvailableWifiSsids: Exception->" + e.getMessage());
        }
        Log.d(TAG, "NetworkUtils: getAvailableWifiSsids: " + "size->" + scannedList.size());
        return scannedList;
    }

    private void showInterstitialAd() {
        // Called from onAdLoaded. The check still guards against showing an ad that is not ready.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    /**
     * ssidList and list must have the same order and length, because the index that the dialog
     * reports is used on both.
     */
    public void showWifiChooser(final ArrayList<StringPair> ssidList, List<String> list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Wifi:-");
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
        adapter.addAll(list);

        builder.setNegativeButton("cancel", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(adapter, new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = adapter.getItem(which);
                dialog.dismiss();
                spinnerText.setText(strName);

                // which is the row tapped in the adapter, which was built from list in ssidList's
                // order.
                selectedSsid = ssidList.get(which).getFirst();
                selectedType = ssidList.get(which).getSecond();
            }
        });

        builder.show();


    }

    void setupAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The ad is shown as soon as loading finishes, not in response to anything the user does.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitialAd();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refersh:
                // Refresh takes the first pair from the current list without scanning again. When
                // the list is empty, the selection and label stay as they were.
                if (wifiList.size() > 0) {
                    selectedSsid = wifiList.get(0).getFirst();
                    selectedType = wifiList.get(0).getSecond();
                    spinnerText.setText(wifiList.get(0).getFirst());
                }
                break;
            case R.id.btn_gen:
                // The password must be at least 6 characters: "abc12" gets the error and "abc123"
                // passes. Only the password is checked; selectedSsid and selectedType are passed
                // as they are, and both are empty until a network is chosen.
                if (TextUtils.isEmpty(passwordInput.getText().toString()) ||
                        (passwordInput.getText().toString().length() < 6)) {
                    passwordInput.setError("Please enter valid password");
                } else {
                    Intent mIntent = new Intent(this, QROptionActivity.class);
                    // The keys strSSID, strType and strPassword are the names the receiving
                    // activity looks up.
                    mIntent.putExtra("strSSID", selectedSsid);
                    mIntent.putExtra("strType", selectedType);
                    mIntent.putExtra("strPassword", passwordInput.getText().toString());
                    startActivity(mIntent);
                }
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_generate_activity);
        WiFiConnectActivity.applyColor(this, R.color.headerColor);
        generateButton = findViewById(R.id.btn_gen);
        generateButton.setOnClickListener(this);
        passwordInput = findViewById(R.id.et_data);
        refreshImage = findViewById(R.id.iv_refersh);
        refreshImage.setOnClickListener(this);
        // The service is taken from the application context rather than from the activity.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched on if it is off so that later scans can return networks.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(true);
            wifiList = new ArrayList<>();
        } else {
            wifiList = new ArrayList<>();
        }
        // This replaces the empty list set just above. Right after Wi-Fi has been enabled, the
        // cached results may still be empty.
        wifiList = scanWifiNetworks(this);
        spinnerText = findViewById(R.id.tv_spinner);
        // Each tap enables Wi-Fi if needed, rescans and opens the chooser with the fresh list.
        spinnerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wifiManager.isWifiEnabled()) {
                    wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    wifiManager.setWifiEnabled(true);
                    wifiList = new ArrayList<>();
                } else {
                    wifiList = new ArrayList<>();
                }
                wifiList = scanWifiNetworks(QRGenerateActivity.this);
                final List<String> ssidList = new ArrayList<>();
                // Names are copied in wifiList order so that a row position in the chooser maps
                // back to its pair.
                if (wifiList != null && wifiList.size() > 0) {
                    for (int i = 0; i < wifiList.size(); i++) {
                        ssidList.add(wifiList.get(i).getFirst());
                    }
                } else {
                    // When the scan is empty, Wi-Fi is enabled again and wifiList is rescanned,
                    // but ssidList is not refilled, so the chooser that follows shows no rows.
                    if (!wifiManager.isWifiEnabled()) {
                        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        wifiManager.setWifiEnabled(true);
                        wifiList = new ArrayList<>();
                    } else {
                        wifiList = new ArrayList<>();
                    }
                    wifiList = scanWifiNetworks(QRGenerateActivity.this);
                    Toast.makeText(QRGenerateActivity.this, "No Wifi found", Toast.LENGTH_LONG).show();
                }
                showWifiChooser(wifiList, ssidList);
            }
        });
        // Each creation of the activity requests a new interstitial.
        setupAds();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as an index into wifiList as it stands at that moment.
        spinnerText.setText("" + wifiList.get(position).getFirst());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt when the user returns to this screen. selectedSsid, selectedType and
        // the label are not changed.
        wifiList = scanWifiNetworks(this);
    }
}
