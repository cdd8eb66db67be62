// Stand-in for the maker's helper library (not served): the app info in the server's answer, read
// by Gson.
package com.helper.data.network.model.sub;

public class AppInFor {
    // the newest version code; an update exists when it is above the app's own
    public int versionCode;
    // 0 = the update is optional, anything else = forced
    public int force_update;
    // a link to open instead of this app's store page, when not empty
    public String nextone;

    public int getForce_update() {
        return force_update;
    }

    public String getNextone() {
        return nextone;
    }
}
