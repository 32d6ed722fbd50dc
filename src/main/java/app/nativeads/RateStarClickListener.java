/*
 * Gives each of the rate dialog's five stars a listener that records the chosen rating in an
 * IntRef shared with ExitClickListener, then redraws all five stars.
 */
package app.nativeads;

import android.view.View;
import android.widget.ImageView;

import com.belveren.a1pic1wordforkids.R;

import kotlin.jvm.internal.Ref;

/**
 * A star of the rate dialog: a tap on the star at index (0 to 4) sets the shared value to index + 1
 * stars and shows the stars up to that one filled, the rest empty.
 */
public final class RateStarClickListener implements View.OnClickListener {
    public final int index;
    public final ImageView[] stars;
    public final Ref.IntRef starValue;

    @Override
    public final void onClick(View view) {
        // For example, index 1 sets 2, stars 0 and 1 turn on and stars 2 to 4 turn off, so a later
        // tap on a lower star clears the higher ones.
        starValue.element = index + 1;
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i <= index ? R.drawable.star_on : R.drawable.star_off);
        }
    }

    public RateStarClickListener(int index, ImageView star1, ImageView star2, ImageView star3, ImageView star4,
                                 ImageView star5, Ref.IntRef starValue) {
        this.index = index;
        this.stars = new ImageView[]{star1, star2, star3, star4, star5};
        this.starValue = starValue;
    }
}
