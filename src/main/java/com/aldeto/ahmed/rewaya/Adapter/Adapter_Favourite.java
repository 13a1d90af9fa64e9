/*
 * Lists favourite novels as cards with a cover, a name and a second line; tapping a card opens
 * Rewaya_Info with the item's fields. The delete button removes the favourite record and its list
 * entry after a confirmation. A second button appears only while the novel's PDF exists under
 * Rewayat on external storage; it removes the matching download records and the PDF but keeps the
 * favourite. Binding and the card's click handler both read the adapter's current list, which
 * removeItem shrinks and setFilter replaces. Each notifyDataSetChanged rebinds the rows, and so
 * reruns the PDF check.
 */
package com.aldeto.ahmed.rewaya.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;
import com.aldeto.ahmed.rewaya.Activity.Rewaya_Info;
import com.aldeto.ahmed.rewaya.Database.DB_Sqlit;
import com.aldeto.ahmed.rewaya.ListItem.ListItem_Rewayat;
import com.aldeto.ahmed.rewaya.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Favourite extends RecyclerView.Adapter<Adapter_Favourite.ViewHolder> {

    /**
     * Used for Glide, the database helper, dialogs, toasts and starting activities, so it must be
     * a context that can show an AlertDialog, such as an Activity.
     */
    Context context;

    /**
     * Current rows. removeItem deletes from this list and setFilter replaces it.
     */
    List<ListItem_Rewayat> getDataAdapter;


    public Adapter_Favourite(List<ListItem_Rewayat> getDataAdapter, Context context) {

        super();

        this.getDataAdapter = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_down_fav, parent, false);

        // The holder keeps this list object. setFilter replaces the adapter's list but not the one
        // held by holders created earlier, so a tap reads the adapter's list.
        final ViewHolder viewHolder = new ViewHolder(v, context, getDataAdapter);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The delete listeners capture this position, so they stay correct only until rows shift;
        // each removal therefore rebinds every row.
        final ListItem_Rewayat getDataAdapter1 = getDataAdapter.get(position);

        holder.name.setText(getDataAdapter1.getName());
        holder.num.setText(getDataAdapter1.getnum());

        String IMAGE_URL="http://images.example/android/image/";

        // The cover URL is the base plus the item's img value; error_img fills the view while it
        // loads.
        Glide.with(context)
                .load(IMAGE_URL + getDataAdapter1.getimg())
                .placeholder(R.drawable.error_img)
                .into(holder.img1);



        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the confirmation for the favourite at this bind's position.
                removeItem(position);

            }
        });

        // a downloaded PDF gets its own delete button
        File file = new File(Environment.getExternalStorageDirectory().toString() +"/Rewayat/"+ getDataAdapter.get(position). name+".pdf");
        // exists is checked on every bind, so the button follows the file: it goes away on the
        // rebind after a deletion and returns on the next bind once the PDF is present.
        if (file.exists()){
            holder.del.setVisibility(View.VISIBLE);
            holder.del.setImageResource(android.R.drawable.ic_menu_delete);
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    final DB_Sqlit db_sqlit = new DB_Sqlit(context);
                    // Read from the current list at the bound position, so the name matches the
                    // row as it was last bound.
                    final String name =getDataAdapter.get(position).name;


                    new AlertDialog.Builder(context)
                            .setMessage("سيتم الحذف هل انت متأكد ؟")
                            .setPositiveButton("نعم", new DialogInterface.OnClickListener() {


                                // removes the download record and the stored PDF, the favourite stays
                                public void onClick(DialogInterface arg0, int arg1) {

                                    // A favourite's id is its own table's, so the download record is
                                    // found by the novel's name, as its file is.
                                    for (ListItem_Rewayat down : db_sqlit.getAllList_download()) {
                                        // Every record with this name is deleted, so duplicates
                                        // all go. Because name is the receiver, a record whose
                                        // name is null is skipped.
                                        if (name.equals(down.name)) {
                                            db_sqlit.Deletedown(down.id);
                                        }
                                    }

                                    // Hides the button at once; the rebind requested next runs the
                                    // exists check again for every bound row.
                                    holder.del.setVisibility(View.GONE);
                                    notifyDataSetChanged();




                                    File file = new File(Environment.getExternalStorageDirectory() + "/Rewayat/" + name + ".pdf");
                                    // No toast appears if the file was already gone, but the
                                    // download records are deleted either way.
                                    boolean deleted = file.delete();
                                    if (deleted) {
                                        Toast.makeText(context, "تم الحذف", Toast.LENGTH_SHORT).show();

                                    }

                                }
                            })
                            .setNegativeButton("لا", new DialogInterface.OnClickListener() {
                                // Either button dismisses the dialog, so "no" needs no work.
                                public void onClick(DialogInterface arg0, int arg1) {

                                }
                            })
                            .show();
                }
            });
        } else {
            // A recycled card may still carry a PDF row's button, so its image and listener are
            // cleared here.
            holder.del.setImageDrawable(null);
            holder.del.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {

        // An empty list yields no rows.
        return getDataAdapter.size();
    }


    public void removeItem(final int position) {

        final DB_Sqlit db_sqlit = new DB_Sqlit(context);
        // Read when the dialog opens; a second dialog for it finds it gone.
        final ListItem_Rewayat item = getDataAdapter.get(position);


        new AlertDialog.Builder(context)
                .setMessage("سيتم الحذف هل انت متأكد ؟")
                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {


                    // removes the favourite record and the list entry
                    public void onClick(DialogInterface arg0, int arg1) {

                        // This is the favourite table's id, so the download record and any PDF
                        // stay in place.
                        String ID = item.id;

                        db_sqlit.DeleteFav(ID);


                        // Earlier removals shift later items, so the item is looked up again. The
                        // full rebind after notifyItemRemoved keeps the positions captured by the
                        // listeners matching the shorter list.
                        int index = getDataAdapter.indexOf(item);
                        if (index != -1) {
                            getDataAdapter.remove(index);
                            notifyItemRemoved(index);
                            notifyDataSetChanged();
                        }



                    }
                })
                .setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                })
                .show();



    }

    public void setFilter (List<ListItem_Rewayat> newList) {

        // Copies the items into a new ArrayList, so later removals never touch the caller's list;
        // a null newList throws in addAll.
        getDataAdapter = new ArrayList<>();
        getDataAdapter.addAll(newList);
        notifyDataSetChanged();

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        List<ListItem_Rewayat> getDataAdapter;
        InterstitialAd mInterstitialAd;
        public TextView name,num;
        public ImageView img1;
        ImageButton delete;
        ImageButton del;
        Context context;
        int showad=0;

        public ViewHolder(View itemView,  Context context, List<ListItem_Rewayat> getDataAdapter) {

            super(itemView);
            // Taps on the card reach onClick below unless one of its buttons takes them.
            itemView.setOnClickListener(this);

            this.getDataAdapter = getDataAdapter;
            this.context = context;
            delete = itemView.findViewById(R.id.btn_del);
            // btn_delet is the PDF button that onBindViewHolder shows and wires up, or clears.
            del = itemView.findViewById(R.id.btn_delet);
            this.name = itemView.findViewById(R.id.Main_Text);
            this.num = itemView.findViewById(R.id.Second_Text);
            this.img1 = itemView.findViewById(R.id.img1);

        }

        @Override
        public void onClick(View view) {



            // NO_POSITION (-1) is returned when the holder has no current adapter position, as
            // while its card is removed; the tap is then dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final ListItem_Rewayat getDataAdapter = Adapter_Favourite.this.getDataAdapter.get(position);


            // Opens Rewaya_Info with six extras: id, name, url, img, num and size.
            Intent intent = new Intent(context, Rewaya_Info.class);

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
