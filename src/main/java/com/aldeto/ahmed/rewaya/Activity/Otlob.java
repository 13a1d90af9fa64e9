/*
 * Lets the user ask for a book to be added: the form takes a book name, author, category and an
 * optional link, and btn_otlob sends them to a server through Volley. Sending needs a network
 * connection and a non-blank name, author and category. The first of these fields that is blank
 * gets an error and stops the send. The server's JSON reply decides whether a success message or
 * an error toast appears. A banner ad and an interstitial are set up in onCreate, and the
 * interstitial is shown on a valid submission if it has loaded.
 */
package com.aldeto.ahmed.rewaya.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.aldeto.ahmed.rewaya.Extra.CheckInternetConnection;
import com.aldeto.ahmed.rewaya.ListItem.Otlob_Send;
import com.aldeto.ahmed.rewaya.R;

import org.json.JSONException;
import org.json.JSONObject;

public class Otlob extends AppCompatActivity {
    EditText Name_rewaya,Name_author,Section,Url;
    TextView otlob;
    InterstitialAd mInterstitialAd;
    int showad = 0;
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otlob);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Name_rewaya = findViewById(R.id.name_rewaya);
        Name_author = findViewById(R.id.name_author);
        Section = findViewById(R.id.section);
        Url = findViewById(R.id.url);
        otlob = findViewById(R.id.text_otlob);

        // Initializes Mobile Ads with the app id before the banner loads its request.
        MobileAds.initialize(getApplicationContext(),
                "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Reloads after each close so that a later submission can show a new ad.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void btn_otlob(View view){
        CheckInternetConnection cic = new CheckInternetConnection(getApplicationContext());
        if (!cic.isConnectingToInternet()) {
            Toast.makeText(Otlob.this, "تاكد من الاتصال بالانترنت", Toast.LENGTH_LONG).show();
        }else {

            // These untrimmed values are what gets sent; the checks below trim only to decide
            // whether a field is blank.
            final String name_rewaya = Name_rewaya.getText().toString();
            final String name_author = Name_author.getText().toString();
            final String section = Section.getText().toString();
            final String url = Url.getText().toString();

            // A field holding only spaces trims to empty and counts as blank; the URL field is
            // never checked, so it may be empty.
            if (Name_rewaya.getText().toString().trim().equalsIgnoreCase("")) {
                Name_rewaya.setError("ادخل اسم الروايه");
            } else if (Name_author.getText().toString().trim().equalsIgnoreCase("")) {
                Name_author.setError("ادخل اسم الكاتب");
            } else if (Section.getText().toString().trim().equalsIgnoreCase("")) {
                Section.setError("ادخل تصنيف الروايه");
            } else {
                // The ad is shown at the moment the request is queued, and the send does not wait
                // for the ad to close.
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

                Response.Listener<String> responseLisener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            // The reply must be JSON with a boolean "success". Non-JSON text or a
                            // missing key throws JSONException, which gets the error toast too.
                            boolean success = jsonResponse.getBoolean("success");
                            if (success) {
                                Toast.makeText(Otlob.this, "تم الارسال وسيتم اضافتها قريبا", Toast.LENGTH_LONG).show();
                                // The success message also stays in the otlob text view after the
                                // toast disappears.
                                otlob.setText("تم الارسال وسيتم اضافتها قريبا");
                            } else {
                                Toast.makeText(Otlob.this, "يوجد خطأ برجاء المحاوله مره اخري", Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {

                            e.printStackTrace();
                            Toast.makeText(Otlob.this, "يوجد خطأ برجاء المحاوله مره اخري", Toast.LENGTH_LONG).show();
                        }

                    }

                };

                // Otlob_Send carries the four values and the listener above; Volley delivers the
                // reply to onResponse on the main thread.
                Otlob_Send Otlob_Send1 = new Otlob_Send(name_rewaya, name_author, section, url, responseLisener);
                // The first submission creates the request queue that later ones reuse.
                if (queue == null) {
                    queue = Volley.newRequestQueue(Otlob.this);
                }
                queue.add(Otlob_Send1);
            }
        }


    }

    /**
     * Loads a new request, registered with a test device, into the single interstitial, replacing
     * any earlier load.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(
                        "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

}
