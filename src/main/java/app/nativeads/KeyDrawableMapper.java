/*
 * Maps a keyboard letter to its key_selector_* drawable, one for each letter from a to z, matching
 * case-insensitively.
 */
package app.nativeads;

import com.belveren.a1pic1wordforkids.R;

public final class KeyDrawableMapper {
    /**
     * Tests the lowercased character against 'a' through 'z' in order; for example, 'Q' lowers to
     * 'q' and returns key_selector_q. Any other character, such as a digit or an accented letter
     * like 'é', returns the plain key_a drawable rather than a selector. It keeps no state, so one
     * instance can be shared.
     */
    public final int getDrawableResourceIdForKey(char c) {
        return Character.toLowerCase(c) == 'a' ? R.drawable.key_selector_a : Character.toLowerCase(c) == 'b' ? R.drawable.key_selector_b : Character.toLowerCase(c) == 'c' ? R.drawable.key_selector_c : Character.toLowerCase(c) == 'd' ? R.drawable.key_selector_d : Character.toLowerCase(c) == 'e' ? R.drawable.key_selector_e : Character.toLowerCase(c) == 'f' ? R.drawable.key_selector_f : Character.toLowerCase(c) == 'g' ? R.drawable.key_selector_g : Character.toLowerCase(c) == 'h' ? R.drawable.key_selector_h : Character.toLowerCase(c) == 'i' ? R.drawable.key_selector_i : Character.toLowerCase(c) == 'j' ? R.drawable.key_selector_j : Character.toLowerCase(c) == 'k' ? R.drawable.key_selector_k : Character.toLowerCase(c) == 'l' ? R.drawable.key_selector_l : Character.toLowerCase(c) == 'm' ? R.drawable.key_selector_m : Character.toLowerCase(c) == 'n' ? R.drawable.key_selector_n : Character.toLowerCase(c) == 'o' ? R.drawable.key_selector_o : Character.toLowerCase(c) == 'p' ? R.drawable.key_selector_p : Character.toLowerCase(c) == 'q' ? R.drawable.key_selector_q : Character.toLowerCase(c) == 'r' ? R.drawable.key_selector_r : Character.toLowerCase(c) == 's' ? R.drawable.key_selector_s : Character.toLowerCase(c) == 't' ? R.drawable.key_selector_t : Character.toLowerCase(c) == 'u' ? R.drawable.key_selector_u : Character.toLowerCase(c) == 'v' ? R.drawable.key_selector_v : Character.toLowerCase(c) == 'w' ? R.drawable.key_selector_w : Character.toLowerCase(c) == 'x' ? R.drawable.key_selector_x : Character.toLowerCase(c) == 'y' ? R.drawable.key_selector_y : Character.toLowerCase(c) == 'z' ? R.drawable.key_selector_z : R.drawable.key_a;
    }
}
