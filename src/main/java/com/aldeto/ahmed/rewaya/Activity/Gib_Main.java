package com.aldeto.ahmed.rewaya.Activity;

import android.support.v7.widget.RecyclerView;

import com.aldeto.ahmed.rewaya.Adapter.Adapter_Gib_Main;
import com.aldeto.ahmed.rewaya.ListItem.ListItem_Rewayat;
import com.aldeto.ahmed.rewaya.R;

import java.util.List;

/**
 * The pocket series, loaded like a category; a tap on one opens Gib_Rewayat.
 */
public class Gib_Main extends Rewayat {

    @Override
    String getTitleText() {
        return getString(R.string.gib);
    }

    @Override
    String getUrl() {
        return "http://novels.example/android/gib.php";
    }

    @Override
    RecyclerView.Adapter getAdapter(List<ListItem_Rewayat> list) {
        return new Adapter_Gib_Main(list, this);
    }
}
