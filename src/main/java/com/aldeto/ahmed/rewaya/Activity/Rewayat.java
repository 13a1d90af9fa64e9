/*
 * Fetches a JSON array of novels with Volley and shows it in a two-column grid, hiding the
 * progress layout when either the reply or an error arrives. Subclasses change the feed, the title
 * and the card adapter by overriding getUrl, getTitleText and getAdapter, which onCreate and the
 * parser call; Gib_Main and Gib_Rewayat do so. The response listener hands the array to
 * JSON_PARSE_DATA_AFTER_WEBCALL, which fills GetDataAdapter1 and only then sets the adapter, so
 * the list has no adapter until the feed is parsed.
 */
package com.aldeto.ahmed.rewaya.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.aldeto.ahmed.rewaya.Adapter.Adapter_Rewayat;
import com.aldeto.ahmed.rewaya.ListItem.ListItem_Rewayat;
import com.aldeto.ahmed.rewaya.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The novels of one category: Main_Button passes the feed key as "Story_Type" and its label as
 * "Story_Type2". The feed is shown in a two-column grid, the progress layout until it arrives.
 */
public class Rewayat extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayout progress_layout;
    List<ListItem_Rewayat> GetDataAdapter1;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download);
        // Overrides run inside onCreate, so they may use only what is ready by then, such as the
        // intent.
        setTitle(getTitleText());

        GetDataAdapter1 = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        progress_layout = findViewById(R.id.progress_layout);
        progress_layout.setVisibility(View.VISIBLE);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(getUrl(),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progress_layout.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progress_layout.setVisibility(View.GONE);
                        // No adapter is set on failure, so the list stays empty and has no adapter
                        // at all.
                        Toast.makeText(Rewayat.this, "تاكد من الاتصال بالانترنت", Toast.LENGTH_LONG).show();
                    }
                });
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }

    String getTitleText() {
        return getIntent().getStringExtra("Story_Type2");
    }

    String getUrl() {
        // For Story_Type romance1 the path ends in android/romance1.php, the file the tests serve.
        return "http://novels.example/android/" + getIntent().getStringExtra("Story_Type") + ".php";
    }

    RecyclerView.Adapter getAdapter(List<ListItem_Rewayat> list) {
        return new Adapter_Rewayat(list, this);
    }

    // Reads the six fields of each element, as Search's parsers do, and skips one that lacks any.
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
        for (int j = 0; j < array.length(); j++) {
            ListItem_Rewayat GetDataAdapter2 = new ListItem_Rewayat();
            try {
                JSONObject json = array.getJSONObject(j);
                GetDataAdapter2.setId(json.getString("id"));
                GetDataAdapter2.setName(json.getString("name"));
                GetDataAdapter2.seturl(json.getString("url"));
                GetDataAdapter2.setimg(json.getString("img"));
                GetDataAdapter2.setnum(json.getString("num"));
                GetDataAdapter2.setsize(json.getString("size"));
            } catch (JSONException e) {
                e.printStackTrace();
                // getJSONObject throws for an element that is not an object, such as a plain
                // string, so that element is skipped and the rest still load; a feed of three
                // elements with one string gives two cards.
                continue;
            }
            GetDataAdapter1.add(GetDataAdapter2);
        }
        // Set even when no element parsed, so an empty or all-invalid feed still gives the list an
        // adapter, with no cards.
        recyclerView.setAdapter(getAdapter(GetDataAdapter1));
    }
}
