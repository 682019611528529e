/*
 * Android rebuilds it through CREATOR, which calls the Parcel constructor; that constructor must
 * read the fields in the order writeToParcel wrote them.
 */
package com.talrevo.base.mode;

import android.os.Parcel;
import android.os.Parcelable;

/** Price rule of the switch config, kept in MMKV as a Parcelable (key_behaviors, key_ttarou). */
public class YPriceBean implements Parcelable {
    /**
     * Public fields, defaulting to 0.0 and 0 through the empty constructor.
     */
    public double price;
    public int count;

    public YPriceBean() {
    }

    protected YPriceBean(Parcel in) {
        // Double first, then int: swapping either side alone would misread every stored rule.
        price = in.readDouble();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(price);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YPriceBean> CREATOR = new Creator<YPriceBean>() {
        @Override
        public YPriceBean createFromParcel(Parcel in) {
            return new YPriceBean(in);
        }

        @Override
        public YPriceBean[] newArray(int size) {
            return new YPriceBean[size];
        }
    };
}
