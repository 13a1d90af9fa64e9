/*
 * Drives the novel-request screen, opened from the main screen's button, through its three
 * outcomes: a validation error, a sent request and no network. Each test fills the three text
 * fields and clicks the send button. It then checks one of three things: the field's error, the
 * confirmation text together with the line the novels server appended to otlob.txt in the data
 * folder, or the toast shown when offline.
 */
package com.aldeto.ahmed.rewaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.aldeto.ahmed.rewaya.Activity.Main;
import com.aldeto.ahmed.rewaya.Activity.Otlob;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class OtlobTest extends AppTestBase {

    /**
     * Starts the app on its main screen, clicks through to the request screen and returns the
     * activity that the click launched.
     */
    private static Otlob open() {
        Main main = startApp();
        main.findViewById(R.id.btn_goto_otlob).performClick();
        return next(Otlob.class);
    }

    /**
     * Sets the text of the field with the given id and returns the field, so a test can read its
     * error afterwards.
     */
    private static EditText field(Otlob otlob, int id, String text) {
        EditText field = otlob.findViewById(id);
        field.setText(text);
        return field;
    }

    @Test
    public void theFirstEmptyRequiredFieldIsMarkedAndNothingIsSent() throws Exception {
        Otlob otlob = open();
        // A single space must count as empty here, so the screen's check has to trim the text
        // before testing it.
        EditText name = field(otlob, R.id.name_rewaya, " ");
        otlob.findViewById(R.id.btn_otlob).performClick();
        assertEquals("ادخل اسم الروايه", name.getError().toString());

        // Fixing one field and clicking again moves the error to the next empty one, which shows
        // the fields are checked in order: name, author, section.
        field(otlob, R.id.name_rewaya, "الحب");
        EditText author = field(otlob, R.id.name_author, "");
        otlob.findViewById(R.id.btn_otlob).performClick();
        assertEquals("ادخل اسم الكاتب", author.getError().toString());

        field(otlob, R.id.name_author, "كاتب");
        EditText section = field(otlob, R.id.section, "");
        otlob.findViewById(R.id.btn_otlob).performClick();
        assertEquals("ادخل تصنيف الروايه", section.getError().toString());

        // Gives any background send time to reach the server before checking that no request line
        // was written.
        Thread.sleep(300);
        idle();
        assertFalse(new File(data.getRoot(), "otlob.txt").exists());
    }

    @Test
    public void aFullRequestReachesTheServer() throws Exception {
        Otlob otlob = open();
        field(otlob, R.id.name_rewaya, "الحب في زمن الكوليرا");
        field(otlob, R.id.name_author, "ماركيز");
        field(otlob, R.id.section, "مترجمة");
        otlob.findViewById(R.id.btn_otlob).performClick();
        TextView sent = otlob.findViewById(R.id.text_otlob);
        waitUntil(() -> sent.getText().length() > 0);
        assertEquals("تم الارسال وسيتم اضافتها قريبا", sent.getText().toString());
        // The server writes the fields tab-separated with an empty url column last, so the line
        // ends in a tab before its newline.
        assertEquals("الحب في زمن الكوليرا\tماركيز\tمترجمة\t\n",
                new String(Files.readAllBytes(new File(data.getRoot(), "otlob.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void offlineTheRequestOnlySaysSo() {
        Otlob otlob = open();
        field(otlob, R.id.name_rewaya, "");
        // The name is left empty, so a missing error on it shows that the connectivity check runs
        // before validation.
        setOffline(RuntimeEnvironment.getApplication());
        otlob.findViewById(R.id.btn_otlob).performClick();
        assertEquals("تاكد من الاتصال بالانترنت", ShadowToast.getTextOfLatestToast());
        assertNull(((EditText) otlob.findViewById(R.id.name_rewaya)).getError());
    }
}
