package com.aldeto.ahmed.rewaya.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.aldeto.ahmed.rewaya.R;

/**
 * The start: the categories, downloads and favourites pages in a ViewPager, the like box above
 * them, and the search field and book request button.
 */
public class Main extends AppCompatActivity {
    ViewPager viewPager;
    EditText search_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        search_text = findViewById(R.id.search_text);
        viewPager = findViewById(R.id.viewPager);
        final String[] tabs = getResources().getStringArray(R.array.tabs);
        // All pages are created at once: Main_Down and Main_Fav reload in setUserVisibleHint,
        // which needs their views.
        viewPager.setOffscreenPageLimit(tabs.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new Main_Button();
                    case 1:
                        return new Main_Down();
                    default:
                        return new Main_Fav();
                }
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
    }

    public void goto_search(View view) {
        Intent intent = new Intent(this, Search.class);
        intent.putExtra("search", search_text.getText().toString());
        startActivity(intent);
    }

    public void goto_otlob(View view) {
        startActivity(new Intent(this, Otlob.class));
    }
}
