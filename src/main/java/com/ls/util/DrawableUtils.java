package com.ls.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.io.InputStream;

public final class DrawableUtils {

    /**
     * Decodes a drawable from the stream at the density that value gives.
     */
    public static Drawable createFromStream(final Resources resources, final TypedValue value,
            final InputStream stream, final String sourceName) {
        return Drawable.createFromResourceStream(resources, value, stream, sourceName);
    }
}
