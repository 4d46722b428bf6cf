/*
 * Stand-in for the letter-icon library's shape builder (no registry serves com.a.a; its names are
 * kept as the callers call them): makes a letter icon of a word and a colour.
 */
package com.a.a;

import android.graphics.drawable.Drawable;

public interface d {

    /** An icon showing word centred on a solid shape of color. */
    Drawable a(String word, int color);
}
