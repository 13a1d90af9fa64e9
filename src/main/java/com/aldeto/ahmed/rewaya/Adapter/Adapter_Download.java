/*
 * Shows downloaded novels as cards in a RecyclerView, each with a Glide-loaded cover, a name and a
 * second text line. Tapping the name, the second line or the cover opens Rewaya_Info with the
 * item's fields as extras. The delete button asks for confirmation and then removes the download
 * record, the list entry and the PDF under Rewayat on external storage. One list, held by the
 * adapter, is read by onBindViewHolder and getItemCount, shrunk by removeItem and replaced by
 * setFilter, and every position these methods use indexes that list.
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
import com.aldeto.ahmed.rewaya.Activity.Rewaya_Info;
import com.aldeto.ahmed.rewaya.Database.DB_Sqlit;
import com.aldeto.ahmed.rewaya.ListItem.ListItem_Rewayat;
import com.aldeto.ahmed.rewaya.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Download extends RecyclerView.Adapter<Adapter_Download.ViewHolder> {

    /**
     * Used for Glide, the database helper, dialogs, toasts and starting activities, so it must be
     * a context that can show an AlertDialog, such as an Activity.
     */
    Context context;

    /**
     * Current rows. removeItem deletes from this list and setFilter swaps in a new one, so the row
     * count always follows it.
     */
    List<ListItem_Rewayat> getDataAdapter;


    public Adapter_Download(List<ListItem_Rewayat> getDataAdapter, Context context) {

        super();

        this.getDataAdapter = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // The parent is passed only so its layout params apply; attachToRoot is false because
        // RecyclerView adds the view itself.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_down_fav, parent, false);

        final ViewHolder viewHolder = new ViewHolder(v, context, getDataAdapter);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The listeners below capture both this item and this position, and they keep them until
        // the row is bound again.
        final ListItem_Rewayat getDataAdapter1 = getDataAdapter.get(position);




        holder.name.setText(getDataAdapter1.getName());

        holder.num.setText(getDataAdapter1.getnum());

        String IMAGE_URL="http://images.example/android/image/";

        // The cover URL is the base above followed by the item's img value, so an img of "12.jpg"
        // loads the base plus "12.jpg"; error_img fills the view while it loads.
        Glide.with(context)
                .load(IMAGE_URL + getDataAdapter1.getimg())
                .placeholder(R.drawable.error_img)
                .into(holder.img1);



        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position from this bind. removeItem reads the item at once, but
                // deletes nothing until the user confirms.
                removeItem(position);

            }
        });



        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Name, second line and cover each open Rewaya_Info with the same six extras: id,
                // name, url, img, num and size.
                Intent intent = new Intent(context, Rewaya_Info.class);

                intent.putExtra("id", getDataAdapter1.getid());
                intent.putExtra("name", getDataAdapter1.getName());
                intent.putExtra("url", getDataAdapter1.geturl());
                intent.putExtra("img", getDataAdapter1.getimg());
                intent.putExtra("num", getDataAdapter1.getnum());
                intent.putExtra("size", getDataAdapter1.getsize());


                context.startActivity(intent);

            }
        });

        holder.num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, Rewaya_Info.class);

                intent.putExtra("id", getDataAdapter1.getid());
                intent.putExtra("name", getDataAdapter1.getName());
                intent.putExtra("url", getDataAdapter1.geturl());
                intent.putExtra("img", getDataAdapter1.getimg());
                intent.putExtra("num", getDataAdapter1.getnum());
                intent.putExtra("size", getDataAdapter1.getsize());


                context.startActivity(intent);

            }
        });


        holder.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, Rewaya_Info.class);

                intent.putExtra("id", getDataAdapter1.getid());
                intent.putExtra("name", getDataAdapter1.getName());
                intent.putExtra("url", getDataAdapter1.geturl());
                intent.putExtra("img", getDataAdapter1.getimg());
                intent.putExtra("num", getDataAdapter1.getnum());
                intent.putExtra("size", getDataAdapter1.getsize());


                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {

        // An empty list yields no rows. The constructor's list must not be null, since its size is
        // read here.
        return getDataAdapter.size();
    }


    /**
     * The item is read when the dialog opens; a second dialog for it finds it gone.
     */
    public void removeItem(final int position) {

        final DB_Sqlit db_sqlit = new DB_Sqlit(context);
        // Item and name are fixed now, so a confirmed deletion acts on this item even if rows move
        // while the dialog is open.
        final ListItem_Rewayat item = getDataAdapter.get(position);
        final String name =item.name;


        new AlertDialog.Builder(context)
                .setMessage("سيتم الحذف هل انت متأكد ؟")
                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {


                    // removes the download record, the list entry and the stored PDF
                    public void onClick(DialogInterface arg0, int arg1) {

                        String ID = item.id;

                        // Runs before the list lookup, so the record is deleted even when the item
                        // is no longer listed.
                        db_sqlit.Deletedown(ID);


                        // Removing shifts every later item down by one, so the item is looked up
                        // again. notifyItemRemoved animates the row away. notifyDataSetChanged
                        // then rebinds every row, so each click listener captures its new position.
                        int index = getDataAdapter.indexOf(item);
                        if (index != -1) {
                            getDataAdapter.remove(index);
                            notifyItemRemoved(index);
                            notifyDataSetChanged();
                        }


                        // The PDF is found by the novel's name, so a name "X" gives Rewayat/X.pdf
                        // under the external storage root.
                        File file = new File(Environment.getExternalStorageDirectory() + "/Rewayat/" + name + ".pdf");
                        // delete returns false when the file is absent or cannot be removed. In
                        // that case no toast appears, although the record and the list entry are
                        // already gone.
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

    public void setFilter (List<ListItem_Rewayat> newList) {

        // Copies the items into a new ArrayList, so later removals never touch the caller's list;
        // a null newList throws in addAll.
        getDataAdapter = new ArrayList<>();
        getDataAdapter.addAll(newList);
        notifyDataSetChanged();

    }


    /**
     * Looks up the card's views once, so each bind only sets text, image and listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        List<ListItem_Rewayat> getDataAdapter;

        public TextView name,num;
        public ImageView img1;
        ImageButton delete;
        Context context;
        String name1;




        public ViewHolder(View itemView,  Context context, List<ListItem_Rewayat> getDataAdapter) {

            super(itemView);

            this.getDataAdapter = getDataAdapter;
            this.context = context;
            delete = itemView.findViewById(R.id.btn_del);
            this.name = itemView.findViewById(R.id.Main_Text);
            this.num = itemView.findViewById(R.id.Second_Text);
            this.img1 = itemView.findViewById(R.id.img1);

        }

        @Override
        public void onClick(View view) {


            int position = getAdapterPosition();
            final ListItem_Rewayat getDataAdapter = this.getDataAdapter.get(position);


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
