/*
 * Checks browsing from the first screen: a category button opens Rewayat on its feed, the
 * pocket-series button opens Gib_Main, a series card opens Gib_Rewayat on that series' url, and
 * with no network the buttons neither list nor open anything. Each test writes its feed files
 * first, starts the app, follows the started intents with next and waits for the list adapter,
 * which the activities set only after parsing.
 */
package com.aldeto.ahmed.rewaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aldeto.ahmed.rewaya.Activity.Gib_Main;
import com.aldeto.ahmed.rewaya.Activity.Gib_Rewayat;
import com.aldeto.ahmed.rewaya.Activity.Main;
import com.aldeto.ahmed.rewaya.Activity.Rewayat;
import com.facebook.FacebookSdk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BrowseTest extends AppTestBase {

    /**
     * Reads the text of one view in a card by id, such as its title or part line.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void aCategoryButtonOpensThatFeedsNovels() throws Exception {
        // An element that is not a novel is left out.
        serve("android/romance1.php", "[" + novel("1", "ليلة حب", "الجزء الاول") + ",\"ليلة\"," + novel("2", "وعد", "الجزء الثاني") + "]");
        Main main = startApp();
        main.findViewById(R.id.btn_romance).performClick();
        Rewayat rewayat = next(Rewayat.class);
        assertEquals("روايات رومانسية", rewayat.getTitle());

        RecyclerView list = rewayat.findViewById(R.id.recyclerView);
        // The adapter appears only once the response is parsed, so a non-null adapter marks the
        // feed as loaded.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(View.GONE, rewayat.findViewById(R.id.progress_layout).getVisibility());
        // Three elements served, one of them a plain string, so two cards remain.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("وعد", text(card(list, 1), R.id.Main_Text));
        assertEquals("الجزء الثاني", text(card(list, 1), R.id.Second_Text));
    }

    @Test
    public void offlineTheCategoryButtonsOnlySaySo() {
        Main main = startApp();
        // The buttons check the network on FacebookSdk's context, which the first test's
        // application keeps for the whole run.
        setOffline(FacebookSdk.getApplicationContext());
        main.findViewById(R.id.btn_arabic).performClick();
        assertEquals("تاكد من الاتصال بالانترنت حتي يتم عرض الروايات الجديده", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.btn_gib).performClick();
        // Null means the offline pocket-series button started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void thePocketSeriesButtonListsTheSeriesAndASeriesItsNovels() throws Exception {
        serve("android/gib.php", "[{\"id\":\"9\",\"name\":\"رجل المستحيل\",\"url\":\"http://novels.example/android/rgl1.php\","
                + "\"img\":\"rgl.jpg\",\"num\":\"نبيل فاروق\",\"size\":\"\"}]");
        serve("android/rgl1.php", "[" + novel("11", "الاعداد الاول", "1") + "," + novel("12", "الاعداد الثاني", "2")
                + "," + novel("13", "الاعداد الثالث", "3") + "]");
        Main main = startApp();
        main.findViewById(R.id.btn_gib).performClick();
        Gib_Main gib = next(Gib_Main.class);
        RecyclerView series = gib.findViewById(R.id.recyclerView);
        waitUntil(() -> series.getAdapter() != null);
        assertEquals(1, series.getAdapter().getItemCount());
        // A series card shows the entry's num field as its second text.
        assertEquals("نبيل فاروق", text(card(series, 0), R.id.Second_Text));

        card(series, 0).performClick();
        Gib_Rewayat novels = next(Gib_Rewayat.class);
        assertEquals("رجل المستحيل", novels.getTitle());
        RecyclerView list = novels.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("الاعداد الثالث", text(card(list, 2), R.id.Main_Text));
    }
}
