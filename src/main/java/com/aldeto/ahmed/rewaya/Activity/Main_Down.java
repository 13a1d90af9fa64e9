/*
 * Shows the books recorded as downloaded in the local database as a two-column staggered grid.
 * check deletes rows whose PDF is gone from external storage, and then Down reloads the list into
 * GetDataAdapter1, which the adapter displays. This pair runs in onCreate and again each time the
 * tab becomes visible. When the list is empty, a toast appears instead of any placeholder view.
 */
package com.aldeto.ahmed.rewaya.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.aldeto.ahmed.rewaya.Adapter.Adapter_Download;
import com.aldeto.ahmed.rewaya.Database.DB_Sqlit;
import com.aldeto.ahmed.rewaya.ListItem.ListItem_Rewayat;
import com.aldeto.ahmed.rewaya.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Main_Down extends Fragment {
    RecyclerView recyclerView;
    Adapter_Download recyclerViewadapterDownload;
    RecyclerView.LayoutManager recyclerViewlayoutManager;
    ProgressBar progressBar;
    LinearLayout progress_layout;

    /**
     * The list behind the current adapter; Down and check replace it with a new list from db_sqlit
     * rather than filling the existing one.
     */
    List<ListItem_Rewayat> GetDataAdapter1;
    DB_Sqlit db_sqlit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GetDataAdapter1 = new ArrayList<>();
        db_sqlit = new DB_Sqlit(getActivity());

        // Pruning runs first so that Down does not load rows for missing files.
        check();
        Down();
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.download, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        progressBar = v.findViewById(R.id.progress_bar);
        progress_layout = v.findViewById(R.id.progress_layout);
        recyclerView.setHasFixedSize(true);
        // This linear manager is replaced a few lines below by the two-column grid, which is the
        // one in effect.
        recyclerViewlayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(recyclerViewlayoutManager);
        // The progress views stay hidden, and nothing in this class shows them.
        progress_layout.setVisibility(View.GONE);

        recyclerViewadapterDownload = new Adapter_Download(GetDataAdapter1, getActivity());
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewadapterDownload);

        return v;
    }
    public void Down(){
        // Clearing empties the list object that an earlier adapter may still hold; the field then
        // points to a fresh list, so a new adapter is needed to show it.
        GetDataAdapter1.clear();
        GetDataAdapter1 = db_sqlit.getAllList_download();
        if(GetDataAdapter1.size() == 0){
            Toast.makeText(getActivity(), "لا يوجد تحميلات", Toast.LENGTH_LONG).show();
        }
    }
    // Removes download records whose PDF file no longer exists on storage
    public void check(){
        GetDataAdapter1 = db_sqlit.getAllList_download();
        for(int i =0 ;i<GetDataAdapter1.size();i++){
            String name1 = GetDataAdapter1.get(i).name;
            // For a name of X this checks <external storage>/Rewayat/X.pdf, using the name exactly
            // as the file name.
            String path = Environment.getExternalStorageDirectory().toString()+"/Rewayat/"+name1+".pdf";
            File file = new File(path);
            if(!file.exists()){
                String ID = GetDataAdapter1.get(i).id;
                // Only the database row is removed and the in-memory list keeps the entry, so the
                // index loop stays valid and Down reloads the list afterwards.
                db_sqlit.Deletedown(ID);
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, stale rows are pruned, the list is reloaded and a new
        // adapter is attached, so deletions appear. Before its view is made, onCreate and
        // onCreateView load it.
        if (isVisibleToUser && recyclerView != null) {
            GetDataAdapter1 = new ArrayList<>();
            db_sqlit = new DB_Sqlit(getActivity());

            check();
            Down();
            recyclerViewadapterDownload = new Adapter_Download(GetDataAdapter1, getActivity());
            RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(recyclerViewadapterDownload);
        }
    }

}
