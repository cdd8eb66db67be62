// Stand-in for the maker's helper library (not served): a house ad in the server's answer
// (ObjData.ads), read by Gson.
package com.helper.data.network.model.sub;

public class AdItem {
    public String title;
    public String description;
    public String callToAction;
    public float rating;
    public String imageUrl;
    public String iconUrl;
    // click-through URL; may hold {SOURCE} and {ADS_TYPE}
    public String originUrl;
    // HTML ad page; may hold {SOURCE}
    public String url;

    public String title() {
        return title;
    }

    public String description() {
        return description;
    }

    public String callToAction() {
        return callToAction;
    }

    public float rating() {
        return rating;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public String iconUrl() {
        return iconUrl;
    }

    public String originUrl() {
        return originUrl;
    }

    public String url() {
        return url;
    }
}
