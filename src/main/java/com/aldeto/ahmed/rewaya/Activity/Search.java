/*
 * Searches the novel lists served by thirteen remote JSON feeds for a term taken from the
 * launching intent, and shows the matches in a two-column grid under a banner ad. onCreate folds
 * the term, sets up the ads and the list, then queues thirteen Volley requests on one shared
 * RequestQueue. Each successful response hides the progress overlay and runs its own parser. That
 * parser builds ListItem_Rewayat entries, folds their name and num the same way as the term, and
 * appends matches to Search_Result, the list the adapter is built over. Responses can arrive in
 * any order, and only the thirteenth parser can show the not-found toast.
 */
package com.aldeto.ahmed.rewaya.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.aldeto.ahmed.rewaya.Adapter.Adapter_Search;
import com.aldeto.ahmed.rewaya.ListItem.ListItem_Rewayat;
import com.aldeto.ahmed.rewaya.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One screen instance owns all the state below, and the request callbacks and parsers read and
 * change these fields. Volley delivers responses on the main thread, so the parsers never run at
 * the same time as each other or as onCreate.
 */
public class Search extends AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewlayoutManager;
    /**
     * Built once in onCreate over Search_Result and handed to the RecyclerView again at the end of
     * every parse pass.
     */
    Adapter_Search recyclerViewadapterSearch;
    List<ListItem_Rewayat> GetDataAdapter1;
    /**
     * The single accumulator for all thirteen feeds. It is never cleared, so matches from every
     * feed that answers pile up here in arrival order. A novel that appears in two feeds is added
     * twice.
     */
    List<ListItem_Rewayat> Search_Result;

    /**
     * Stays null until the first JSON_DATA_WEB_CALL* method runs. After that, every request method
     * reuses it and onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * Only a handle to the request most recently built. Each request method overwrites it before
     * queueing its own request, so after onCreate it points at the thirteenth request.
     */
    JsonArrayRequest jsonArrayRequest;
    /**
     * The folded search term. Every parser compares against it, so it must be set before any
     * request is queued, which onCreate does.
     */
    String search;
    ProgressBar progressBar;
    /**
     * Covers the list while the feeds load. The first successful response from any feed hides it.
     */
    LinearLayout progress_layout;

    /**
     * Loaded in onCreate and loaded again after each close, so a fresh interstitial is kept ready.
     */
    InterstitialAd mInterstitialAd;

    int showad=0;

    /**
     * These six strings are the JSON keys read from every feed entry. Each entry must carry all
     * six, or the parser skips it.
     */
    String id = "id";
    String name = "name";
    String url = "url";
    String img = "img";
    String num = "num";
    String size = "size";
    /**
     * Counts parse passes that ended with a non-empty adapter. The thirteenth parser reads it to
     * decide whether to show the not-found toast.
     */
    int passesWithResults =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, or those lookups would find no views.
        setContentView(R.layout.search);
        // Handle Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The needle in String.contains, so the launching intent must supply a non-null "search"
        // extra. It is lowercased and letter-folded by the same rules as the parsers' name and
        // num, so any spelling of a letter matches.
        search = getIntent().getStringExtra("search");
        // Lowercasing uses the device's default locale and only changes cased scripts such as
        // Latin letters, so Latin titles match whatever case the user typed. Arabic letters pass
        // through unchanged and are handled by the replacements that follow.
        search = search.toLowerCase();
        // Each pattern is a single letter with no regex meaning, so replaceAll acts as a plain
        // replace. Worked example: "رواية" becomes "روايه" after the ة step and "رواىه" after the
        // ي step, which is exactly what a stored name "روايه" folds to. The two therefore match.
        search = search.replaceAll("ؤ","و");
        search = search.replaceAll("ة","ه");
        search = search.replaceAll("ي","ى");
        search = search.replaceAll("ئ","ى");
        search = search.replaceAll("آ","ا");
        search = search.replaceAll("أ","ا");
        // None of the replacement letters is itself replaced by a later step, so the seven steps
        // give the same result in any order. Keep it that way if you add a pair, or the parsers'
        // copies could fold differently from the term.
        search = search.replaceAll("إ","ا");

        // The app-level initialization, done before either ad below is requested.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The banner loads on its own and does not depend on the feed requests.
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // On close, the listener starts loading the next interstitial, so the ad object does not
        // sit empty after being dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                requestNewInterstitial();
            }
        });
        // The first load. Later loads come only from onAdClosed.
        requestNewInterstitial();

        GetDataAdapter1 = new ArrayList<>();
        // Created before the adapter on the next lines, because the adapter is built over this
        // list object. Replacing the field with a new list later would leave the adapter pointing
        // at the old one.
        Search_Result = new ArrayList<>();

        recyclerView = findViewById(R.id.recyclerView);

        progressBar = findViewById(R.id.progress_bar);

        // Starts empty. Items show up only as parse passes append to Search_Result and re-set this
        // adapter on the RecyclerView.
        recyclerViewadapterSearch = new Adapter_Search(Search_Result, this);

        // Lets RecyclerView skip re-measuring itself when its contents change. The view's size
        // comes from the layout, not from the number of matches.
        recyclerView.setHasFixedSize(true);

        // A placeholder manager so the RecyclerView has one before any feed answers. The first
        // parse pass replaces it with a two-column staggered grid.
        recyclerViewlayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(recyclerViewlayoutManager);

        progress_layout = findViewById(R.id.progress_layout);

        // Shown before the requests go out. Only a successful response hides it, so if all
        // thirteen feeds fail, it stays visible.
        progress_layout.setVisibility(View.VISIBLE);
        // The thirteen calls only queue requests and return at once. The responses, and so the
        // parse passes, can come back in any order. JSON_DATA_WEB_CALL comes first, so it is the
        // call that creates the shared queue.
        JSON_DATA_WEB_CALL();
        JSON_DATA_WEB_CALL2();
        JSON_DATA_WEB_CALL3();
        JSON_DATA_WEB_CALL4();
        JSON_DATA_WEB_CALL5();
        JSON_DATA_WEB_CALL6();
        JSON_DATA_WEB_CALL7();
        JSON_DATA_WEB_CALL8();
        JSON_DATA_WEB_CALL9();
        JSON_DATA_WEB_CALL10();
        JSON_DATA_WEB_CALL11();
        JSON_DATA_WEB_CALL12();
        JSON_DATA_WEB_CALL13();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatcher threads, so requests still waiting are not sent
        // after the screen is gone. onCreate always creates the queue, so it is non-null here once
        // onCreate has finished.
        requestQueue.stop();
    }

    /**
     * Builds the GET request for the first feed and queues it. Parsing happens later, in
     * JSON_PARSE_DATA_AFTER_WEBCALL, when the response arrives. The twelve other
     * JSON_DATA_WEB_CALL methods follow the same steps with their own URL and parser.
     */
    public void JSON_DATA_WEB_CALL(){

        String GET_JSON_DATA_HTTP_URL = "http://novels.example/android/arabic1.php";

        // The listener is bound to this request object, so later calls overwriting the
        // jsonArrayRequest field do not affect a request already in flight.
        jsonArrayRequest = new JsonArrayRequest(GET_JSON_DATA_HTTP_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Hiding a view that is already gone changes nothing, so each feed can
                        // safely do this whether or not it answered first.
                        progress_layout.setVisibility(View.GONE);
                        // Runs on the main thread, which is why the parser can touch the
                        // RecyclerView and the shared list directly.
                        JSON_PARSE_DATA_AFTER_WEBCALL(response);
                    }
                },
                new Response.ErrorListener() {
                    // A failed request calls only this empty listener. Its feed contributes
                    // nothing, its parser never runs, and passesWithResults is left as it was.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        // The first call builds the queue that all thirteen share; onDestroy stops it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        // Adding the request to the queue is what starts it. Nothing is sent until this line.
        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Turns one feed's JSON array into ListItem_Rewayat entries, keeps those whose folded name or
     * num contains the folded term, and refreshes the grid. Its twelve siblings behave the same
     * way for their own feeds.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {

        // An empty array skips the loop, but the grid is still re-set and the count check below
        // still runs.
        for (int j = 0; j < array.length(); j++) {

            // A fresh item every iteration, because matching items are stored in Search_Result by
            // reference.
            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();

            // A missing key or non-object element throws here; the exception is logged and the
            // entry skipped.
            try {

                JSONObject json = array.getJSONObject(j);

                GetDataAdapter2.setId(json.getString(id));
                GetDataAdapter2.setName(json.getString(name));
                GetDataAdapter2.seturl(json.getString(url));
                GetDataAdapter2.setimg(json.getString(img));
                GetDataAdapter2.setnum(json.getString(num));
                GetDataAdapter2.setsize(json.getString(size));


            } catch (JSONException e) {

                e.printStackTrace();
                // Skips to the next entry before the matching step. Entries that parsed cleanly
                // earlier in this pass are unaffected.
                continue;
            }

            // This local shadows the name key field only from this line on. The getString calls
            // above still read the "name" key, so moving this declaration above the try block
            // would change which key they look up. The same applies to num.
            String name = GetDataAdapter2.getName();
            // The same fold as the search term in onCreate, so both sides of contains use one
            // spelling. For example, a stored "أحلام" becomes "احلام" and is found by a term typed
            // with or without the hamza.
            name = name.toLowerCase();
            name = name.replaceAll("ؤ","و");
            name = name.replaceAll("ة","ه");
            name = name.replaceAll("ي","ى");
            name = name.replaceAll("ئ","ى");
            name = name.replaceAll("آ","ا");
            name = name.replaceAll("أ","ا");
            name = name.replaceAll("إ","ا");
            // num is folded and searched like the name, so a term can also match this second
            // field.
            String num = GetDataAdapter2.getnum();
            num = num.toLowerCase();
            num = num.replaceAll("ؤ","و");
            num = num.replaceAll("ة","ه");
            num = num.replaceAll("ي","ى");
            num = num.replaceAll("ئ","ى");
            num = num.replaceAll("آ","ا");
            num = num.replaceAll("أ","ا");
            num = num.replaceAll("إ","ا");
            // An empty search term is contained in every string, so then every well-formed entry
            // matches. Matching is by substring, so "حب" also matches any name containing it
            // inside a longer word.
            if (name.contains(search) || num.contains(search)){
                Search_Result.add(GetDataAdapter2);
            }
        }
        // A new two-column vertical staggered grid is made on every pass. A fresh layout manager
        // starts from the first item, so the grid begins at the top again each time a feed
        // answers.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Handing the same adapter back to the RecyclerView makes it rebuild its rows from the
        // adapter, which is how this pass's newly added matches reach the screen. Nothing else in
        // this class signals that the list changed.
        recyclerView.setAdapter(recyclerViewadapterSearch);
        // getItemCount reflects all matches so far across feeds, so once any feed has produced a
        // match, every later parse pass also increments passesWithResults.
        if (recyclerViewadapterSearch.getItemCount() != 0) {
            passesWithResults++;
        }
    }

    /**
     * Queues the second feed's request. Its responses go to JSON_PARSE_DATA_AFTER_WEBCALL2, which
     * filters into the shared Search_Result.
     */
    public void JSON_DATA_WEB_CALL2(){

        String GET_JSON_DATA_HTTP_URL = "http://novels.example/android/romance1.php";

        jsonArrayRequest = new JsonArrayRequest(GET_JSON_DATA_HTTP_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progress_layout.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL2(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        // onCreate calls JSON_DATA_WEB_CALL first, so the queue normally exists here already. The
        // check only matters if this method is called on its own.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Parser for the second feed. It uses the same six keys, the same fold and the same contains
     * test as JSON_PARSE_DATA_AFTER_WEBCALL, and appends to the same list.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL2(JSONArray array) {

        for (int j = 0; j < array.length(); j++) {

            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();

            try {

                JSONObject json = array.getJSONObject(j);

                GetDataAdapter2.setId(json.getString(id));
                GetDataAdapter2.setName(json.getString(name));
                GetDataAdapter2.seturl(json.getString(url));
                GetDataAdapter2.setimg(json.getString(img));
                GetDataAdapter2.setnum(json.getString(num));
                GetDataAdapter2.setsize(json.getString(size));

            } catch (JSONException e) {

                e.printStackTrace();
                continue;
            }

            String name = GetDataAdapter2.getName();
            name = name.toLowerCase();
            name = name.replaceAll("ؤ","و");
            name = name.replaceAll("ة","ه");
            name = name.replaceAll("ي","ى");
            name = name.replaceAll("ئ","ى");
            name = name.replaceAll("آ","ا");
            name = name.replaceAll("أ","ا");
            name = name.replaceAll("إ","ا");
            String num = GetDataAdapter2.getnum();
            num = num.toLowerCase();
            num = num.replaceAll("ؤ","و");
            num = num.replaceAll("ة","ه");
            num = num.replaceAll("ي","ى");
            num = num.replaceAll("ئ","ى");
            num = num.replaceAll("آ","ا");
            num = num.replaceAll("أ","ا");
            num = num.replaceAll("إ","ا");
            // Matches from this feed land after whatever earlier-arriving feeds added, so grid
            // order follows response arrival, not the order of the calls in onCreate.
            if (name.contains(search) || num.contains(search)){
                Search_Result.add(GetDataAdapter2);
            }
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewadapterSearch);
        if (recyclerViewadapterSearch.getItemCount() != 0) {
            passesWithResults++;
        }
    }

    /**
     * Queues the third feed's request. Only a successful response reaches
     * JSON_PARSE_DATA_AFTER_WEBCALL3; errors are dropped by the empty listener.
     */
    public void JSON_DATA_WEB_CALL3(){

        String GET_JSON_DATA_HTTP_URL = "http://novels.example/android/3ber1.php";

        jsonArrayRequest = new JsonArrayRequest(GET_JSON_DATA_HTTP_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progress_layout.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL3(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Parser for the third feed. An entry missing any of the six keys is skipped without affecting
     * the others.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL3(JSONArray array) {

        for (int j = 0; j < array.length(); j++) {

            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();

            try {

                JSONObject json = array.getJSONObject(j);

                GetDataAdapter2.setId(json.getString(id));
                GetDataAdapter2.setName(json.getString(name));
                GetDataAdapter2.seturl(json.getString(url));
                GetDataAdapter2.setimg(json.getString(img));
                GetDataAdapter2.setnum(json.getString(num));
                GetDataAdapter2.setsize(json.getString(size));


            } catch (JSONException e) {

                e.printStackTrace();
                continue;
            }

            String name = GetDataAdapter2.getName();
            name = name.toLowerCase();
            name = name.replaceAll("ؤ","و");
            name = name.replaceAll("ة","ه");
            name = name.replaceAll("ي","ى");
            name = name.replaceAll("ئ","ى");
            name = name.replaceAll("آ","ا");
            name = name.replaceAll("أ","ا");
            name = name.replaceAll("إ","ا");
            String num = GetDataAdapter2.getnum();
            num = num.toLowerCase();
            num = num.replaceAll("ؤ","و");
            num = num.replaceAll("ة","ه");
            num = num.replaceAll("ي","ى");
            num = num.replaceAll("ئ","ى");
            num = num.replaceAll("آ","ا");
            num = num.replaceAll("أ","ا");
            num = num.replaceAll("إ","ا");
            if (name.contains(search) || num.contains(search)){
                Search_Result.add(GetDataAdapter2);
            }
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewadapterSearch);
        if (recyclerViewadapterSearch.getItemCount() != 0) {
            passesWithResults++;
        }
    }

    /**
     * Queues the fourth feed's request on the shared queue. Its parser is
     * JSON_PARSE_DATA_AFTER_WEBCALL4.
     */
    public void JSON_DATA_WEB_CALL4(){

        String GET_JSON_DATA_HTTP_URL = "http://novels.example/android/a7lam1.php";

        jsonArrayRequest = new JsonArrayRequest(GET_JSON_DATA_HTTP_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progress_layout.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL4(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Parser for the fourth feed. It also re-sets the grid and adapter, so the screen reflects all
     * matches gathered so far.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL4(JSONArray array) {

        for (int j = 0; j < array.length(); j++) {

            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();

            try {

                JSONObject json = array.getJSONObject(j);

                GetDataAdapter2.setId(json.getString(id));
                GetDataAdapter2.setName(json.getString(name));
                GetDataAdapter2.seturl(json.getString(url));
                GetDataAdapter2.setimg(json.getString(img));
                GetDataAdapter2.setnum(json.getString(num));
                GetDataAdapter2.setsize(json.getString(size));

            } catch (JSONException e) {

                e.printStackTrace();
                continue;
            }

            String name = GetDataAdapter2.getName();
            name = name.toLowerCase();
            name = name.replaceAll("ؤ","و");
            name = name.replaceAll("ة","ه");
            name = name.replaceAll("ي","ى");
            name = name.replaceAll("ئ","ى");
            name = name.replaceAll("آ","ا");
            name = name.replaceAll("أ","ا");
            name = name.replaceAll("إ","ا");
            String num = GetDataAdapter2.getnum();
            num = num.toLowerCase();
            num = num.replaceAll("ؤ","و");
            num = num.replaceAll("ة","ه");
            num = num.replaceAll("ي","ى");
            num = num.replaceAll("ئ","ى");
            num = num.replaceAll("آ","ا");
            num = num.replaceAll("أ","ا");
            num = num.replaceAll("إ","ا");
            if (name.contains(search) || num.contains(search)){
                Search_Result.add(GetDataAdapter2);
            }
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewadapterSearch);
        // Counts this pass if the adapter holds any item, even if every one of them came from
        // another feed.
        if (recyclerViewadapterSearch.getItemCount() != 0) {
            passesWithResults++;
        }
    }


    /**
     * Queues the fifth feed's request. Its response hides the overlay if no earlier feed has
     * already done so, then runs JSON_PARSE_DATA_AFTER_WEBCALL5.
     */
    public void JSON_DATA_WEB_CALL5(){

        String GET_JSON_DATA_HTTP_URL = "http://novels.example/android/agtha1.php";

        jsonArrayRequest = new JsonArrayRequest(GET_JSON_DATA_HTTP_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progress_layout.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL5(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Parser for the fifth feed. It filters against the search field folded in onCreate, which is
     * set before any request is queued.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL5(JSONArray array) {

        for (int j = 0; j < array.length(); j++) {

            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();

            try {

                JSONObject json = array.getJSONObject(j);

                GetDataAdapter2.setId(json.getString(id));
                GetDataAdapter2.setName(json.getString(name));
                GetDataAdapter2.seturl(json.getString(url));
                GetDataAdapter2.setimg(json.getString(img));
                GetDataAdapter2.setnum(json.getString(num));
                GetDataAdapter2.setsize(json.getString(size));

            } catch (JSONException e) {

                e.printStackTrace();
                continue;
            }

            String name = GetDataAdapter2.getName();
            name = name.toLowerCase();
            name = name.replaceAll("ؤ","و");
            name = name.replaceAll("ة","ه");
            name = name.replaceAll("ي","ى");
            name = name.replaceAll("ئ","ى");
            name = name.replaceAll("آ","ا");
            name = name.replaceAll("أ","ا");
            name = name.replaceAll("إ","ا");
            String num = GetDataAdapter2.getnum();
            num = num.toLowerCase();
            num = num.replaceAll("ؤ","و");
            num = num.replaceAll("ة","ه");
            num = num.replaceAll("ي","ى");
            num = num.replaceAll("ئ","ى");
            num = num.replaceAll("آ","ا");
            num = num.replaceAll("أ","ا");
            num = num.replaceAll("إ","ا");
            if (name.contains(search) || num.contains(search)){
                Search_Result.add(GetDataAdapter2);
            }
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewadapterSearch);
        if (recyclerViewadapterSearch.getItemCount() != 0) {
            passesWithResults++;
        }
    }

    /**
     * Queues the sixth feed's request, which is handled by JSON_PARSE_DATA_AFTER_WEBCALL6.
     */
    public void JSON_DATA_WEB_CALL6(){

        String GET_JSON_DATA_HTTP_URL = "http://novels.example/android/islam1.php";

        jsonArrayRequest = new JsonArrayRequest(GET_JSON_DATA_HTTP_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progress_layout.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL6(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Parser for the sixth feed. Matching entries are appended, never inserted or replaced, so
     * earlier results stay in place.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL6(JSONArray array) {

        for (int j = 0; j < array.length(); j++) {

            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();

            try {

                JSONObject json = array.getJSONObject(j);

                GetDataAdapter2.setId(json.getString(id));
                GetDataAdapter2.setName(json.getString(name));
                GetDataAdapter2.seturl(json.getString(url));
                GetDataAdapter2.setimg(json.getString(img));
                GetDataAdapter2.setnum(json.getString(num));
                GetDataAdapter2.setsize(json.getString(size));

            } catch (JSONException e) {

                e.printStackTrace();
                continue;
            }

            String name = GetDataAdapter2.getName();
            name = name.toLowerCase();
            name = name.replaceAll("ؤ","و");
            name = name.replaceAll("ة","ه");
            name = name.replaceAll("ي","ى");
            name = name.replaceAll("ئ","ى");
            name = name.replaceAll("آ","ا");
            name = name.replaceAll("أ","ا");
            name = name.replaceAll("إ","ا");
            String num = GetDataAdapter2.getnum();
            num = num.toLowerCase();
            num = num.replaceAll("ؤ","و");
            num = num.replaceAll("ة","ه");
            num = num.replaceAll("ي","ى");
            num = num.replaceAll("ئ","ى");
            num = num.replaceAll("آ","ا");
            num = num.replaceAll("أ","ا");
            num = num.replaceAll("إ","ا");
            if (name.contains(search) || num.contains(search)){
                Search_Result.add(GetDataAdapter2);
            }
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewadapterSearch);
        if (recyclerViewadapterSearch.getItemCount() != 0) {
            passesWithResults++;
        }
    }

    /**
     * Queues the seventh feed's request. Its response is parsed by JSON_PARSE_DATA_AFTER_WEBCALL7.
     */
    public void JSON_DATA_WEB_CALL7(){

        String GET_JSON_DATA_HTTP_URL = "http://novels.example/android/miky1.php";

        jsonArrayRequest = new JsonArrayRequest(GET_JSON_DATA_HTTP_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progress_layout.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL7(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Parser for the seventh feed. The name and num locals again shadow the key fields only after
     * the try block.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL7(JSONArray array) {

        for (int j = 0; j < array.length(); j++) {

            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();

            try {

                JSONObject json = array.getJSONObject(j);

                GetDataAdapter2.setId(json.getString(id));
                GetDataAdapter2.setName(json.getString(name));
                GetDataAdapter2.seturl(json.getString(url));
                GetDataAdapter2.setimg(json.getString(img));
                GetDataAdapter2.setnum(json.getString(num));
                GetDataAdapter2.setsize(json.getString(size));

            } catch (JSONException e) {

                e.printStackTrace();
                continue;
            }

            String name = GetDataAdapter2.getName();
            name = name.toLowerCase();
            name = name.replaceAll("ؤ","و");
            name = name.replaceAll("ة","ه");
            name = name.replaceAll("ي","ى");
            name = name.replaceAll("ئ","ى");
            name = name.replaceAll("آ","ا");
            name = name.replaceAll("أ","ا");
            name = name.replaceAll("إ","ا");
            String num = GetDataAdapter2.getnum();
            num = num.toLowerCase();
            num = num.replaceAll("ؤ","و");
            num = num.replaceAll("ة","ه");
            num = num.replaceAll("ي","ى");
            num = num.replaceAll("ئ","ى");
            num = num.replaceAll("آ","ا");
            num = num.replaceAll("أ","ا");
            num = num.replaceAll("إ","ا");
            if (name.contains(search) || num.contains(search)){
                Search_Result.add(GetDataAdapter2);
            }
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewadapterSearch);
        if (recyclerViewadapterSearch.getItemCount() != 0) {
            passesWithResults++;
        }
    }

    /**
     * Queues the eighth feed's request, handled by JSON_PARSE_DATA_AFTER_WEBCALL8.
     */
    public void JSON_DATA_WEB_CALL8(){

        String GET_JSON_DATA_HTTP_URL = "http://novels.example/android/mlf1.php";

        jsonArrayRequest = new JsonArrayRequest(GET_JSON_DATA_HTTP_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progress_layout.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL8(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Parser for the eighth feed. If its array is empty, it adds nothing but still refreshes the
     * grid and may still count a pass.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL8(JSONArray array) {

        for (int j = 0; j < array.length(); j++) {

            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();

            try {

                JSONObject json = array.getJSONObject(j);

                GetDataAdapter2.setId(json.getString(id));
                GetDataAdapter2.setName(json.getString(name));
                GetDataAdapter2.seturl(json.getString(url));
                GetDataAdapter2.setimg(json.getString(img));
                GetDataAdapter2.setnum(json.getString(num));
                GetDataAdapter2.setsize(json.getString(size));

            } catch (JSONException e) {

                e.printStackTrace();
                continue;
            }

            String name = GetDataAdapter2.getName();
            name = name.toLowerCase();
            name = name.replaceAll("ؤ","و");
            name = name.replaceAll("ة","ه");
            name = name.replaceAll("ي","ى");
            name = name.replaceAll("ئ","ى");
            name = name.replaceAll("آ","ا");
            name = name.replaceAll("أ","ا");
            name = name.replaceAll("إ","ا");
            String num = GetDataAdapter2.getnum();
            num = num.toLowerCase();
            num = num.replaceAll("ؤ","و");
            num = num.replaceAll("ة","ه");
            num = num.replaceAll("ي","ى");
            num = num.replaceAll("ئ","ى");
            num = num.replaceAll("آ","ا");
            num = num.replaceAll("أ","ا");
            num = num.replaceAll("إ","ا");
            if (name.contains(search) || num.contains(search)){
                Search_Result.add(GetDataAdapter2);
            }
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewadapterSearch);
        if (recyclerViewadapterSearch.getItemCount() != 0) {
            passesWithResults++;
        }
    }

    /**
     * Queues the ninth feed's request, handled by JSON_PARSE_DATA_AFTER_WEBCALL9.
     */
    public void JSON_DATA_WEB_CALL9(){

        String GET_JSON_DATA_HTTP_URL = "http://novels.example/android/motrgm1.php";

        jsonArrayRequest = new JsonArrayRequest(GET_JSON_DATA_HTTP_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progress_layout.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL9(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Parser for the ninth feed. It uses the same fold steps as the search term, so letter
     * variants match across feeds.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL9(JSONArray array) {

        for (int j = 0; j < array.length(); j++) {

            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();

            try {

                JSONObject json = array.getJSONObject(j);

                GetDataAdapter2.setId(json.getString(id));
                GetDataAdapter2.setName(json.getString(name));
                GetDataAdapter2.seturl(json.getString(url));
                GetDataAdapter2.setimg(json.getString(img));
                GetDataAdapter2.setnum(json.getString(num));
                GetDataAdapter2.setsize(json.getString(size));

            } catch (JSONException e) {

                e.printStackTrace();
                continue;
            }

            String name = GetDataAdapter2.getName();
            name = name.toLowerCase();
            name = name.replaceAll("ؤ","و");
            name = name.replaceAll("ة","ه");
            name = name.replaceAll("ي","ى");
            name = name.replaceAll("ئ","ى");
            name = name.replaceAll("آ","ا");
            name = name.replaceAll("أ","ا");
            name = name.replaceAll("إ","ا");
            String num = GetDataAdapter2.getnum();
            num = num.toLowerCase();
            num = num.replaceAll("ؤ","و");
            num = num.replaceAll("ة","ه");
            num = num.replaceAll("ي","ى");
            num = num.replaceAll("ئ","ى");
            num = num.replaceAll("آ","ا");
            num = num.replaceAll("أ","ا");
            num = num.replaceAll("إ","ا");
            if (name.contains(search) || num.contains(search)){
                Search_Result.add(GetDataAdapter2);
            }
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewadapterSearch);
        if (recyclerViewadapterSearch.getItemCount() != 0) {
            passesWithResults++;
        }
    }

    /**
     * Queues the tenth feed's request, handled by JSON_PARSE_DATA_AFTER_WEBCALL10.
     */
    public void JSON_DATA_WEB_CALL10(){

        String GET_JSON_DATA_HTTP_URL = "http://novels.example/android/rgl1.php";

        jsonArrayRequest = new JsonArrayRequest(GET_JSON_DATA_HTTP_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progress_layout.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL10(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Parser for the tenth feed. Like the others, it runs on the main thread and appends to the
     * shared Search_Result.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL10(JSONArray array) {

        for (int j = 0; j < array.length(); j++) {

            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();

            try {

                JSONObject json = array.getJSONObject(j);

                GetDataAdapter2.setId(json.getString(id));
                GetDataAdapter2.setName(json.getString(name));
                GetDataAdapter2.seturl(json.getString(url));
                GetDataAdapter2.setimg(json.getString(img));
                GetDataAdapter2.setnum(json.getString(num));
                GetDataAdapter2.setsize(json.getString(size));

            } catch (JSONException e) {

                e.printStackTrace();
                continue;
            }

            String name = GetDataAdapter2.getName();
            name = name.toLowerCase();
            name = name.replaceAll("ؤ","و");
            name = name.replaceAll("ة","ه");
            name = name.replaceAll("ي","ى");
            name = name.replaceAll("ئ","ى");
            name = name.replaceAll("آ","ا");
            name = name.replaceAll("أ","ا");
            name = name.replaceAll("إ","ا");
            String num = GetDataAdapter2.getnum();
            num = num.toLowerCase();
            num = num.replaceAll("ؤ","و");
            num = num.replaceAll("ة","ه");
            num = num.replaceAll("ي","ى");
            num = num.replaceAll("ئ","ى");
            num = num.replaceAll("آ","ا");
            num = num.replaceAll("أ","ا");
            num = num.replaceAll("إ","ا");
            if (name.contains(search) || num.contains(search)){
                Search_Result.add(GetDataAdapter2);
            }
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewadapterSearch);

        if (recyclerViewadapterSearch.getItemCount() != 0) {
            passesWithResults++;
        }
    }

    /**
     * Queues the eleventh feed's request, handled by JSON_PARSE_DATA_AFTER_WEBCALL11.
     */
    public void JSON_DATA_WEB_CALL11(){

        String GET_JSON_DATA_HTTP_URL = "http://novels.example/android/ro3b1.php";

        jsonArrayRequest = new JsonArrayRequest(GET_JSON_DATA_HTTP_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progress_layout.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL11(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Parser for the eleventh feed. Non-matching entries are built and then dropped, because the
     * filter runs only after all six keys have been read.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL11(JSONArray array) {

        for (int j = 0; j < array.length(); j++) {

            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();

            try {

                JSONObject json = array.getJSONObject(j);

                GetDataAdapter2.setId(json.getString(id));
                GetDataAdapter2.setName(json.getString(name));
                GetDataAdapter2.seturl(json.getString(url));
                GetDataAdapter2.setimg(json.getString(img));
                GetDataAdapter2.setnum(json.getString(num));
                GetDataAdapter2.setsize(json.getString(size));

            } catch (JSONException e) {

                e.printStackTrace();
                continue;
            }

            String name = GetDataAdapter2.getName();
            name = name.toLowerCase();
            name = name.replaceAll("ؤ","و");
            name = name.replaceAll("ة","ه");
            name = name.replaceAll("ي","ى");
            name = name.replaceAll("ئ","ى");
            name = name.replaceAll("آ","ا");
            name = name.replaceAll("أ","ا");
            name = name.replaceAll("إ","ا");
            String num = GetDataAdapter2.getnum();
            num = num.toLowerCase();
            num = num.replaceAll("ؤ","و");
            num = num.replaceAll("ة","ه");
            num = num.replaceAll("ي","ى");
            num = num.replaceAll("ئ","ى");
            num = num.replaceAll("آ","ا");
            num = num.replaceAll("أ","ا");
            num = num.replaceAll("إ","ا");
            if (name.contains(search) || num.contains(search)){
                Search_Result.add(GetDataAdapter2);
            }
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewadapterSearch);
        if (recyclerViewadapterSearch.getItemCount() != 0) {
            passesWithResults++;
        }
    }

    /**
     * Queues the twelfth feed's request, handled by JSON_PARSE_DATA_AFTER_WEBCALL12.
     */
    public void JSON_DATA_WEB_CALL12(){

        String GET_JSON_DATA_HTTP_URL = "http://novels.example/android/siasa1.php";

        jsonArrayRequest = new JsonArrayRequest(GET_JSON_DATA_HTTP_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progress_layout.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL12(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Parser for the twelfth feed. Its count check feeds into the toast decision made by the
     * thirteenth parser.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL12(JSONArray array) {

        for (int j = 0; j < array.length(); j++) {

            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();

            try {

                JSONObject json = array.getJSONObject(j);

                GetDataAdapter2.setId(json.getString(id));
                GetDataAdapter2.setName(json.getString(name));
                GetDataAdapter2.seturl(json.getString(url));
                GetDataAdapter2.setimg(json.getString(img));
                GetDataAdapter2.setnum(json.getString(num));
                GetDataAdapter2.setsize(json.getString(size));

            } catch (JSONException e) {

                e.printStackTrace();
                continue;
            }

            String name = GetDataAdapter2.getName();
            name = name.toLowerCase();
            name = name.replaceAll("ؤ","و");
            name = name.replaceAll("ة","ه");
            name = name.replaceAll("ي","ى");
            name = name.replaceAll("ئ","ى");
            name = name.replaceAll("آ","ا");
            name = name.replaceAll("أ","ا");
            name = name.replaceAll("إ","ا");
            String num = GetDataAdapter2.getnum();
            num = num.toLowerCase();
            num = num.replaceAll("ؤ","و");
            num = num.replaceAll("ة","ه");
            num = num.replaceAll("ي","ى");
            num = num.replaceAll("ئ","ى");
            num = num.replaceAll("آ","ا");
            num = num.replaceAll("أ","ا");
            num = num.replaceAll("إ","ا");
            if (name.contains(search) || num.contains(search)){
                Search_Result.add(GetDataAdapter2);
            }
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewadapterSearch);

        if (recyclerViewadapterSearch.getItemCount() != 0) {
            passesWithResults++;
        }
    }

    /**
     * Queues the thirteenth feed's request. It is the last one added in onCreate, but that does
     * not make its response arrive last.
     */
    public void JSON_DATA_WEB_CALL13(){

        String GET_JSON_DATA_HTTP_URL = "http://novels.example/android/tnmia1.php";

        jsonArrayRequest = new JsonArrayRequest(GET_JSON_DATA_HTTP_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progress_layout.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL13(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Parser for the thirteenth feed. It matches and refreshes the grid like the others, then is
     * the only pass that may show the not-found toast.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL13(JSONArray array) {

        for (int j = 0; j < array.length(); j++) {

            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();

            try {

                JSONObject json = array.getJSONObject(j);

                GetDataAdapter2.setId(json.getString(id));
                GetDataAdapter2.setName(json.getString(name));
                GetDataAdapter2.seturl(json.getString(url));
                GetDataAdapter2.setimg(json.getString(img));
                GetDataAdapter2.setnum(json.getString(num));
                GetDataAdapter2.setsize(json.getString(size));

            } catch (JSONException e) {

                e.printStackTrace();
                continue;
            }

            String name = GetDataAdapter2.getName();
            name = name.toLowerCase();
            name = name.replaceAll("ؤ","و");
            name = name.replaceAll("ة","ه");
            name = name.replaceAll("ي","ى");
            name = name.replaceAll("ئ","ى");
            name = name.replaceAll("آ","ا");
            name = name.replaceAll("أ","ا");
            name = name.replaceAll("إ","ا");
            String num = GetDataAdapter2.getnum();
            num = num.toLowerCase();
            num = num.replaceAll("ؤ","و");
            num = num.replaceAll("ة","ه");
            num = num.replaceAll("ي","ى");
            num = num.replaceAll("ئ","ى");
            num = num.replaceAll("آ","ا");
            num = num.replaceAll("أ","ا");
            num = num.replaceAll("إ","ا");
            if (name.contains(search) || num.contains(search)){
                Search_Result.add(GetDataAdapter2);
            }
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewadapterSearch);
        if (recyclerViewadapterSearch.getItemCount() != 0) {
            passesWithResults++;
        }
        // passesWithResults is still zero only if the adapter was empty at the end of every parse
        // pass so far, including this one. Feeds whose responses arrive after this one are not
        // counted, and if this feed fails, the message is never shown.
        if (passesWithResults == 0) {
            // A long toast with the activity as context, telling the user the novel was not found.
            // It can appear even though matches from feeds that answer later will still fill the
            // grid afterwards.
            Toast.makeText(this, "الروايه غير موجوده يمكنك طلبها من اطلب روايه", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds a fresh AdRequest and starts loading the interstitial. It is called once from
     * onCreate and again from onAdClosed.
     */
    private void requestNewInterstitial() {
        // Each load gets its own request built here, carrying a test-device entry, so no request
        // object is reused between loads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
    }
}
