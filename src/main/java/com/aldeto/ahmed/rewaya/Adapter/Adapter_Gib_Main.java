/*
 * Inflates cardview_gib for each entry and fills in its name, its second line and a Glide-loaded
 * cover. Each holder handles taps on its own card. The list passed to the constructor is never
 * replaced, so the adapter and every holder read the same list object, and a holder's position
 * indexes it directly.
 */
package com.aldeto.ahmed.rewaya.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;
import com.aldeto.ahmed.rewaya.Activity.Gib_Rewayat;
import com.aldeto.ahmed.rewaya.ListItem.ListItem_Rewayat;
import com.aldeto.ahmed.rewaya.R;

import java.util.List;

/**
 * Lists the pocket series on Gib_Main. A tap opens the series' novels in Gib_Rewayat rather than
 * Rewaya_Info, and there is no delete action.
 */
public class Adapter_Gib_Main extends RecyclerView.Adapter<Adapter_Gib_Main.ViewHolder> {

    /**
     * Used for Glide and to start Gib_Rewayat from a holder.
     */
    Context context;

    /**
     * Never reassigned after construction, so each holder's copy of the reference points to this
     * same list.
     */
    List<ListItem_Rewayat> getDataAdapter;






    public Adapter_Gib_Main(List<ListItem_Rewayat> getDataAdapter, Context context) {

        super();

        this.getDataAdapter = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // The parent is passed only so its layout params apply; attachToRoot is false because
        // RecyclerView adds the view itself.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_gib, parent, false);

        final ViewHolder viewHolder = new ViewHolder(v, context, getDataAdapter);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final ListItem_Rewayat getDataAdapter1 = getDataAdapter.get(position);

        holder.name.setText(getDataAdapter1.getName());

        holder.num.setText(getDataAdapter1.getnum());

        String IMAGE_URL="http://images.example/android/image/";

        // The cover URL is the base above plus the item's img value, so an img of "7.png" loads
        // the base plus "7.png"; error_img shows while it loads.
        Glide.with(context)
                .load(IMAGE_URL + getDataAdapter1.getimg())
                .placeholder(R.drawable.error_img)
                .into(holder.img1);


    }

    @Override
    public int getItemCount() {

        // An empty list yields no rows; the constructor's list must not be null.
        return getDataAdapter.size();
    }

    /**
     * Holds the card's views and opens the series when its card is tapped.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        List<ListItem_Rewayat> getDataAdapter;

        public TextView name,num;
        public ImageView img1;
        Context context;
        int showad=0;
        InterstitialAd mInterstitialAd;

        public ViewHolder(View itemView,  Context context, List<ListItem_Rewayat> getDataAdapter) {

            super(itemView);
            // Makes the holder itself the card's click listener, so onBindViewHolder sets no
            // listeners.
            itemView.setOnClickListener(this);

            this.getDataAdapter = getDataAdapter;
            this.context = context;
            this.name = itemView.findViewById(R.id.Main_Text);
            this.num = itemView.findViewById(R.id.Second_Text);
            this.img1 = itemView.findViewById(R.id.img1);

        }

        @Override
        public void onClick(View view) {




            int position = getAdapterPosition();
            // getAdapterPosition gives the card's current place in the shared list, so the item
            // read is the one the card shows.
            final ListItem_Rewayat getDataAdapter = this.getDataAdapter.get(position);

            Intent intent = new Intent(context, Gib_Rewayat.class);

            // Gib_Rewayat gets six extras, the same keys Rewaya_Info gets elsewhere: id, name,
            // url, img, num and size.
            intent.putExtra("id", getDataAdapter.getid());
            intent.putExtra("name", getDataAdapter.getName());
            intent.putExtra("url", getDataAdapter.geturl());
            intent.putExtra("img", getDataAdapter.getimg());
            intent.putExtra("num", getDataAdapter.getnum());
            intent.putExtra("size", getDataAdapter.getsize());


            context.startActivity(intent);


        }



    }



}
