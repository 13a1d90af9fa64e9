/*
 * Follows a novel through the app, using files served per test and PDFs under external storage:
 * download, read, failed download, pruning and deleting on the downloads page, favourites, and
 * card reuse in the three lists that show a delete button. Helpers open the romance list, switch
 * the first screen's pages, answer the confirm dialogs, and bind one view holder to several
 * positions in turn. Each test checks its results in the database, on disk and in the latest
 * toast, whose text is compared exactly as the app shows it.
 */
package com.aldeto.ahmed.rewaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldeto.ahmed.rewaya.Activity.Main;
import com.aldeto.ahmed.rewaya.Activity.Rewaya_Info;
import com.aldeto.ahmed.rewaya.Activity.Rewayat;
import com.aldeto.ahmed.rewaya.Activity.Search;
import com.aldeto.ahmed.rewaya.Adapter.Adapter_Favourite;
import com.aldeto.ahmed.rewaya.Database.DB_Sqlit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class NovelTest extends AppTestBase {
    /**
     * The content that store writes and the server serves as a PDF, compared byte for byte after a
     * download.
     */
    private static final String PDF = "%PDF-1.4 ليلة";

    private static File pdf(String name) {
        // The same path Rewaya_Info builds from a novel's name.
        return new File(Environment.getExternalStorageDirectory(), "Rewayat/" + name + ".pdf");
    }

    private static void store(String name) throws Exception {
        pdf(name).getParentFile().mkdirs();
        Files.write(pdf(name).toPath(), PDF.getBytes(StandardCharsets.UTF_8));
    }

    private static DB_Sqlit db() {
        // A fresh helper on the test application reads the same database the app writes.
        return new DB_Sqlit(RuntimeEnvironment.getApplication());
    }

    /** Opens the romance category from the first screen and waits for its list. */
    private static RecyclerView romance(Main main) throws Exception {
        main.findViewById(R.id.btn_romance).performClick();
        RecyclerView list = next(Rewayat.class).findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** Shows the first screen's page (1 downloads, 2 favourites) and returns its list. */
    private static RecyclerView page(Main main, int position) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(position);
        idle();
        // FragmentPagerAdapter's tag for the page's fragment
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static void confirm(View card, int button, int answer) {
        card.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        idle();
    }

    /** Taps the button twice, as a quick double tap does, and confirms both dialogs. */
    private static void confirmTwice(View card, int button) {
        card.findViewById(button).performClick();
        confirm(card, button, DialogInterface.BUTTON_POSITIVE);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        ((AlertDialog) dialogs.get(dialogs.size() - 2)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Binds one card to a downloaded novel and deletes its PDF, then binds it to another
     * downloaded novel, whose delete button shows, and to one with no PDF, whose has none.
     */
    private static void recycle(RecyclerView list, int downloaded, int other, int none) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        ImageButton delete = holder.itemView.findViewById(R.id.btn_delet);
        // Confirming the delete on this position removes its PDF, so the same holder is then
        // reused for novels after a delete.
        adapter.bindViewHolder(holder, downloaded);
        confirm(holder.itemView, R.id.btn_delet, DialogInterface.BUTTON_POSITIVE);
        adapter.bindViewHolder(holder, other);
        assertEquals(View.VISIBLE, delete.getVisibility());
        adapter.bindViewHolder(holder, none);
        assertNull(delete.getDrawable());
        // Counting dialogs before and after the tap shows that no confirmation opened for a novel
        // without a PDF.
        int dialogs = ShadowDialog.getShownDialogs().size();
        delete.performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aDownloadedNovelIsStoredListedAndRead() throws Exception {
        serve("android/romance1.php", "[" + novel("7", "ليلة", "الجزء الاول") + "]");
        // The novel's url ends in pdf/7.pdf, so this file answers its download.
        serve("pdf/7.pdf", PDF);
        Main main = startApp();
        card(romance(main), 0).performClick();
        Rewaya_Info info = next(Rewaya_Info.class);
        assertEquals("الجزء الاول", ((TextView) info.findViewById(R.id.Second_Text)).getText().toString());

        info.findViewById(R.id.btn_read).performClick();
        // Reading before any download finds no file and only shows a toast.
        assertEquals("قم بتحميل الروايه اولا", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.btn_download).performClick();
        waitUntil(() -> "تم التحميل".equals(ShadowToast.getTextOfLatestToast()));
        // The file is named after the novel, not after its id.
        assertEquals(PDF, new String(Files.readAllBytes(pdf("ليلة").toPath()), StandardCharsets.UTF_8));

        info.findViewById(R.id.btn_read).performClick();
        Intent read = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, read.getAction());
        assertEquals("application/pdf", read.getType());
        // The viewer gets a file Uri for the stored PDF, with the PDF type.
        assertEquals(Uri.fromFile(pdf("ليلة")), read.getData());

        RecyclerView downloads = page(main, 1);
        assertEquals(1, downloads.getAdapter().getItemCount());
        assertEquals("ليلة", ((TextView) card(downloads, 0).findViewById(R.id.Main_Text)).getText().toString());
    }

    @Test
    public void aFailedDownloadKeepsNoFileAndNoRecord() throws Exception {
        serve("android/romance1.php", "[" + novel("8", "مفقودة", "1") + "]");
        // pdf/8.pdf is never served, so this download fails.
        card(romance(startApp()), 0).performClick();
        Rewaya_Info info = next(Rewaya_Info.class);
        info.findViewById(R.id.btn_download).performClick();
        waitUntil(() -> "يوجد خطأ لم يتم التحميل".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pdf("مفقودة").exists());
        // No row either, since Rewaya_Info writes one only after a successful fetch.
        assertEquals(0, db().getAllList_download().size());
    }

    @Test
    public void theDownloadsPagePrunesGoneFilesAndDeletesOnlyWhenConfirmed() throws Exception {
        // Rows are inserted before the app starts, with ids 1 to 3 in order, which the id checks
        // below rely on.
        db().Insert_to_download("1", "كتاب", "1.jpg", "http://novels.example/pdf/1.pdf", "1", "1 MB");
        db().Insert_to_download("2", "محذوف", "2.jpg", "http://novels.example/pdf/2.pdf", "1", "1 MB");
        db().Insert_to_download("3", "ثالث", "3.jpg", "http://novels.example/pdf/3.pdf", "1", "1 MB");
        store("كتاب");
        store("محذوف");
        store("ثالث");
        Main main = startApp();
        // The file goes while the app runs: the page drops its row when it is shown.
        pdf("محذوف").delete();
        RecyclerView downloads = page(main, 1);
        assertEquals(2, downloads.getAdapter().getItemCount());
        // The row of the deleted file is gone from the table too, and id 1 is still first.
        assertEquals("1", db().getAllList_download().get(0).id);

        // Answering no leaves both the row and the file.
        confirm(card(downloads, 0), R.id.btn_del, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, downloads.getAdapter().getItemCount());
        assertTrue(pdf("كتاب").exists());

        // Both dialogs of a double tap confirmed: that novel alone goes.
        confirmTwice(card(downloads, 0), R.id.btn_del);
        assertEquals(1, downloads.getAdapter().getItemCount());
        // With id 1 deleted and id 2 pruned, id 3 is the only row left.
        assertEquals("3", db().getAllList_download().get(0).id);
        assertFalse(pdf("كتاب").exists());
        assertEquals("تم الحذف", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDownloadsPageListsItsNovelsWhenTheAppOpensOnIt() throws Exception {
        db().Insert_to_download("1", "كتاب", "1.jpg", "http://novels.example/pdf/1.pdf", "1", "1 MB");
        store("كتاب");
        // The page is chosen between create and start, so the downloads page is already current
        // when the fragments first become visible.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create();
        ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        Main main = controller.start().resume().visible().get();
        idle();
        // The list must already hold the stored novel, though the page was not changed after
        // start.
        assertEquals(1, page(main, 1).getAdapter().getItemCount());
    }

    @Test
    public void aStarredNovelIsAFavouriteOnceAndIsRemovedWhenConfirmed() throws Exception {
        serve("android/romance1.php", "[" + novel("7", "ليلة", "الجزء الاول") + "]");
        Main main = startApp();
        View card = card(romance(main), 0);
        card.findViewById(R.id.btn_fav).performClick();
        assertEquals("تم الاضافة في المفضلة", ShadowToast.getTextOfLatestToast());
        // The second tap finds the name already among the favourites and adds no row.
        card.findViewById(R.id.btn_fav).performClick();
        assertEquals("موجود في المفضلة", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db().getAllList_Favorite().size());

        // A favourite whose PDF is stored gets the button that deletes that download, and no
        // other download whose feed id is the favourite's id.
        store("ليلة");
        db().Insert_to_download("7", "ليلة", "7.jpg", "http://novels.example/pdf/7.pdf", "الجزء الاول", "1 MB");
        // This download's feed id equals the favourite's own table id, which must not decide what
        // the favourite's delete button removes.
        db().Insert_to_download(db().getAllList_Favorite().get(0).id, "أخرى", "1.jpg", "http://novels.example/pdf/1.pdf", "1", "1 MB");
        RecyclerView favourites = page(main, 2);
        assertEquals(1, favourites.getAdapter().getItemCount());
        confirm(card(favourites, 0), R.id.btn_delet, DialogInterface.BUTTON_POSITIVE);
        // The PDF named after the favourite is deleted, and of the two download rows only the one
        // with its name goes.
        assertFalse(pdf("ليلة").exists());
        assertEquals("تم الحذف", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db().getAllList_download().size());
        assertEquals("أخرى", db().getAllList_download().get(0).name);

        // Answering no keeps the favourite.
        confirm(card(favourites, 0), R.id.btn_del, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, db().getAllList_Favorite().size());
        confirmTwice(card(favourites, 0), R.id.btn_del);
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertEquals(0, db().getAllList_Favorite().size());
    }

    @Test
    public void aRecycledCardShowsOnlyItsOwnNovelsDeleteButton() throws Exception {
        serve("android/romance1.php", "[" + novel("1", "رواية أ", "1") + "," + novel("2", "رواية ب", "2") + "," + novel("3", "رواية ج", "3") + "]");
        for (String name : new String[]{"رواية أ", "رواية ب", "رواية ج"}) {
            // Empty img and url are enough, since only names pick the stored files.
            db().Insert_to_favorite(name, "", "", "1", "1 MB");
        }
        store("رواية ج");
        Main main = startApp();
        // Stored after start so the lists find it when they load; each recycle deletes it, so it
        // is stored again before the next list.
        store("رواية أ");
        // Positions 0 and 2 have PDFs and position 1 has none.
        recycle(romance(main), 0, 2, 1);

        store("رواية أ");
        RecyclerView favourites = page(main, 2);
        recycle(favourites, 0, 2, 1);
        // A list filtered after its cards were made opens the novel that a card shows.
        card(favourites, 0);
        ((Adapter_Favourite) favourites.getAdapter()).setFilter(db().getAllList_Favorite().subList(2, 3));
        card(favourites, 0).performClick();
        assertEquals("رواية ج", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("name"));

        store("رواية أ");
        ((EditText) main.findViewById(R.id.search_text)).setText("رواية");
        main.findViewById(R.id.btn_search).performClick();
        RecyclerView found = next(Search.class).findViewById(R.id.recyclerView);
        waitUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 3);
        // The search results reuse cards the same way as the other two lists.
        recycle(found, 0, 2, 1);
    }
}
