package com.LORSATIX.Developer.PhotoLab.Activity;

import android.graphics.Bitmap;

/** Values handed between screens. */
public class TextConstants {
    /** The bitmap of the sticker last picked in DBSSelectStickerActivity. */
    public static Bitmap sticker;
}
