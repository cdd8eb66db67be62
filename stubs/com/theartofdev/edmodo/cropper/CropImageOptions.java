// Stand-in for the image cropper library (not served): the crop options the caller hands to
// CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;
    /**
     * Null by default and never parceled, so it is lost whenever the options are parceled; the
     * library defaults it to ON_TOUCH and parcels it.
     */
    public CropImageView.Guidelines guidelines;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        fixAspectRatio = in.readInt() != 0;
        cropShape = CropImageView.CropShape.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(fixAspectRatio ? 1 : 0);
        dest.writeInt(cropShape.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
