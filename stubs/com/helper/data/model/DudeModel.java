// Stand-in for the maker's helper library (not served): a promoted app from the server's answer
// (ObjData.dudes), read by Gson and passed between screens as a Parcelable.
package com.helper.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DudeModel implements Parcelable {
    public String title;
    public String description;
    public String buttonText;
    public String iconUrl;
    // click-through URL; may hold {SOURCE} and {ADS_TYPE}
    public String link;

    public DudeModel() {
    }

    protected DudeModel(Parcel in) {
        title = in.readString();
        description = in.readString();
        buttonText = in.readString();
        iconUrl = in.readString();
        link = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTargetUrl() {
        return link;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(buttonText);
        dest.writeString(iconUrl);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DudeModel> CREATOR = new Creator<DudeModel>() {
        @Override
        public DudeModel createFromParcel(Parcel in) {
            return new DudeModel(in);
        }

        @Override
        public DudeModel[] newArray(int size) {
            return new DudeModel[size];
        }
    };
}
