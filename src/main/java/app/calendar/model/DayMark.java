/*
 * Holds one mark for a day: a text, an int drawable id and a flag telling whether it is a title,
 * each with a plain getter and setter.
 */
package app.calendar.model;

public class DayMark {

    public String text;
    public int drawableId;
    public boolean isTitle;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }
}
