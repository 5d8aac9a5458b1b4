/*
 * Drives the tourism screens the way a user would. It opens the place list, taps the second place,
 * then taps that place's third picture, and checks texts, the ad banner and that each picture
 * arrives. The intent that each tap records on the current activity's shadow is used to build the
 * next activity, so any extras the app puts in it reach that screen. At the end it presses back on
 * each screen in reverse order.
 */
package com.selvonia.bubbly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.selvonia.bubbly.Configs.TourismApiConstantFile;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TourismTest {

    /** Lets Picasso's background loads reach their image views. */
    private static void loadPictures(ImageView imageView) throws InterruptedException {
        // Runs at most 50 rounds, each 20 ms of real sleep plus 100 ms of main looper time, so the
        // wait tops out near one real second. It stops as soon as a drawable is set.
        for (int i = 0; i < 50 && imageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails if no picture arrived within those rounds.
        assertNotNull(imageView.getDrawable());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void placeListOpensAPlaceAndAPictureOfIt() throws Exception {
        TourismActivity tourism = Robolectric.buildActivity(TourismActivity.class).setup().get();
        // The ad banner must be the container's first child.
        assertTrue(((RelativeLayout) tourism.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        RecyclerView list = tourism.findViewById(R.id.tourismRecyclerView);
        assertEquals(9, list.getAdapter().getItemCount());

        // Position 1 is the second row, which must be Rock Garden.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Rock Garden", ((TextView) row.itemView.findViewById(R.id.titleTextView)).getText().toString());
        loadPictures((ImageView) row.itemView.findViewById(R.id.imageView));
        // The click goes to the row's inner layout, which holds the row's click listener, not to
        // itemView itself.
        row.itemView.findViewById(R.id.tourismRelativeLayout).performClick();

        // Robolectric records startActivity instead of launching it, so the test builds the next
        // screen itself from this intent.
        Intent open = shadowOf(tourism).getNextStartedActivity();
        TourismPlaceDescriptionActivity place =
                Robolectric.buildActivity(TourismPlaceDescriptionActivity.class, open).setup().get();
        assertEquals("Rock Garden", text(place, R.id.nameTextView));
        assertEquals(tourism.getString(R.string.rock_gardenDescriptionText), text(place, R.id.descriptionTextView));
        assertEquals(tourism.getString(R.string.rock_gardenAdressText), text(place, R.id.addressTextView));
        ImageView third = place.findViewById(R.id.pic3ImageView);
        loadPictures(third);
        third.performClick();

        Intent picture = shadowOf(place).getNextStartedActivity();
        // The gallery gets the tapped picture's URL under the key "photo1", even though the third
        // picture was tapped.
        assertEquals(TourismApiConstantFile.rock_garden_pic3_url, picture.getStringExtra("photo1"));
        DescriptionGalleryPicActivity gallery =
                Robolectric.buildActivity(DescriptionGalleryPicActivity.class, picture).setup().get();
        loadPictures((ImageView) gallery.findViewById(R.id.oneImageView));

        // Back is pressed on the newest screen first, and each screen must start finishing.
        for (Activity screen : new Activity[]{gallery, place, tourism}) {
            screen.findViewById(R.id.backButton).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
