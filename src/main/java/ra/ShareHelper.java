/*
 * Wraps a Context to open a store page through DataCleaner. A static method shares a list of
 * Gallery images through the system chooser.
 */
package ra;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torvobex.messagetroll.data.model.Gallery;
import com.text.suvft.conversation.prank.R;

import db.DataCleaner;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares this app's store link and the captured images.
 */
public final class ShareHelper {
    public static ShareHelper instance;
    public final Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public final void openStorePage(String packageName) {
        DataCleaner.openAppPage(context, packageName);
    }

    /**
     * One image goes as SEND, more as SEND_MULTIPLE, through the system chooser.
     */
    public static void share(Context context, List<Gallery> galleries) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Gallery gallery : galleries) {
            uris.add(gallery.getUri());
        }
        // For example, one gallery gives ACTION_SEND with a single Uri, and three give
        // SEND_MULTIPLE with the whole list. An empty list also takes SEND_MULTIPLE, with an empty
        // list.
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/png");
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // Lets the chosen app read the content uris without holding a storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_str)));
    }
}
