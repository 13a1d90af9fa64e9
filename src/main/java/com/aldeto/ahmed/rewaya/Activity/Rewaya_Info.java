/*
 * Shows one novel's title, part text, size and cover, and lets the user download or read its PDF.
 * onCreate reads the six extras into fields and derives file from the name, and both buttons share
 * that file: btn_download starts a Download task that writes to it and then records the novel in
 * DB_Sqlit, while btn_read checks that it exists before handing it to a viewer. The database row
 * is written only after the bytes are on disk.
 */
package com.aldeto.ahmed.rewaya.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.aldeto.ahmed.rewaya.Database.DB_Sqlit;
import com.aldeto.ahmed.rewaya.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One novel, opened from every list with its six extras. Download stores its PDF at
 * <external storage>/Rewayat/<name>.pdf, the path every list checks, and records it in DB_Sqlit;
 * Read opens that file in the device's PDF viewer.
 */
public class Rewaya_Info extends AppCompatActivity {
    String id, name, url, img, num, size;
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewaya_info);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        url = intent.getStringExtra("url");
        img = intent.getStringExtra("img");
        num = intent.getStringExtra("num");
        size = intent.getStringExtra("size");
        // The path comes from the name alone and matches the one the lists and tests build for
        // that name; name X gives Rewayat/X.pdf under external storage.
        file = new File(Environment.getExternalStorageDirectory().toString() + "/Rewayat/" + name + ".pdf");

        setTitle(name);
        ((TextView) findViewById(R.id.Main_Text)).setText(name);
        ((TextView) findViewById(R.id.Second_Text)).setText(num);
        ((TextView) findViewById(R.id.size)).setText(size);
        // img is a bare file name appended to the image host; the placeholder shows while the
        // cover loads.
        Glide.with(this).load("http://images.example/android/image/" + img).placeholder(R.drawable.error_img).into((ImageView) findViewById(R.id.img1));
    }

    public void btn_download(View view) {
        Toast.makeText(this, "جاري التحميل", Toast.LENGTH_SHORT).show();
        new Download().execute();
    }

    public void btn_read(View view) {
        if (!file.exists()) {
            Toast.makeText(this, "قم بتحميل الروايه اولا", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        startActivity(intent);
    }

    /**
     * Fetches the PDF into its file; a failed fetch leaves no file behind.
     */
    class Download extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            // Creates the Rewayat folder on first use, since FileOutputStream cannot create
            // missing parent folders.
            file.getParentFile().mkdirs();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // A reply other than 200 returns before the file is opened, so no partial file is
                // made and onPostExecute shows the error toast.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                // try-with-resources closes both streams even when a read or write throws, so the
                // catch below can delete a closed file.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            // done is false on any fetch failure; if the fetch succeeds but the database write
            // fails, the error toast shows too, and the PDF stays on disk.
            if (done && new DB_Sqlit(Rewaya_Info.this).Insert_to_download(id, name, img, url, num, size)) {
                Toast.makeText(Rewaya_Info.this, "تم التحميل", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(Rewaya_Info.this, "يوجد خطأ لم يتم التحميل", Toast.LENGTH_LONG).show();
            }
        }
    }
}
