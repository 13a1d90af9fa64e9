package com.aldeto.ahmed.rewaya.Activity;

/**
 * The novels of one pocket series: Adapter_Gib_Main passes the series, whose url is the address
 * of its own novel feed.
 */
public class Gib_Rewayat extends Rewayat {

    @Override
    String getTitleText() {
        return getIntent().getStringExtra("name");
    }

    @Override
    String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
