/*
 * Shows the home screen of category buttons and opens either a book list for the chosen category
 * or the Gib_Main screen, but only when a network connection is found. Each category button stores
 * a key and an Arabic title in Story_Type and Story_Type2, and goto_rewayat then passes both on as
 * intent extras. A single interstitial ad is loaded in onCreate and reloaded each time it closes.
 * The ad is shown on every second navigation tap, counted in showad across both navigation
 * methods. On first creation the fragment also adds LikeFragment, which sets up the Facebook SDK
 * and a page Like button in the host activity.
 */
package com.aldeto.ahmed.rewaya.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.widget.LikeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.aldeto.ahmed.rewaya.Extra.CheckInternetConnection;
import com.aldeto.ahmed.rewaya.R;

public class Main_Button extends Fragment {
    /**
     * Filled in onCreateView from R.layout.main, where each one gets its click listener, so they
     * stay null until the view exists.
     */
    Button btn_arabic,btn_romance,btn_motrgm,btn_ro3b,btn_siasa,btn_islam,btn_tnmia,btn_gib;
    /**
     * Set by the button tapped last, just before navigation; Story_Type is a category key such as
     * arabic1 and Story_Type2 is the title shown for it.
     */
    String Story_Type , Story_Type2;
    InterstitialAd mInterstitialAd;
    /**
     * Counts taps across goto_rewayat and goto_gib. It is reset to 0 whenever it reaches 2.
     */
    int showad = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The like fragment goes into the host activity's container R.id.facebook_like_button, so
        // that layout must contain this id. A re-created activity has its like fragment back.
        if (savedInstanceState == null) {
            addLikeFragment();
        }

        // getActivity() is non-null here because onCreate runs after the fragment has attached to
        // its activity.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Reloading on close replaces an ad that has been shown, so the next second tap can show a
        // fresh one.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main, container, false);
        btn_arabic = v.findViewById(R.id.btn_arabic);
        btn_romance = v.findViewById(R.id.btn_romance);
        btn_motrgm = v.findViewById(R.id.btn_motrgm);
        btn_ro3b = v.findViewById(R.id.btn_ro3b);
        btn_siasa = v.findViewById(R.id.btn_siasa);
        btn_islam = v.findViewById(R.id.btn_islam);
        btn_tnmia = v.findViewById(R.id.btn_tnmia);
        btn_gib = v.findViewById(R.id.btn_gib);

        btn_arabic.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Story_Type = "arabic1";
                Story_Type2 = "روايات عربية";
                goto_rewayat();
            }
        });
        btn_romance.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Story_Type = "romance1";
                Story_Type2 = "روايات رومانسية";
                goto_rewayat();
            }
        });
        btn_motrgm.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Story_Type = "motrgm1";
                Story_Type2 = "روايات مترجمة";
                goto_rewayat();
            }
        });
        btn_ro3b.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Story_Type = "ro3b1";
                Story_Type2 = "روايات رعب";
                goto_rewayat();
            }
        });
        btn_siasa.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Story_Type = "siasa1";
                Story_Type2 = "روايات سياسية";
                goto_rewayat();
            }
        });
        btn_islam.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Story_Type = "islam1";
                Story_Type2 = "كتب اسلامية";
                goto_rewayat();
            }
        });
        btn_tnmia.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Story_Type = "tnmia1";
                Story_Type2 = "كتب تنيمة بشرية";
                goto_rewayat();
            }
        });
        btn_gib.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These fields are set as for the Arabic button, but goto_gib does not read them.
                Story_Type = "arabic1";
                Story_Type2 = "روايات عربية";
                goto_gib();
            }
        });
        return v;
    }
    /**
     * Builds a request with a registered test device and loads it into the one shared
     * interstitial; isLoaded stays false until loading finishes, so a tap before then shows no ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(
                        "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Example: the first tap raises showad to 1 and shows no ad, while the second raises it to 2,
     * resets it to 0 and shows the ad if it has loaded. A tap on the Gib button counts toward the
     * same pair. The ad step runs before the connectivity check, so an offline tap still counts
     * and can show an ad.
     */
    public void goto_rewayat(){
        // Show the interstitial on every second tap
        showad++;
        if(showad >= 2) {
            showad = 0;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        // The context comes from the Facebook SDK, which LikeFragment.onCreate initializes; when
        // offline, only a toast appears and no screen opens.
        CheckInternetConnection cic = new CheckInternetConnection(FacebookSdk.getApplicationContext());
        if (!cic.isConnectingToInternet()) {
            Toast.makeText(getActivity(), "تاكد من الاتصال بالانترنت حتي يتم عرض الروايات الجديده", Toast.LENGTH_LONG).show();
        } else {
            // The two extras are passed under the keys Story_Type and Story_Type2.
            Intent intent = new Intent(getActivity(), Rewayat.class);
            intent.putExtra("Story_Type", Story_Type);
            intent.putExtra("Story_Type2", Story_Type2);
            startActivity(intent);
        }
    }

    /**
     * Same ad and connectivity steps as goto_rewayat, but it opens Gib_Main with no extras.
     */
    public void goto_gib(){
        showad++;
        if(showad >= 2) {
            showad = 0;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        CheckInternetConnection cic = new CheckInternetConnection(FacebookSdk.getApplicationContext());
        if (!cic.isConnectingToInternet()) {
            Toast.makeText(getActivity(), "تاكد من الاتصال بالانترنت حتي يتم عرض الروايات الجديده", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(getActivity(), Gib_Main.class);
            startActivity(intent);
        }
    }

    /**
     * Adds the fragment to the activity's container, not to this fragment's layout; commit is
     * asynchronous, so the Like button appears on a later frame.
     */
    private void addLikeFragment() {
        LikeFragment likeFragment = new LikeFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.facebook_like_button, likeFragment);
        fragmentTransaction.commit();
    }

    /**
     * Static so the fragment manager can re-create it without an outer Main_Button instance.
     */
    public static class LikeFragment extends Fragment {
        private CallbackManager callbackManager;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The SDK is initialized here, before onViewCreated configures the LikeView.
            FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
            callbackManager = CallbackManager.Factory.create();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_like, container, false);
            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            setLikeButton(view);
        }

        private void setLikeButton(View view) {
            LikeView likeView = view.findViewById(R.id.likeView);

            likeView.setLikeViewStyle(LikeView.Style.STANDARD);

            // Ties the LikeView's login and like flows to this fragment, so their results come
            // back through onActivityResult below.
            likeView.setFragment(this);

            likeView.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);

            String pageUrlToLike = "https://www.facebook.com/examplepage";
            // The Like button targets this page URL as a PAGE object.
            likeView.setObjectIdAndType(pageUrlToLike, LikeView.ObjectType.PAGE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Forwarding the result lets the Facebook SDK finish a like that was started from the
            // LikeView.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

}
