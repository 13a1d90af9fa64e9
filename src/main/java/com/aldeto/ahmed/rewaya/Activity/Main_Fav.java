/*
 * Shows the stored favourites as a two-column grid of Adapter_Favourite cards. onCreate opens
 * DB_Sqlit and fills GetDataAdapter1 through Fav, and onCreateView wraps that list in the first
 * adapter. Later loads go through setUserVisibleHint, which calls Fav again and then binds a new
 * adapter, so the grid always shows the list from the latest query.
 */
package com.aldeto.ahmed.rewaya.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.aldeto.ahmed.rewaya.Adapter.Adapter_Favourite;
import com.aldeto.ahmed.rewaya.Database.DB_Sqlit;
import com.aldeto.ahmed.rewaya.ListItem.ListItem_Rewayat;
import com.aldeto.ahmed.rewaya.R;

import java.util.List;

/**
 * Lists the favourites stored in DB_Sqlit in a two-column staggered grid, like Main_Down.
 */
public class Main_Fav extends Fragment {
    RecyclerView recyclerView;
    /**
     * Fav gives this field a new list rather than refilling the old one, so an adapter made
     * earlier still holds the older list; that is why each reload also builds a new adapter.
     */
    List<ListItem_Rewayat> GetDataAdapter1;
    DB_Sqlit db_sqlit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db_sqlit = new DB_Sqlit(getActivity());
        Fav();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.download, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(new Adapter_Favourite(GetDataAdapter1, getActivity()));
        return v;
    }

    public void Fav() {
        GetDataAdapter1 = db_sqlit.getAllList_Favorite();
        // An empty table still yields an empty list, which the adapter shows as no cards; the
        // toast only informs the user.
        if (GetDataAdapter1.size() == 0) {
            Toast.makeText(getActivity(), "لا يوجد مفضلة", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible the list is reloaded, so new favourites appear. Before
        // its view is made, onCreate and onCreateView load it.
        if (isVisibleToUser && recyclerView != null) {
            Fav();
            recyclerView.setAdapter(new Adapter_Favourite(GetDataAdapter1, getActivity()));
        }
    }
}
