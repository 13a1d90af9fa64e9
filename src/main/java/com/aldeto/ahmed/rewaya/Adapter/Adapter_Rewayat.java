/*
 * Shows ListItem_Rewayat entries as RecyclerView cards and ties each card to a favorites table and
 * to a downloaded PDF on external storage. onCreateViewHolder inflates cardview_rewayat into a
 * ViewHolder. onBindViewHolder fills it through bind(), sets the star from
 * get_check_List_Favorite, and shows a delete button when the item's PDF exists. Tapping a card
 * opens Rewaya_Info with the item's fields as extras. Tapping the star runs fav(), and confirming
 * a delete removes the download record through Deletedown and then the file. setFilter replaces
 * the whole list with a copy and redraws every row.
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

public class Adapter_Rewayat extends  RecyclerView.Adapter<Adapter_Rewayat.ViewHolder>{

    /**
     * Rows shown by the adapter, indexed by position in every callback; setFilter later replaces
     * this reference with a new ArrayList.
     */
    List<ListItem_Rewayat> getDataAdapter;
    /**
     * Used to open DB_Sqlit helpers, show toasts and dialogs, and build holders, which use it to
     * start Rewaya_Info.
     */
    Context context;



    /**
     * One card's views plus the item it last showed; the card itself is the click listener, so a
     * tap on the card body opens the detail screen.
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
         * Glide loads a fixed image base URL plus getimg() and shows error_img while it loads;
         * currentItem is kept so onClick reads the item this card shows now, not a stored
         * position.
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
     * Keeps a reference to the caller's list, not a copy, so the caller's later edits show after a
     * notify call, until setFilter swaps in its own copy.
     */
    public Adapter_Rewayat(List<ListItem_Rewayat> getDataAdapter,Context context) {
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

                // The star is switched on once fav() has run, if the favorite is stored. position
                // is the value captured when this row was bound.
                holder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fav() inserts only when the name is absent, so a second tap on a stored favorite
                // just shows its toast again and the star stays on.
                fav(position);
                if (db_sqlit.get_check_List_Favorite(getDataAdapter.get(position).name) > 0) {
                    holder.fav.setImageResource(android.R.drawable.star_big_on);
                    holder.fav.setTag(android.R.drawable.star_big_on);
                }

            }
        });
        // A downloaded item is expected at <external storage>/Rewayat/<name>.pdf, so the name "X"
        // gives ".../Rewayat/X.pdf". The delete button gets its icon and listener only when that
        // file exists, and a recycled card loses those of its last item.
        File file =new File(Environment.getExternalStorageDirectory().toString()+"/Rewayat/"+getDataAdapter.get(position).name+".pdf");


        if(file.exists()){
            holder.del.setVisibility(View.VISIBLE);
            holder.del.setImageResource(android.R.drawable.ic_menu_delete);
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // name is read when the button is tapped, so the file path is fixed before the
                    // user confirms.
                    final DB_Sqlit db_sqlit=new DB_Sqlit(context);
                    final String name=getDataAdapter.get(position).name;
                    new AlertDialog.Builder(context)
                    .setMessage("سيتم الحذف هل انت متأكد ؟")
                    .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The database record is removed by the item's id, while the file below is
                        // found by its name.
                        String ID=getDataAdapter.get(position).id;
                        db_sqlit.Deletedown(ID);
                        holder.del.setVisibility(View.GONE);
                        // The rebind this requests runs after the handler returns, when the file
                        // below is already deleted, so the row's file check then takes the else
                        // branch.
                        notifyDataSetChanged();
                        File file =new File(Environment.getExternalStorageDirectory()+"/Rewayat/"+name+".pdf");
                        // The toast shows only when File.delete() returns true; if the file is
                        // already gone, the record is still removed and nothing is shown.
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
        * Treats the name as the duplicate key: if get_check_List_Favorite finds it, only a toast
        * is shown, otherwise the row is inserted; each of the three outcomes (present, added,
        * failed) has its own toast.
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
            // All five fields are stored, so a favorite can later be shown without this list; the
            // Boolean result is unboxed by the if below.
            Boolean add = db_sqlit.Insert_to_favorite(name,img,url,num,size);




            if (add) {

                Toast.makeText(context, "تم الاضافة في المفضلة", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "يوجد خطأ لم يتم الاضافة في المفضلة", Toast.LENGTH_SHORT).show();

            }
        }

    }

    /**
     * Copies newList into a fresh ArrayList, so later changes to newList don't reach the adapter,
     * then rebinds all rows; an empty newList leaves zero cards.
     */
    public void setFilter(List<ListItem_Rewayat> newList){
        getDataAdapter =new ArrayList<>();
        getDataAdapter.addAll(newList);
       notifyDataSetChanged();
    }

       /**
        * Same confirm-then-delete steps as the row's delete button, keyed by id and name at
        * position, but it hides no view and calls no notify method.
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
