/*
 * Holds one sticker's drawable resource id, which stays 0 until setSticker is called.
 */
package com.LORSATIX.Developer.PhotoLab.Pojo;

/** One sticker of the picker, held as its drawable resource id. */
public class Sticker {
    private int sticker;

    public int getSticker() {
        return sticker;
    }

    public void setSticker(int sticker) {
        this.sticker = sticker;
    }
}
