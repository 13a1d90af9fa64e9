/*
 * Binds ListItem_Rewayat search results to cardview_rewayat cards, following the same steps as
 * Adapter_Rewayat but with no setFilter. Each bind sets the texts and image, lights the star when
 * the favorites table already holds the item's name, and attaches a delete button only when that
 * name's PDF is on external storage. A card tap starts Rewaya_Info with the item's fields as
 * extras. The star runs fav() to insert a favorite, and a confirmed delete drops the download
 * record by id and then removes the file.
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
import java.util.List;

public class Adapter_Search extends  RecyclerView.Adapter<Adapter_Search.ViewHolder>{

    /**
     * Search results in display order; every callback reads it by position, and no method here
     * replaces it.
     */
    List<ListItem_Rewayat> getDataAdapter;
    /**
     * Shared with each ViewHolder; it opens DB_Sqlit helpers, shows toasts and dialogs, and starts
     * the detail screen.
     */
    Context context;



    /**
     * Caches one card's views and the item bound to it; the card is its own click listener, so a
     * tap on the card body opens that item.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView name;
        private TextView num;
        private ImageView img1;
        int showad=0;
        Context context;
        private ListItem_Rewayat currentItem;
        ImageButton fav;
        ImageButton del;
        InterstitialAd mInterstitialAd;

        public ViewHolder(View itemView,Context context) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.context=context;
            fav= itemView.findViewById(R.id.btn_fav);
            del= itemView.findViewById(R.id.btn_delet);
            name = itemView.findViewById(R.id.Main_Text);
            num= itemView.findViewById(R.id.Second_Text);
            img1=itemView.findViewById(R.id.img1);
        }

        /**
         * The image URL is a fixed base plus getimg(); error_img shows while Glide loads. Storing
         * currentItem lets onClick use the bound item without looking up a position.
         */
        void bind(ListItem_Rewayat item) {
            name.setText(item.getName());
            num.setText(item.getnum());
            Glide.with(context).load("http://media.example/android/image/"+item.getimg()).placeholder(R.drawable.error_img).into(img1);
            this.currentItem=item;
        }

        @Override
        public void onClick(View v) {
            Intent intent=new Intent(context,Rewaya_Info.class);
            intent.putExtra("name",this.currentItem.getName());
            intent.putExtra("url",this.currentItem.geturl());
            intent.putExtra("id",this.currentItem.getid());
            intent.putExtra("img",this.currentItem.getimg());
            intent.putExtra("num",this.currentItem.getnum());
            intent.putExtra("size",this.currentItem.getsize());
            context.startActivity(intent);
        }
    }




    /**
     * Stores the caller's list reference, so edits the caller makes appear after a notify call.
     */
    public Adapter_Search(List<ListItem_Rewayat> getDataAdapter, Context context) {
        super();
        this.getDataAdapter = getDataAdapter;
        this.context=context;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_rewayat, parent, false);
        ViewHolder viewHolder = new ViewHolder(v,context);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ListItem_Rewayat item=getDataAdapter.get(position);
        holder.bind(item);
        DB_Sqlit db_sqlit=new DB_Sqlit(context);
        int count=db_sqlit.get_check_List_Favorite(getDataAdapter.get(position).name);
        if(count>0){
            holder.fav.setImageResource(android.R.drawable.star_big_on);
        }else {
            holder.fav.setImageResource(android.R.drawable.star_big_off);
        }

        // The icon is set to "on" after fav() checks for duplicates, unless the insert failed.
        holder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap on a stored favorite only repeats the toast in fav(), and the
                // check below keeps the star on.
                fav(position);
                if (db_sqlit.get_check_List_Favorite(getDataAdapter.get(position).name) > 0) {
                    holder.fav.setImageResource(android.R.drawable.star_big_on);
                    holder.fav.setTag(android.R.drawable.star_big_on);
                }

            }
        });

        // The delete icon and handler are attached only when <external storage>/Rewayat/<name>.pdf
        // is present, and a recycled card loses those of its last item. For example, the name "X"
        // gives ".../Rewayat/X.pdf".
        File file =new File(Environment.getExternalStorageDirectory().toString()+"/Rewayat/"+getDataAdapter.get(position).name+".pdf");


        if(file.exists()){
            holder.del.setVisibility(View.VISIBLE);
            holder.del.setImageResource(android.R.drawable.ic_menu_delete);
                holder.del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The name is taken at tap time, so the dialog deletes the path that was
                        // valid then.
                        final DB_Sqlit db_sqlit=new DB_Sqlit(context);
                        final String name=getDataAdapter.get(position).name;
                        new AlertDialog.Builder(context)
                                .setMessage("سيتم الحذف هل انت متأكد ؟")
                                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // The record is removed by id, while the file is found by
                                        // name.
                                        String ID=getDataAdapter.get(position).id;
                                        db_sqlit.Deletedown(ID);
                                        holder.del.setVisibility(View.GONE);
                                        // The requested rebind runs after this handler, once the
                                        // file is gone, so the file check sends this row to the
                                        // else branch.
                                        notifyDataSetChanged();
                                        File file =new File(Environment.getExternalStorageDirectory()+"/Rewayat/"+name+".pdf");
                                        // A toast shows only if delete() returns true; a missing
                                        // file still loses its database record, with no message.
                                        if(file.delete()){
                                            Toast.makeText(context, "تم الحذف" , Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }).setNegativeButton("لا", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {

                            }
                        }).show();
                    }
                });
        } else {
            holder.del.setImageDrawable(null);
            holder.del.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return getDataAdapter.size();
    }


    /**
     * Uses the name as the duplicate key: a found name gives one toast, otherwise all five fields
     * are inserted and a success or failure toast follows.
     */
    public void fav(int position){
        DB_Sqlit db_sqlit=new DB_Sqlit(context);
        String name=getDataAdapter.get(position).name;
        String img=getDataAdapter.get(position).img;
        String url=getDataAdapter.get(position).url;
        String num=getDataAdapter.get(position).num;
        String size=getDataAdapter.get(position).size;
        int count=db_sqlit.get_check_List_Favorite(name);
        if(count>0){
            Toast.makeText(context , "موجود في المفضلة",Toast.LENGTH_SHORT).show();
        }else {
            // The returned Boolean is unboxed in the if below, choosing between the two toasts.
            Boolean add = db_sqlit.Insert_to_favorite(name,img,url,num,size);




            if (add) {

                Toast.makeText(context, "تم الاضافة في المفضلة", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "يوجد خطأ لم يتم الاضافة في المفضلة", Toast.LENGTH_SHORT).show();

            }
        }

    }

    /**
     * Confirms, then drops the record by id and the PDF by name like the row's button, but it
     * changes no view and does not notify the adapter.
     */
    public void del(final int position){
        final DB_Sqlit db_sqlit=new DB_Sqlit(context);
        final String name=getDataAdapter.get(position).name;
        new AlertDialog.Builder(context)
                .setMessage("سيتم الحذف هل انت متأكد ؟")
                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        String ID=getDataAdapter.get(position).id;
                        db_sqlit.Deletedown(ID);
                        File file =new File(Environment.getExternalStorageDirectory()+"/Rewayat/"+name+".pdf");
                        if(file.delete()){
                            Toast.makeText(context, "تم الحذف" , Toast.LENGTH_SHORT).show();
                        }

                    }
                }).setNegativeButton("لا", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

            }
        }).show();
    }

}
