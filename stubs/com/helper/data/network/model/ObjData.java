// Stand-in for the maker's helper library (not served): the server's answer to
// RemoteServices.getData, read by Gson.
package com.helper.data.network.model;

import com.helper.data.model.DudeModel;
import com.helper.data.network.model.sub.AdItem;
import com.helper.data.network.model.sub.AppInFor;

import java.util.List;

public class ObjData {
    public AppInFor appInfo;
    public List<DudeModel> dudes;
    public List<AdItem> ads;
    // fills {SOURCE} in ad links
    public int sourceId;
}
