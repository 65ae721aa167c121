/*
 * A ScalableLabel built from a FreeType generator with a single-space text and a digits-and-"?"
 * string. It is center-aligned and fills its parent after each rescale.
 */
package com.ls.math.actors;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ls.math.scaling.ScalableLabel;

import java.util.HashMap;
import java.util.Map;

public class FontLabel extends ScalableLabel {
    private static final String TAG = FontLabel.class.getName();
    private Map cache = new HashMap();
    private boolean wrapEnabled = true;

    public FontLabel(FreeTypeFontGenerator generator, int size) {
        super(" ", "?1234567890 ", generator, size);
        // 1 is libGDX's Align.center.
        this.setAlignment(1);
    }

    public void rescale(float scale) {
        super.rescale(scale);
        // Without a parent, the size stays as super.rescale left it.
        Group parent = this.getParent();
        if(parent != null) {
            this.setWidth(parent.getWidth());
            this.setHeight(parent.getHeight());
        }

    }
}
