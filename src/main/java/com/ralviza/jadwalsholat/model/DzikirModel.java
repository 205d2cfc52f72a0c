/*
 * Serializable data holder for one dzikir entry: its number, title, Arabic text, text and an
 * optional repetition counter. State is read and written only through getters and setters. Nothing
 * here ties current_counter to max_counter.
 */
package com.ralviza.jadwalsholat.model;

import java.io.Serializable;

public class DzikirModel implements Serializable {
    private int number;
    private String title;
    private String arabic;
    private String text;
    /**
     * Counter defaults are disabled, starting at 0, with a limit of 3, unless a constructor or
     * setter changes them.
     */
    private boolean enable_counter = false;
    private int current_counter = 0;
    private int max_counter = 3;

    public String getArabic() {
        return arabic;
    }

    public int getCurrent_counter() {
        return current_counter;
    }

    public int getMax_counter() {
        return max_counter;
    }

    public int getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnable_counter() {
        return enable_counter;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    /**
     * There is no bounds check, so callers must keep the value between 0 and max_counter
     * themselves.
     */
    public void setCurrent_counter(int current_counter) {
        this.current_counter = current_counter;
    }

    public void setEnable_counter(boolean enable_counter) {
        this.enable_counter = enable_counter;
    }

    public void setMax_counter(int max_counter) {
        this.max_counter = max_counter;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DzikirModel(){}

    /**
     * Leaves the counter at its defaults: disabled, 0 of 3.
     */
    public DzikirModel(int number, String title, String arabic, String text) {
        this.number = number;
        this.title = title;
        this.arabic = arabic;
        this.text = text;
    }

    /**
     * current_counter is not a parameter, so it starts at 0 here.
     */
    public DzikirModel(int number, String title, String arabic, String text, boolean enable_counter, int max_counter) {
        this.number = number;
        this.title = title;
        this.arabic = arabic;
        this.text = text;
        this.enable_counter = enable_counter;
        this.max_counter = max_counter;
    }
}
