/*
 * Checks the first screen: the pager's tabs, the eight category buttons, the search and request
 * buttons, and the like box with its object id, printing each one as it goes. It then shows the
 * downloads and favourites pages and checks that each reports being empty. A second test recreates
 * the activity, as on rotation, and counts the like-box fragments.
 */
package com.aldeto.ahmed.rewaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.aldeto.ahmed.rewaya.Activity.Main;
import com.aldeto.ahmed.rewaya.Activity.Main_Button;
import com.facebook.FacebookSdk;
import com.facebook.share.widget.LikeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MainTest extends AppTestBase {

    // The README's start command: it prints what the first screen shows.
    @Test
    public void startShowsTheCategoriesThenTheDownloadsAndFavouritesPages() {
        Main main = startApp();
        ViewPager pager = main.findViewById(R.id.viewPager);
        System.out.println("First screen of " + main.getTitle() + ", tabs:");
        // Tab titles come from the same tabs array that Main uses for the page count.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("  [" + pager.getAdapter().getPageTitle(i) + "]");
        }
        int[] buttons = {R.id.btn_arabic, R.id.btn_romance, R.id.btn_motrgm, R.id.btn_ro3b,
                R.id.btn_siasa, R.id.btn_islam, R.id.btn_tnmia, R.id.btn_gib};
        for (int id : buttons) {
            Button button = main.findViewById(id);
            assertTrue(button.isShown());
            System.out.println("  button: " + button.getText());
        }
        System.out.println("  search field, buttons: " + ((Button) main.findViewById(R.id.btn_search)).getText()
                + ", " + ((Button) main.findViewById(R.id.btn_goto_otlob)).getText());

        Fragment like = main.getSupportFragmentManager().findFragmentById(R.id.facebook_like_button);
        // The like box is a fragment in the layout's slot, of the nested LikeFragment type.
        assertTrue(like instanceof Main_Button.LikeFragment);
        assertTrue(FacebookSdk.isInitialized());
        LikeView likeView = like.getView().findViewById(R.id.likeView);
        assertEquals("https://www.facebook.com/examplepage", ReflectionHelpers.getField(likeView, "objectId"));
        System.out.println("  like box: " + likeView.getClass().getSimpleName());

        // Changing the page calls setUserVisibleHint, which reloads the empty tables and shows
        // their toasts; idle lets them post.
        pager.setCurrentItem(1);
        idle();
        assertEquals("لا يوجد تحميلات", ShadowToast.getTextOfLatestToast());
        pager.setCurrentItem(2);
        idle();
        assertEquals("لا يوجد مفضلة", ShadowToast.getTextOfLatestToast());
    }

    // Re-created, as on rotation, the first screen keeps one like box.
    @Test
    public void aReCreatedFirstScreenKeepsOneLikeBox() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        idle();
        controller.recreate();
        idle();
        // Counts over all fragments of the manager, so a restored like box and a newly added one
        // would both be seen.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof Main_Button.LikeFragment).count());
    }
}
