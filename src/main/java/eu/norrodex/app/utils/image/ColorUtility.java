package eu.norrodex.app.utils.image;

import android.graphics.Color;

public class ColorUtility {

    /**
     * The same colour, hue and alpha kept, with its brightness lowered by a fifth.
     */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
