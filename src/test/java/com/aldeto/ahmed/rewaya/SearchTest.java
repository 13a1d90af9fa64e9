/*
 * Checks the search started from the main screen: typed text is matched against novels from
 * several served feeds, and the matches show in one list. A result's star saves it as a favourite,
 * and a miss points the user to the request screen. The search activity is built from the intent
 * that the main screen started, so the test holds its controller and can destroy it to check that
 * Volley's network threads end.
 */
package com.aldeto.ahmed.rewaya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.aldeto.ahmed.rewaya.Activity.Main;
import com.aldeto.ahmed.rewaya.Activity.Search;
import com.aldeto.ahmed.rewaya.Database.DB_Sqlit;
import com.android.volley.NetworkDispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

public class SearchTest extends AppTestBase {

    /**
     * Types the text on the main screen, clicks search and builds the search activity from the
     * started intent, which gives the caller control of its lifecycle.
     */
    private static ActivityController<Search> search(String text) {
        Main main = startApp();
        ((EditText) main.findViewById(R.id.search_text)).setText(text);
        main.findViewById(R.id.btn_search).performClick();
        return Robolectric.buildActivity(Search.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /**
     * Counts the live Volley NetworkDispatcher threads across the whole JVM.
     */
    private static long requestThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    @Test
    public void typedTextFindsItsMatchesInEveryFeedWhateverTheSpelling() throws Exception {
        // Elements that are not whole novels are left out.
        serve("android/arabic1.php", "[" + novel("1", "رواية الطريق", "1") + ",\"رواية\",{\"name\":\"رواية\"}," + novel("2", "قصص", "2") + "]");
        serve("android/ro3b1.php", "[" + novel("3", "بيت", "روايه رعب") + "]");
        // Taken before the search, so the last wait can check that every dispatcher the screen
        // started has ended.
        long threads = requestThreads();
        ActivityController<Search> controller = search("رواية");
        Search search = controller.get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Results arrive asynchronously, so the test waits for exactly two cards; the bare string,
        // the object without a novel's fields and the non-matching novel are all left out.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // A set is used because the two feeds may answer in either order.
        Set<String> found = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            found.add(((TextView) card(list, i).findViewById(R.id.Main_Text)).getText().toString());
        }
        assertEquals(Set.of("رواية الطريق", "بيت"), found);

        // A result's star adds it to the favourites.
        card(list, 0).findViewById(R.id.btn_fav).performClick();
        assertEquals("تم الاضافة في المفضلة", ShadowToast.getTextOfLatestToast());
        // A new database helper on the same context reads the stored favourites, which should hold
        // only the starred novel.
        assertEquals(1, new DB_Sqlit(search).getAllList_Favorite().size());

        // Leaving the screen stops its request threads.
        controller.destroy();
        // Threads do not exit the instant the activity is destroyed, so the count is polled until
        // it is back to its earlier value.
        waitUntil(() -> requestThreads() == threads);
    }

    @Test
    public void textThatMatchesNothingSendsTheUserToAskForIt() throws Exception {
        // Only one feed is served, and its one novel does not contain the typed text, so the
        // search finds nothing.
        serve("android/tnmia1.php", "[" + novel("4", "فن الحياة", "1") + "]");
        search("غير موجود");
        // The toast appears only after the feeds answer, so the test polls for it instead of
        // checking right after the click.
        waitUntil(() -> "الروايه غير موجوده يمكنك طلبها من اطلب روايه".equals(ShadowToast.getTextOfLatestToast()));
    }
}
