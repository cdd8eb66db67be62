// Stand-in for the device's media store under Robolectric: a content provider for authority
// "media" keeping real MediaStore.Images rows (SQLite in memory) and their bytes (one file per
// row). Tests and the start register it with
// Robolectric.buildContentProvider(MediaStoreProvider.class).create("media").
// Deleting a row marked not owned (setOwned) throws RecoverableSecurityException, and
// MediaStore.createDeleteRequest gets a consent PendingIntent; both consents are an activity
// intent with action ACTION_DELETE_CONSENT holding the uris in EXTRA_URIS.
package devicestubs;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MediaStoreProvider extends ContentProvider {
    public static final String ACTION_DELETE_CONSENT = "devicestubs.action.DELETE_CONSENT";
    public static final String EXTRA_URIS = "uris";

    private SQLiteDatabase db;
    private final Set<Long> notOwned = new HashSet<>();

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, relative_path TEXT, date_added INTEGER, date_modified INTEGER, date_taken INTEGER,"
                + " _data TEXT, _size INTEGER, width INTEGER, height INTEGER, is_pending INTEGER DEFAULT 0)");
        return true;
    }

    // An app may delete only rows it owns; a row marked not owned asks for the user's consent.
    public void setOwned(long id, boolean owned) {
        if (owned) {
            notOwned.remove(id);
        } else {
            notOwned.add(id);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String name = row.getAsString("_display_name");
        if (!row.containsKey("_data")) {
            String path = row.containsKey("relative_path") ? row.getAsString("relative_path") : "Pictures/";
            path = path.endsWith("/") ? path : path + "/";
            row.put("relative_path", path);
            row.put("_data", "/storage/emulated/0/" + path + name);
        }
        if (!row.containsKey("title") && name != null) {
            row.put("title", name.replaceFirst("\\.[^.]*$", ""));
        }
        if (!row.containsKey("date_added")) {
            row.put("date_added", System.currentTimeMillis() / 1000);
        }
        // Every uri, whatever its collection, is stored in the one images table, unlike the
        // platform, which keeps audio, video and files apart.
        return ContentUris.withAppendedId(uri, db.insertOrThrow("images", null, row));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("images", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // No ownership check here, unlike the platform, which throws RecoverableSecurityException
        // when an app updates an item it does not own.
        return db.update("images", values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ArrayList<Long> ids = new ArrayList<>();
        try (Cursor cursor = query(uri, new String[]{"_id"}, selection, selectionArgs, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        ArrayList<Uri> refused = new ArrayList<>();
        for (long id : ids) {
            if (notOwned.contains(id)) {
                refused.add(ContentUris.withAppendedId(collection(uri), id));
            }
        }
        if (!refused.isEmpty()) {
            RemoteAction action = new RemoteAction(Icon.createWithResource(getContext(), android.R.drawable.ic_menu_delete),
                    "Allow", "Allow deleting", consent(refused));
            throw new RecoverableSecurityException(new SecurityException("not owned: " + refused), "Allow deleting", action);
        }
        for (long id : ids) {
            file(id).delete();
        }
        return db.delete("images", where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        if (!isItem(uri)) {
            return null;
        }
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!isItem(uri) || DatabaseUtils.queryNumEntries(db, "images", "_id=?", new String[]{uri.getLastPathSegment()}) == 0) {
            throw new FileNotFoundException(uri.toString());
        }
        // Opening for write ignores setOwned as well, whereas the platform asks for consent before
        // an app writes another app's item.
        return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    // MediaStore.createDeleteRequest(resolver, uris) asks for the consent intent this way.
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return super.call(method, arg, extras);
        }
        ClipData clip = extras.getParcelable("clip_data");
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        Bundle result = new Bundle();
        result.putParcelable("result", consent(uris));
        return result;
    }

    private PendingIntent consent(ArrayList<Uri> uris) {
        Intent intent = new Intent(ACTION_DELETE_CONSENT).putParcelableArrayListExtra(EXTRA_URIS, uris);
        return PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private File file(long id) {
        File dir = new File(getContext().getCacheDir(), "mediastore");
        dir.mkdirs();
        return new File(dir, Long.toString(id));
    }

    private static boolean isItem(Uri uri) {
        return uri.getLastPathSegment().matches("\\d+");
    }

    private static Uri collection(Uri uri) {
        return isItem(uri) ? uri.buildUpon().path(uri.getPath().replaceFirst("/\\d+$", "")).build() : uri;
    }

    private static String where(Uri uri, String selection) {
        if (!isItem(uri)) {
            return selection;
        }
        return selection == null ? "_id=?" : "(" + selection + ") AND _id=?";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (!isItem(uri)) {
            return selectionArgs;
        }
        String[] all = Arrays.copyOf(selectionArgs == null ? new String[0] : selectionArgs, selectionArgs == null ? 1 : selectionArgs.length + 1);
        all[all.length - 1] = uri.getLastPathSegment();
        return all;
    }
}
